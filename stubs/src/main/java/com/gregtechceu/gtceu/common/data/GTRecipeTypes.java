// Stand-in for GT's GTRecipeTypes: registers recipe types under gtceu ids.
package com.gregtechceu.gtceu.common.data;

import com.gregtechceu.gtceu.api.recipe.GTRecipeType;
import com.gregtechceu.gtceu.api.registry.GTRegistries;

import net.minecraft.resources.ResourceLocation;

public class GTRecipeTypes {

    public static final String MULTIBLOCK = "multiblock";

    public static GTRecipeType register(String name, String group) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("gtceu", name);
        return GTRegistries.RECIPE_TYPES.register(id, new GTRecipeType(id, group));
    }
}
