/*
 * Tests how a heat hatch facing a heat port draws heat for recipes from the batteries on that
 * port, and shortens recipe time by battery temperature. The recipe helper makes the given heat
 * ingredients the recipe's only inputs, with a duration of 200 ticks. The run helper passes one
 * ingredient of the given heat at 50° to the hatch's handler. It returns the part that could not
 * be supplied, or null when all of it was; a simulated call leaves the energy unchanged. The last
 * tests check the default tick formula and HeatInfo's clamped arithmetic on their own.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import static org.junit.jupiter.api.Assertions.*;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;
import com.gregtechceu.gtceu.api.recipe.content.Content;

import fi.selmenex.mc.deafission.FissionMod;
import fi.selmenex.mc.deafission.TestWorld;
import fi.selmenex.mc.deafission.api.HeatInfo;
import fi.selmenex.mc.deafission.common.data.recipe.HeatIngredient;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;
import fi.selmenex.mc.deafission.core.configuration.DefaultConfigProvider;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;

import org.apache.commons.lang3.NotImplementedException;
import org.junit.jupiter.api.Test;

/// The test world's battery holds 400 HU/°; a recipe asks for heat above its temperature.
class HeatHatchTest {

    static GTRecipe recipe(HeatIngredient... heat) {
        return new GTRecipe(null, FissionMod.id("test"), Map.of(HeatRecipeCapability.CAP,
                List.of(heat).stream().map(Content::new).toList()), Map.of(), 200);
    }

    static List<HeatIngredient> run(HeatHatchMachine hatch, double heat, boolean simulate) {
        return hatch.heatHandler.handleRecipeInner(IO.IN, recipe(), List.of(new HeatIngredient(heat, 50)), simulate);
    }

    @Test
    void heatHatchGivesARecipeTheBatterysHeatAndTimesItByItsTemperature() {
        TestWorld world = new TestWorld(0);
        world.battery.setHeatEnergy(150 * 400);

        assertEquals(List.of(new HeatIngredient(150 * 400, 150)), world.hatch.heatHandler.getContents());
        // The battery is at 150° and the recipe asks for 50°: 200 / 2^(150 / 50) = 25 ticks.
        assertEquals(25, world.hatch.modifyRecipe(recipe(new HeatIngredient(8000, 50))).duration);
        assertNull(run(world.hatch, 8000, true));
        assertEquals(150 * 400, world.battery.getHeat().energy());
        assertNull(run(world.hatch, 8000, false));
        assertEquals(150 * 400 - 8000, world.battery.getHeat().energy());
        // Only heat above 50° can be drained. The battery holds 60000 - 8000 = 52000 HU, and 20000
        // (50° × 400) of that must stay, so 32000 of the 34000 asked is supplied and 2000 comes
        // back unmet.
        assertEquals(List.of(new HeatIngredient(2000, 50)), run(world.hatch, 34000, false));
        assertEquals(50, world.battery.getHeat().temp());
    }

    @Test
    void batteriesSharingAPortShareTheDrainAndTimeByTheirTemperature() {
        TestWorld world = new TestWorld(0);
        // The second battery, at z = 1, shares the heat port but has no fluid hatches.
        HbMachine second = world.formBattery(1, world.port.getPos());
        world.battery.setHeatEnergy(60 * 400);
        second.setHeatEnergy(100 * 400);

        // timed by the coolest battery taking part, at 60° (not by their 500° maximum): 200 / 2^(60 / 50)
        assertEquals(88, world.hatch.modifyRecipe(recipe(new HeatIngredient(8000, 50))).duration);
        // Each battery on the port adds one content entry.
        assertEquals(2, world.hatch.heatHandler.getContents().size());
        // Each battery gives 4000 HU. The first drops from 24000 HU to 20000 HU, which is exactly
        // the recipe's 50°.
        assertNull(run(world.hatch, 8000, false));
        assertEquals(50, world.battery.getHeat().temp());
        assertEquals(100 * 400 - 4000, second.getHeat().energy());
    }

    @Test
    void withoutAPortFacingItTheHatchGivesNothing() {
        TestWorld world = new TestWorld(0);
        world.battery.setHeatEnergy(150 * 400);
        // With the port turned up, the hatch faces no port, so all 100 HU comes back unmet and the
        // hatch shows no content.
        world.port.setFrontFacing(Direction.UP);
        assertEquals(List.of(new HeatIngredient(100, 50)), run(world.hatch, 100, false));
        assertEquals(0, world.hatch.heatHandler.getTotalContentAmount());

        // The hatch now also faces east, away from the port to its west, and the battery keeps
        // every bit of its energy.
        world.hatch.setFrontFacing(Direction.EAST);
        assertEquals(List.of(new HeatIngredient(100, 50)), run(world.hatch, 100, false));
        assertEquals(150 * 400, world.battery.getHeat().energy());
    }

    @Test
    void portWakesTheHatchWhenHeatChangesAndWhenTurned() {
        TestWorld world = new TestWorld(8000);
        int[] wakes = {0};
        // The listener counts how often the hatch's handler reports a change.
        world.hatch.heatHandler.addChangedListener(() -> wakes[0]++);

        world.tick(1);
        // One tick of steam import changes the battery's heat and wakes the hatch once; turning
        // the port wakes it a second time.
        assertEquals(1, wakes[0]);
        world.port.setFrontFacing(Direction.UP);
        assertEquals(2, wakes[0]);
    }

    @Test
    void modifyRecipeLeavesRecipesWithoutHeatOrTemperatureAndRefusesTwoHeatInputs() {
        TestWorld world = new TestWorld(0);
        GTRecipe noHeat = new GTRecipe(null, FissionMod.id("plain"), Map.of(), Map.of(), 200);
        GTRecipe noTemperature = recipe(new HeatIngredient(100, 0));

        // Recipes with no heat, or with heat at 0°, come back as the same instance.
        assertSame(noHeat, world.hatch.modifyRecipe(noHeat));
        assertSame(noTemperature, world.hatch.modifyRecipe(noTemperature));
        assertThrows(NotImplementedException.class,
                () -> world.hatch.modifyRecipe(recipe(new HeatIngredient(1, 50), new HeatIngredient(1, 60))));
    }

    @Test
    void heatRecipeTicksHalveForEachRecipeTemperatureOfTheBattery() {
        DefaultConfigProvider provider = new DefaultConfigProvider();

        // The formula is ticks / 2^(battery temperature / recipe temperature), rounded up. 200 /
        // 2^0 = 200 and 200 / 2^1 = 100. 7 / 2^1.5 ≈ 2.47 gives 3, matching the 88 from 87.06
        // above.
        assertEquals(200, provider.heatRecipeTicks(0, 100, 200, null));
        assertEquals(100, provider.heatRecipeTicks(100, 100, 200, null));
        assertEquals(3, provider.heatRecipeTicks(150, 100, 7, null));
    }

    @Test
    void heatInfoDrainsAndStoresAboveAndBelowATemperatureWithinItsLimits() {
        // The fields are the temperature, the maximum temperature, the capacity per degree and the
        // energy; 100° × 10 gives 1000.
        HeatInfo info = new HeatInfo(100, 500, 10, 1000);

        // The drain down to 50° is (100 - 50) × 10 = 500; the store up to 200° is (200 - 100) × 10
        // = 1000.
        assertEquals(500, info.getMaxDrain(50));
        assertEquals(0, info.getMaxDrain(100));
        assertEquals(1000, info.getMaxStore(200));
        assertEquals(0, info.getMaxStore(100));
        // Adding is clamped at 500° (5000) and subtracting at 0; taking 500 away leaves 50°.
        assertEquals(new HeatInfo(500, 500, 10, 5000), info.add(99999));
        assertEquals(new HeatInfo(0, 500, 10, 0), info.subtract(99999));
        assertEquals(new HeatInfo(50, 500, 10, 500), info.subtract(500));
    }
}
