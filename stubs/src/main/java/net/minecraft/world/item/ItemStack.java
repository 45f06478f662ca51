// Stand-in for Minecraft's ItemStack: an item with its optional tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null);

    public final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    /**
     * True once a tag is created, even an empty one; Minecraft also needs it nonempty.
     */
    public boolean m_41782_() {
        return tag != null;
    }
}
