// Stand-in for GT's TieredIOPartMachine.
package com.gregtechceu.gtceu.api.machine.multiblock.part;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;

public class TieredIOPartMachine extends MultiblockPartMachine {

    protected final int tier;
    protected final IO io;

    public TieredIOPartMachine(IMachineBlockEntity holder, int tier, IO io) {
        super(holder);
        this.tier = tier;
        this.io = io;
    }
}
