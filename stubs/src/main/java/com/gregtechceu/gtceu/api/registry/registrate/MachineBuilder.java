// Stand-in for GT's MachineBuilder / MultiblockMachineBuilder: registers a machine definition.
package com.gregtechceu.gtceu.api.registry.registrate;

import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.multiblock.PartAbility;
import com.gregtechceu.gtceu.api.recipe.GTRecipeType;
import com.gregtechceu.gtceu.api.registry.GTRegistries;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class MachineBuilder<D extends MachineDefinition> {

    public interface DefinitionFactory<D> {
        D create(ResourceLocation id, Function<IMachineBlockEntity, MetaMachine> factory, GTRecipeType[] recipeTypes);
    }

    private final ResourceLocation id;
    private final Function<IMachineBlockEntity, MetaMachine> factory;
    private final DefinitionFactory<D> definition;
    private PartAbility[] abilities = new PartAbility[0];
    private GTRecipeType[] recipeTypes = new GTRecipeType[0];

    MachineBuilder(ResourceLocation id, Function<IMachineBlockEntity, MetaMachine> factory, DefinitionFactory<D> definition) {
        this.id = id;
        this.factory = factory;
        this.definition = definition;
    }

    public MachineBuilder<D> abilities(PartAbility... abilities) {
        this.abilities = abilities;
        return this;
    }

    public MachineBuilder<D> recipeType(GTRecipeType... recipeTypes) {
        this.recipeTypes = recipeTypes;
        return this;
    }

    /**
     * Builds only the definition and adds its block to the abilities; GTCEu's builder also
     * registers the block, the item and the block entity.
     */
    public D register() {
        D result = definition.create(id, factory, recipeTypes);
        for (PartAbility ability : abilities)
            ability.register(result.getBlock());
        return GTRegistries.MACHINES.register(id, result);
    }
}
