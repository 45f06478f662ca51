// Stand-in for Minecraft's Registries: the keys of the item and block registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class Registries {

    public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>(ResourceLocation.parse("item"));
    public static final ResourceKey<Registry<Block>> f_256747_ = new ResourceKey<>(ResourceLocation.parse("block"));
}
