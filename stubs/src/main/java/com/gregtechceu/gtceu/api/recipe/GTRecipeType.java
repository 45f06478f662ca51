// Stand-in for GT's GTRecipeType.
package com.gregtechceu.gtceu.api.recipe;

import net.minecraft.resources.ResourceLocation;

public class GTRecipeType {

    public final ResourceLocation registryName;
    public final String group;

    public GTRecipeType(ResourceLocation registryName, String group) {
        this.registryName = registryName;
        this.group = group;
    }
}
