/*
 * Defines heat as a recipe capability, so recipes can carry HeatIngredient entries. Content is
 * copied through HeatIngredient.copy, and lookup keys wrap each ingredient in a MapHeatIngredient.
 * Ingredient lists pass through without merging. For recipe viewers it adds two text lines per
 * heat entry, one for heat and one for temperature.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;
import com.gregtechceu.gtceu.api.recipe.content.Content;
import com.gregtechceu.gtceu.api.recipe.lookup.ingredient.AbstractMapIngredient;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Collection;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.network.chat.Component;

import org.apache.commons.lang3.mutable.MutableInt;
import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
public class HeatRecipeCapability extends RecipeCapability<HeatIngredient> {
    /**
     * Single shared instance; HeatHatchMachine uses it as the key into a recipe's inputs and
     * outputs.
     */
    public static final HeatRecipeCapability CAP = new HeatRecipeCapability();

    protected HeatRecipeCapability() {
        super("Heat", 0x777777, false, 5, HeatIngredient.Serializer.INSTANCE);
    }

    @Override
    public HeatIngredient copyInner(HeatIngredient content) {
        return content.copy();
    }

    @Nullable
    @Override
    public List<AbstractMapIngredient> getDefaultMapIngredient(Object ingredient) {
        // Any object that is not a HeatIngredient gives an empty list rather than null.
        List<AbstractMapIngredient> ingredients = new ObjectArrayList<>(1);
        if (ingredient instanceof HeatIngredient heatIngredient) {
            ingredients.add(new MapHeatIngredient(heatIngredient));
        }
        return ingredients;
    }

    @Override
    public List<Object> compressIngredients(Collection<Object> ingredients) {
        // Returns the entries as they are, so equal heat ingredients are not combined into one.
        return ingredients.stream().toList();
    }

    @Override
    public void addXEIInfo(WidgetGroup group, int xOffset, GTRecipe recipe, List<Content> contents, boolean perTick, boolean isInput, MutableInt yOffset) {
        for (Content content : contents) {
            HeatIngredient hi = CAP.of(content.getContent());
            if (hi == null) continue;
            // Inputs show heat as negative and outputs as positive; for example, an input with
            // heat 40 is shown as -40, while temperature is always shown unsigned.
            int sign = isInput ? -1 : 1;
            // Each label first moves yOffset down by 10, so the two lines of an entry sit 10 apart
            // and each entry takes 20.
            group.addWidget(new LabelWidget(3 - xOffset, yOffset.addAndGet(10), Component.m_237110_("deafission.recipe.heat", sign * hi.heat)));
            group.addWidget(new LabelWidget(3 - xOffset, yOffset.addAndGet(10), Component.m_237110_("deafission.recipe.temp", hi.temperature)));
        }
    }

    @Override
    public boolean shouldBypassDistinct() {
        return true;
    }
}
