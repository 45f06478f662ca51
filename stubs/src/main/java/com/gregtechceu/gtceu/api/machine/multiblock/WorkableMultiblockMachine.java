// Stand-in for GT's WorkableMultiblockMachine.
package com.gregtechceu.gtceu.api.machine.multiblock;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

/**
 * No recipe logic here, unlike GTCEu's workable multiblock.
 */
public class WorkableMultiblockMachine extends MultiblockControllerMachine {

    public static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(WorkableMultiblockMachine.class, MultiblockControllerMachine.MANAGED_FIELD_HOLDER);

    public WorkableMultiblockMachine(IMachineBlockEntity holder) {
        super(holder);
    }
}
