/*
 * Defines the KubeJS recipe component that turns script values into HeatIngredient and back, plus
 * the input and output content types built on it. Reading accepts an existing ingredient, a bare
 * number, a JSON element or a JSON string; writing goes through the ingredient's JSON serializer.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gregtechceu.gtceu.integration.kjs.recipe.components.ContentJS;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.typings.desc.DescriptionContext;
import dev.latvian.mods.kubejs.typings.desc.TypeDescJS;

public class HeatRecipeComponents {
    public static final RecipeComponent<HeatIngredient> HEAT_INGREDIENT = new RecipeComponent<>() {
        @Override
        public ComponentRole role() {
            return ComponentRole.OTHER;
        }

        @Override
        public Class<?> componentClass() {
            return HeatIngredient.class;
        }

        @Override
        public JsonElement write(RecipeJS recipe, HeatIngredient value) {
            return HeatIngredient.Serializer.INSTANCE.toJson(value);
        }
        @Override
        public HeatIngredient read(RecipeJS recipe, Object from) {
            if (from instanceof HeatIngredient ingredient) {
                return ingredient;
            }
            if (from instanceof Number heat) {
                // A bare number becomes heat with temperature 0, so 500 reads as 500 heat at
                // temperature 0.
                return new HeatIngredient(heat.doubleValue(), 0);
            }
            // Any value that is not a JsonElement is cast to String and parsed as JSON before
            // deserializing.
            return HeatIngredient.Serializer.INSTANCE.fromJson(from instanceof JsonElement json ? json : JsonParser.parseString(((String) from)));
        }

        @Override
        public TypeDescJS constructorDescription(DescriptionContext ctx) {
            // Scripts are told to pass a number, matching the shortest form read accepts.
            return TypeDescJS.NUMBER;
        }

    };
    /**
     * HEAT_IN and HEAT_OUT differ only in the final flag, false here and true for HEAT_OUT.
     */
    public static final ContentJS<HeatIngredient> HEAT_IN = new ContentJS<>(HEAT_INGREDIENT, HeatRecipeCapability.CAP, false);
    public static final ContentJS<HeatIngredient> HEAT_OUT = new ContentJS<>(HEAT_INGREDIENT, HeatRecipeCapability.CAP, true);
}
