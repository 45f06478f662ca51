// Stand-in for GT's GTRecipe: inputs and outputs by capability, and a duration.
package com.gregtechceu.gtceu.api.recipe;

import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;
import com.gregtechceu.gtceu.api.recipe.content.Content;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class GTRecipe {

    public final GTRecipeType recipeType;
    public final ResourceLocation id;
    public final Map<RecipeCapability<?>, List<Content>> inputs;
    public final Map<RecipeCapability<?>, List<Content>> outputs;
    public int duration;

    public GTRecipe(GTRecipeType recipeType, ResourceLocation id, Map<RecipeCapability<?>, List<Content>> inputs,
                    Map<RecipeCapability<?>, List<Content>> outputs, int duration) {
        this.recipeType = recipeType;
        this.id = id;
        this.inputs = inputs;
        this.outputs = outputs;
        this.duration = duration;
    }

    /**
     * This copy shares each content list with the original; GT's copy builds new lists of copied
     * contents.
     */
    public GTRecipe copy() {
        return new GTRecipe(recipeType, id, new HashMap<>(inputs), new HashMap<>(outputs), duration);
    }
}
