// Stand-in for GT's MetaMachineBlock: the block of a machine definition.
package com.gregtechceu.gtceu.api.block;

import com.gregtechceu.gtceu.api.machine.MachineDefinition;

import net.minecraft.world.level.block.Block;

public class MetaMachineBlock extends Block {

    public final MachineDefinition definition;

    public MetaMachineBlock(MachineDefinition definition) {
        this.definition = definition;
    }
}
