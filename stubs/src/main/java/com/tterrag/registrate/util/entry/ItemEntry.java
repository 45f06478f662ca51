// Stand-in for Registrate's ItemEntry.
package com.tterrag.registrate.util.entry;

import net.minecraft.world.item.Item;

public class ItemEntry<T extends Item> {

    private final T item;

    public ItemEntry(T item) {
        this.item = item;
    }

    public T get() {
        return item;
    }
}
