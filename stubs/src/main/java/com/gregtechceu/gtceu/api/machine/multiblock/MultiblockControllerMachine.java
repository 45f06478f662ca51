// Stand-in for GT's MultiblockControllerMachine: formed and invalidated on the host's word (no pattern check).
package com.gregtechceu.gtceu.api.machine.multiblock;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
import com.gregtechceu.gtceu.api.pattern.MultiblockState;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockControllerMachine extends MetaMachine {

    public static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(MultiblockControllerMachine.class, MetaMachine.MANAGED_FIELD_HOLDER);

    private final List<IMultiPart> parts = new ArrayList<>();
    private MultiblockState multiblockState = new MultiblockState(Set.of());
    private boolean formed;

    public MultiblockControllerMachine(IMachineBlockEntity holder) {
        super(holder);
    }

    public void formStructure(Set<BlockPos> blocks) {
        multiblockState = new MultiblockState(blocks);
        parts.clear();
        for (BlockPos pos : blocks)
            if (MetaMachine.getMachine(getLevel(), pos) instanceof IMultiPart part && part != this)
                parts.add(part);
        formed = true;
        onStructureFormed();
    }

    public void invalidateStructure() {
        formed = false;
        onStructureInvalid();
    }

    public void onStructureFormed() {
        parts.forEach(p -> p.addedToController(this));
    }

    public void onStructureInvalid() {
        parts.forEach(p -> p.removedFromController(this));
        parts.clear();
    }

    public boolean isFormed() {
        return formed;
    }

    public List<IMultiPart> getParts() {
        return parts;
    }

    public MultiblockState getMultiblockState() {
        return multiblockState;
    }

    public BlockState getRenderState() {
        return getLevel().m_8055_(getPos());
    }

    public void setRenderState(BlockState state) {
        getLevel().m_46597_(getPos(), state);
    }
}
