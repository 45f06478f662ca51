// Stand-in for GT's MachineDefinition: makes a machine and its block; place() is the host's way to put one in a level.
package com.gregtechceu.gtceu.api.machine;

import com.gregtechceu.gtceu.api.block.MetaMachineBlock;
import com.gregtechceu.gtceu.api.blockentity.MetaMachineBlockEntity;
import com.gregtechceu.gtceu.api.recipe.GTRecipeType;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class MachineDefinition {

    public final ResourceLocation id;
    public final Function<IMachineBlockEntity, MetaMachine> factory;
    public final GTRecipeType[] recipeTypes;
    private final MetaMachineBlock block = new MetaMachineBlock(this);

    public MachineDefinition(ResourceLocation id, Function<IMachineBlockEntity, MetaMachine> factory, GTRecipeType[] recipeTypes) {
        this.id = id;
        this.factory = factory;
        this.recipeTypes = recipeTypes;
    }

    public MetaMachineBlock getBlock() {
        return block;
    }

    public MetaMachine place(Level level, BlockPos pos) {
        MetaMachineBlockEntity entity = new MetaMachineBlockEntity(this, level, pos);
        level.m_46597_(pos, block.m_49966_());
        level.m_151523_(entity);
        return entity.getMetaMachine();
    }
}
