// Stand-in for GT's MultiblockPartMachine: a part with the controllers that hold it.
package com.gregtechceu.gtceu.api.machine.multiblock.part;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
import com.gregtechceu.gtceu.api.machine.multiblock.MultiblockControllerMachine;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

import java.util.LinkedHashSet;
import java.util.Set;

public class MultiblockPartMachine extends MetaMachine implements IMultiPart {

    public static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(MultiblockPartMachine.class, MetaMachine.MANAGED_FIELD_HOLDER);

    protected final Set<MultiblockControllerMachine> controllers = new LinkedHashSet<>();

    public MultiblockPartMachine(IMachineBlockEntity holder) {
        super(holder);
    }

    @Override
    public void addedToController(MultiblockControllerMachine controller) {
        controllers.add(controller);
    }

    @Override
    public void removedFromController(MultiblockControllerMachine controller) {
        controllers.remove(controller);
    }
}
