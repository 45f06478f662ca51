// Stand-in for Jade's IWailaCommonRegistration.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Only block-entity data providers can be registered through this stub, while Jade's common
 * registration also registers entity data providers.
 */
public interface IWailaCommonRegistration {

    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass);
}
