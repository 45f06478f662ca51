// Stand-in for GT's MultiblockState: the block positions of a formed structure.
package com.gregtechceu.gtceu.api.pattern;

import java.util.Set;

import net.minecraft.core.BlockPos;

public class MultiblockState {

    private final Set<BlockPos> cache;

    public MultiblockState(Set<BlockPos> cache) {
        this.cache = cache;
    }

    public Set<BlockPos> getCache() {
        return cache;
    }
}
