// Stand-in for Minecraft's Registry (and the Forge registries on it): values by id, with int ids for the byte buffer.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {

    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final List<T> byInt = new ArrayList<>();

    @Override
    public void register(ResourceLocation id, T value) {
        byId.put(id, value);
        byInt.add(value);
    }

    @Override
    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public int getID(T value) {
        return byInt.indexOf(value);
    }

    @Override
    public T getValue(int id) {
        return byInt.get(id);
    }
}
