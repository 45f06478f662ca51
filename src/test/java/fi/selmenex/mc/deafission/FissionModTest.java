/*
 * Checks that loading the mod through the shared test host registers its heat capability, recipe
 * serializers and types, sound, item and machines. It also checks that the default components
 * follow the addDefaultRecipes setting when the config reloads, and that data generation yields
 * only the mod's item and block tags. The last test checks that the aux exchanger forms as a
 * multiblock that takes heat hatches. Every test relies on TestWorld.HOST having loaded the mod
 * once. The reload test changes global config and component state, then puts both back in a
 * finally block so that later tests see the defaults.
 */
package fi.selmenex.mc.deafission;

import static org.junit.jupiter.api.Assertions.*;

import com.gregtechceu.gtceu.api.machine.MultiblockMachineDefinition;
import com.gregtechceu.gtceu.api.machine.multiblock.MultiblockControllerMachine;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateItemTagsProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;

import fi.selmenex.mc.deafission.common.data.FissionComponents;
import fi.selmenex.mc.deafission.common.data.FissionGtRecipes;
import fi.selmenex.mc.deafission.common.data.FissionMachines;
import fi.selmenex.mc.deafission.common.data.FissionTags;
import fi.selmenex.mc.deafission.common.data.FisssionGtPartAbilities;
import fi.selmenex.mc.deafission.common.data.items.DepletedFuelCellItem;
import fi.selmenex.mc.deafission.common.data.recipe.FrComponentRecipe;
import fi.selmenex.mc.deafission.common.data.recipe.HbComponentRecipe;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeComponents;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class FissionModTest {

    @Test
    void loadingTheModRegistersEverything() {
        // The heat capability maps to a pair of KubeJS recipe keys, input first and output second.
        var keys = TestWorld.HOST.recipeKeys.getRegisteredKeys();

        assertSame(HeatRecipeCapability.CAP, GTRegistries.RECIPE_CAPABILITIES.get("Heat"));
        assertSame(HbComponentRecipe.Serializer.INSTANCE, BuiltInRegistries.f_256769_.getValue(FissionMod.id("component_hb")));
        assertSame(FrComponentRecipe.Serializer.INSTANCE, BuiltInRegistries.f_256769_.getValue(FissionMod.id("component_fr")));
        assertSame(HbComponentRecipe.Type.INSTANCE, ForgeRegistries.RECIPE_TYPES.getValue(FissionMod.id("component_hb")));
        assertSame(FrComponentRecipe.Type.INSTANCE, ForgeRegistries.RECIPE_TYPES.getValue(FissionMod.id("component_fr")));
        assertNotNull(GTRegistries.SOUNDS.get(FissionMod.id("fission_loop")));
        assertInstanceOf(DepletedFuelCellItem.class, ForgeRegistries.ITEMS.getValue(FissionMod.id("depleted_fuel_cell")));
        // Each machine id is passed as the assertion message, so a failure names the machine that
        // is missing.
        for (String machine : new String[] {"heat_battery", "heat_port", "heat_hatch", "aux_exchanger"})
            assertNotNull(GTRegistries.MACHINES.get(FissionMod.id(machine)), machine);
        assertSame(HeatRecipeComponents.HEAT_IN, keys.get(HeatRecipeCapability.CAP).getFirst());
        assertSame(HeatRecipeComponents.HEAT_OUT, keys.get(HeatRecipeCapability.CAP).getSecond());
        // The default heat components give this block a value of 10000; this holds only while the
        // defaults are loaded.
        assertEquals(10000, FissionComponents.heat.get(Blocks.f_50752_).value());
    }

    @Test
    void defaultComponentsFollowTheSettingOnReload() {
        var setting = ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).values.get("addDefaultRecipes");
        // The map is cleared before the reloads, so the later count reflects only what a reload
        // with the setting on adds back.
        FissionComponents.heat.clear();
        try {
            setting.set(false);
            TestWorld.HOST.post(new ModConfigEvent.Reloading());
            assertFalse(Config.addDefaultRecipes);
            assertTrue(FissionComponents.heat.isEmpty());

            setting.set(true);
            TestWorld.HOST.post(new ModConfigEvent.Reloading());
            // With the setting back on, a reload restores exactly four default heat components.
            assertEquals(4, FissionComponents.heat.size());
        } finally {
            setting.set(true);
            TestWorld.HOST.post(new ModConfigEvent.Reloading());
        }
    }

    @Test
    void dataGeneratorsAddTheModsTags() {
        assertInstanceOf(FissionMod.class, TestWorld.HOST.mod);
        // Fresh providers start with no tags, so each one collects only the tags the mod adds.
        var items = FissionMod.GR.generate(ProviderType.ITEM_TAGS, new RegistrateItemTagsProvider());
        var blocks = FissionMod.GR.generate(ProviderType.BLOCK_TAGS, new RegistrateTagsProvider<>());

        // Each set must match exactly: one extra or one missing tag fails the test.
        assertEquals(Set.of(FissionTags.FUELS, FissionTags.DEPLETED_FUELS), items.tags);
        assertEquals(Set.of(FissionTags.COMPONENT_FR, FissionTags.COMPONENT_HB), blocks.tags);
    }

    @Test
    void auxExchangerIsAMultiblockWithItsRecipeTypeThatTakesHeatHatches() {
        // The world has an empty steam tank. The exchanger is placed at (4, 0, 1), beside the
        // world's heat hatch at (4, 0, 0).
        TestWorld world = new TestWorld(0);
        var aux = (MultiblockControllerMachine) FissionMachines.AUX_EXCHANGER.place(world.level, new BlockPos(4, 0, 1));
        // The structure is formed straight from a set of two positions, the controller and the
        // hatch.
        aux.formStructure(Set.of(aux.getPos(), world.hatch.getPos()));

        assertInstanceOf(MultiblockMachineDefinition.class, GTRegistries.MACHINES.get(FissionMod.id("aux_exchanger")));
        assertArrayEquals(new Object[] {FissionGtRecipes.AUX_EXCHANGER}, FissionMachines.AUX_EXCHANGER.recipeTypes);
        assertSame(FissionGtRecipes.AUX_EXCHANGER, GTRegistries.RECIPE_TYPES.get(FissionGtRecipes.AUX_EXCHANGER.registryName));
        // Only the heat hatch carries the USE_HEAT ability; the heat port does not.
        assertTrue(FisssionGtPartAbilities.USE_HEAT.isApplicable(FissionMachines.HEAT_HATCH.getBlock()));
        assertFalse(FisssionGtPartAbilities.USE_HEAT.isApplicable(FissionMachines.HEAT_PORT.getBlock()));
        // After forming, the hatch is the exchanger's only part.
        assertEquals(java.util.List.of(world.hatch), aux.getParts());
    }
}
