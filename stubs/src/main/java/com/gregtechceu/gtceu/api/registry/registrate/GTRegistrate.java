// Stand-in for GT's GTRegistrate (Registrate for GT): items, sounds, machines and data generators of a mod.
package com.gregtechceu.gtceu.api.registry.registrate;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.MultiblockMachineDefinition;
import com.gregtechceu.gtceu.api.sound.SoundEntry;
import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.providers.ProviderType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class GTRegistrate {

    private final String modId;
    private final Map<ProviderType<?>, List<Consumer<?>>> dataGenerators = new HashMap<>();

    private GTRegistrate(String modId) {
        this.modId = modId;
    }

    public static GTRegistrate create(String modId) {
        return new GTRegistrate(modId);
    }

    public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) {
        return new ItemBuilder<>(ResourceLocation.fromNamespaceAndPath(modId, name), factory);
    }

    public SoundEntry.SoundEntryBuilder sound(ResourceLocation id) {
        return new SoundEntry.SoundEntryBuilder(id);
    }

    public MachineBuilder<MachineDefinition> machine(String name, Function<IMachineBlockEntity, MetaMachine> factory) {
        return new MachineBuilder<>(ResourceLocation.fromNamespaceAndPath(modId, name), factory, MachineDefinition::new);
    }

    public MachineBuilder<MultiblockMachineDefinition> multiblock(String name, Function<IMachineBlockEntity, MetaMachine> factory) {
        return new MachineBuilder<>(ResourceLocation.fromNamespaceAndPath(modId, name), factory, MultiblockMachineDefinition::new);
    }

    public <T> void addDataGenerator(ProviderType<T> type, Consumer<? super T> generator) {
        dataGenerators.computeIfAbsent(type, t -> new ArrayList<>()).add(generator);
    }

    /**
     * Generators run only when this is called with the same ProviderType; in Registrate they run
     * during data generation.
     */
    @SuppressWarnings("unchecked")
    public <T> T generate(ProviderType<T> type, T provider) {
        dataGenerators.getOrDefault(type, List.of()).forEach(g -> ((Consumer<T>) g).accept(provider));
        return provider;
    }
}
