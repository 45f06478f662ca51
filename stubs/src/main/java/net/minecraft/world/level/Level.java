// Stand-in for Minecraft's server Level: block states, block entities, recipes and the server tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    /**
     * Always false here, so the level acts as a server level.
     */
    public final boolean f_46443_ = false;

    private final RecipeManager recipes;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    private final List<Runnable> tickers = new ArrayList<>();

    public Level(RecipeManager recipes) {
        this.recipes = recipes;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Always true, where Minecraft returns false for an unchanged block or a position out of
     * range.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        states.put(pos, state);
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return entities.get(pos);
    }

    public void m_151523_(BlockEntity entity) {
        entities.put(entity.m_58899_(), entity);
    }

    public RecipeManager m_7465_() {
        return recipes;
    }

    public void addTicker(Runnable ticker) {
        tickers.add(ticker);
    }

    public void tick() {
        List.copyOf(tickers).forEach(Runnable::run);
    }
}
