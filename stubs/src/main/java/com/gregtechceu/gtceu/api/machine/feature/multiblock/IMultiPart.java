// Stand-in for GT's IMultiPart: a part of a multiblock, told when a controller takes or drops it.
package com.gregtechceu.gtceu.api.machine.feature.multiblock;

import com.gregtechceu.gtceu.api.machine.multiblock.MultiblockControllerMachine;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;

public interface IMultiPart {

    void addedToController(MultiblockControllerMachine controller);

    void removedFromController(MultiblockControllerMachine controller);

    default GTRecipe modifyRecipe(GTRecipe recipe) {
        return recipe;
    }
}
