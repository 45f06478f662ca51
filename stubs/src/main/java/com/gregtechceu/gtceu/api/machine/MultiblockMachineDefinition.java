// Stand-in for GT's MultiblockMachineDefinition.
package com.gregtechceu.gtceu.api.machine;

import com.gregtechceu.gtceu.api.recipe.GTRecipeType;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class MultiblockMachineDefinition extends MachineDefinition {

    public MultiblockMachineDefinition(ResourceLocation id, Function<IMachineBlockEntity, MetaMachine> factory, GTRecipeType[] recipeTypes) {
        super(id, factory, recipeTypes);
    }
}
