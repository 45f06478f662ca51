// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under their minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {

    public static final Block f_50016_ = register("air");
    public static final Block f_50041_ = register("white_wool");
    public static final Block f_50109_ = register("black_wool");
    public static final Block f_50100_ = register("pink_wool");
    public static final Block f_50752_ = register("bedrock");
    public static final Block f_50075_ = register("iron_block");
    public static final Block f_50268_ = register("emerald_block");
    public static final Block f_50721_ = register("netherite_block");
    public static final Block f_50354_ = register("packed_ice");

    private static Block register(String id) {
        Block block = new Block();
        ForgeRegistries.BLOCKS.register(ResourceLocation.parse(id), block);
        return block;
    }
}
