// Stand-in for GT's SoundEntry and its builder.
package com.gregtechceu.gtceu.api.sound;

import com.gregtechceu.gtceu.api.registry.GTRegistries;

import net.minecraft.resources.ResourceLocation;

public class SoundEntry {

    public final ResourceLocation id;

    private SoundEntry(ResourceLocation id) {
        this.id = id;
    }

    public static class SoundEntryBuilder {

        private final ResourceLocation id;

        public SoundEntryBuilder(ResourceLocation id) {
            this.id = id;
        }

        public SoundEntry build() {
            return GTRegistries.SOUNDS.register(id, new SoundEntry(id));
        }
    }
}
