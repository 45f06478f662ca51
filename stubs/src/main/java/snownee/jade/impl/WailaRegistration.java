// Stand-in for Jade's plugin registry: keeps the providers and builds the overlay of a looked-at block.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.config.IPluginConfig;

public class WailaRegistration implements IWailaCommonRegistration, IWailaClientRegistration {

    private final List<Map.Entry<Class<? extends BlockEntity>, IServerDataProvider<BlockAccessor>>> dataProviders = new ArrayList<>();
    private final List<Map.Entry<Class<? extends Block>, IBlockComponentProvider>> components = new ArrayList<>();

    @Override
    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass) {
        dataProviders.add(Map.entry(blockEntityClass, provider));
    }

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        components.add(Map.entry(blockClass, provider));
    }

    public List<Component> tooltip(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = level.m_8055_(pos).m_60734_();
        CompoundTag data = new CompoundTag();
        BlockAccessor accessor = new BlockAccessor(blockEntity, data);
        // Server data is filled in directly here, where Jade sends it from the server.
        for (var entry : dataProviders)
            if (entry.getKey().isInstance(blockEntity))
                entry.getValue().appendServerData(data, accessor);
        ITooltip tooltip = new ITooltip();
        // Components run in registration order with an empty config, unlike Jade, which sorts them
        // by priority.
        for (var entry : components)
            if (entry.getKey().isInstance(block))
                entry.getValue().appendTooltip(tooltip, accessor, new IPluginConfig() {
                });
        return tooltip.lines;
    }
}
