// Stand-in for Minecraft's BuiltInRegistries: the recipe serializers.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class BuiltInRegistries {

    public static final Registry<RecipeSerializer<?>> f_256769_ = new Registry<>();
}
