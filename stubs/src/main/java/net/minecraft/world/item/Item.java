// Stand-in for Minecraft's Item, with Forge's Properties.setNoRepair.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Item {

    public final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {

        /**
         * Null until set, where Minecraft defaults to common rarity.
         */
        public Rarity rarity;
        public int maxStackSize = 64;
        public boolean noRepair;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties setNoRepair() {
            noRepair = true;
            return this;
        }
    }
}
