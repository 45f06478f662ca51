// Stand-in for Minecraft's BlockPos: a block position with its neighbours.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
    }
}
