// Stand-in for GT's MetaMachineBlockEntity: holds the machine made from a definition at a position of a level.
package com.gregtechceu.gtceu.api.blockentity;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.machine.MetaMachine;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MetaMachineBlockEntity extends BlockEntity implements IMachineBlockEntity {

    private final MetaMachine metaMachine;

    public MetaMachineBlockEntity(MachineDefinition definition, Level level, BlockPos pos) {
        super(level, pos);
        metaMachine = definition.factory.apply(this);
    }

    @Override
    public Level level() {
        return level;
    }

    @Override
    public BlockPos pos() {
        return worldPosition;
    }

    @Override
    public MetaMachine getMetaMachine() {
        return metaMachine;
    }
}
