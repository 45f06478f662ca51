// Stand-in for Registrate's ItemBuilder: makes the item and registers it.
package com.tterrag.registrate.builders;

import com.tterrag.registrate.util.entry.ItemEntry;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemBuilder<T extends Item> {

    private final ResourceLocation id;
    private final Function<Item.Properties, T> factory;

    public ItemBuilder(ResourceLocation id, Function<Item.Properties, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public ItemEntry<T> register() {
        // Registers at once, where Registrate defers this to Forge's registry event.
        T item = factory.apply(new Item.Properties());
        ForgeRegistries.ITEMS.register(id, item);
        return new ItemEntry<>(item);
    }
}
