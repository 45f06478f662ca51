// Stand-in for GT's GTRegistries.
package com.gregtechceu.gtceu.api.registry;

import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.recipe.GTRecipeType;
import com.gregtechceu.gtceu.api.sound.SoundEntry;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class GTRegistries {

    public static final GTRegistry<String, RecipeCapability<?>> RECIPE_CAPABILITIES = new GTRegistry<>();
    public static final GTRegistry<ResourceLocation, MachineDefinition> MACHINES = new GTRegistry<>();
    public static final GTRegistry<ResourceLocation, GTRecipeType> RECIPE_TYPES = new GTRegistry<>();
    public static final GTRegistry<ResourceLocation, SoundEntry> SOUNDS = new GTRegistry<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }
}
