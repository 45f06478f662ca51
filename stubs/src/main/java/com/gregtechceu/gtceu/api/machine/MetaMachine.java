// Stand-in for GT's MetaMachine: a machine in a block entity, with facing, traits, painting and server ticks.
package com.gregtechceu.gtceu.api.machine;

import com.gregtechceu.gtceu.api.machine.trait.MachineTrait;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class MetaMachine {

    public static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(MetaMachine.class, null);

    public final IMachineBlockEntity holder;
    private final List<MachineTrait> traits = new ArrayList<>();
    private Direction frontFacing = Direction.NORTH;
    private int paintingColor = -1;

    public MetaMachine(IMachineBlockEntity holder) {
        this.holder = holder;
    }

    public ManagedFieldHolder getFieldHolder() {
        return MANAGED_FIELD_HOLDER;
    }

    public static MetaMachine getMachine(Level level, BlockPos pos) {
        return level.m_7702_(pos) instanceof IMachineBlockEntity entity ? entity.getMetaMachine() : null;
    }

    public BlockPos getPos() {
        return holder.pos();
    }

    public Level getLevel() {
        return holder.level();
    }

    public boolean isRemote() {
        return getLevel().f_46443_;
    }

    public boolean isInValid() {
        return getLevel().m_7702_(getPos()) != holder;
    }

    public Direction getFrontFacing() {
        return frontFacing;
    }

    /**
     * Facing is a plain field here that takes any direction; GTCEu keeps facing in the block state
     * and checks that it is valid.
     */
    public void setFrontFacing(Direction facing) {
        Direction old = frontFacing;
        frontFacing = facing;
        if (old != facing)
            onRotated(old, facing);
    }

    public void onRotated(Direction oldFacing, Direction newFacing) {
    }

    public List<MachineTrait> getTraits() {
        return traits;
    }

    public int getPaintingColor() {
        return paintingColor;
    }

    public void setPaintingColor(int color) {
        paintingColor = color;
    }

    /**
     * Subscribes on either side; GTCEu gives null on the client.
     */
    public TickableSubscription subscribeServerTick(TickableSubscription last, Runnable runnable) {
        if (last != null && last.isStillSubscribed())
            return last;
        TickableSubscription subscription = new TickableSubscription(runnable);
        getLevel().addTicker(subscription);
        return subscription;
    }

    public void saveCustomPersistedData(CompoundTag tag, boolean forDrop) {
    }

    public void loadCustomPersistedData(CompoundTag tag) {
    }
}
