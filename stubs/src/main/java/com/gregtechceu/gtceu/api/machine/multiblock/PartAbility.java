// Stand-in for GT's PartAbility: the blocks a multiblock may take for an ability.
package com.gregtechceu.gtceu.api.machine.multiblock;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;

public class PartAbility {

    public final String name;
    private final Set<Block> blocks = new HashSet<>();

    public PartAbility(String name) {
        this.name = name;
    }

    public void register(Block block) {
        blocks.add(block);
    }

    public boolean isApplicable(Block block) {
        return blocks.contains(block);
    }
}
