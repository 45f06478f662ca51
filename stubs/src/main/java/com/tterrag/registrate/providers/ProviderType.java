// Stand-in for Registrate's ProviderType: the kinds of data generators.
package com.tterrag.registrate.providers;

import net.minecraft.world.level.block.Block;

public final class ProviderType<T> {

    public static final ProviderType<RegistrateItemTagsProvider> ITEM_TAGS = new ProviderType<>();
    public static final ProviderType<RegistrateTagsProvider<Block>> BLOCK_TAGS = new ProviderType<>();
}
