/*
 * Lookup key that wraps a HeatIngredient for recipe map search. hash and equals both delegate to
 * the wrapped ingredient, so two keys match exactly when their heat and temperature are equal.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.gregtechceu.gtceu.api.recipe.lookup.ingredient.AbstractMapIngredient;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
public class MapHeatIngredient extends AbstractMapIngredient {
    public final HeatIngredient ingredient;

    public MapHeatIngredient(HeatIngredient ingredient) {
        this.ingredient = ingredient;
    }

    @Override
    protected int hash() {
        return ingredient.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MapHeatIngredient other))
            return false;
        // Compares only the wrapped ingredients, so two separately built wrappers with equal
        // values match.
        return other.ingredient.equals(ingredient);
    }

    @Override
    public String toString() {
        return "Map" + ingredient;
    }

    /**
     * Builds the same single-entry list that HeatRecipeCapability.getDefaultMapIngredient returns
     * for a heat ingredient.
     */
    public static List<AbstractMapIngredient> convertToMapIngredient(HeatIngredient ingredient) {
        return Collections.singletonList(new MapHeatIngredient(ingredient));
    }
}
