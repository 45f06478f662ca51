// Stand-in for Forge's IForgeRegistry; getID / getValue(int) are the int ids FriendlyByteBuf sends.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {

    void register(ResourceLocation id, V value);

    V getValue(ResourceLocation id);

    int getID(V value);

    V getValue(int id);
}
