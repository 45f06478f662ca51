/*
 * Runs single BatteryCurve ticks on hand-built tank lists. These check how the heat battery
 * imports steam as energy and exports energy as steam. Transfer is limited by the recipe and
 * component temperatures, by room in the hatches, and by fluid and circuit colour. The
 * accumulators are instance fields, so fluid fractions left by one tick carry into the next within
 * a test. JUnit's new instance for each test keeps tests apart. Every tick uses 400 HU/° of
 * capacity and the recipe maps from FissionGtRecipes.
 */
package fi.selmenex.mc.deafission.core.hb;

import static org.junit.jupiter.api.Assertions.*;

import com.gregtechceu.gtceu.common.data.GTMaterials;

import fi.selmenex.mc.deafission.common.data.FissionGtRecipes;
import fi.selmenex.mc.deafission.core.c2.hb.HbComponents;
import fi.selmenex.mc.deafission.core.io.TankActions;
import fi.selmenex.mc.deafission.util.FluidAccumulators;
import fi.selmenex.mc.deafission.util.FluidCircuitColor;

import java.util.List;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

/// The battery's recipes: 160 mB steam ↔ 1 mB distilled water for 1600 HU, import up to 200°, export above 150°.
class BatteryCurveTest {

    static final Fluid STEAM = GTMaterials.Steam.getFluid(), WATER = GTMaterials.DistilledWater.getFluid();

    final FluidAccumulators inputAccu = new FluidAccumulators(), outputAccu = new FluidAccumulators();

    /**
     * Both index arguments get the same value and each tank holds 8000 mB; a null colour means the
     * tank is uncoloured.
     */
    static BatteryCurveState.Tank tank(int index, Fluid fluid, Integer color, int amount) {
        return new BatteryCurveState.Tank(index, index, new FluidCircuitColor(fluid, null, color), amount, 8000);
    }

    /**
     * Each call builds a fresh curve but reuses the accumulators.
     */
    BatteryCurve.Next tick(double energy, double temperatureMax, List<BatteryCurveState.Tank> in, List<BatteryCurveState.Tank> out) {
        return new BatteryCurve(new BatteryCurveState(energy, inputAccu, in, outputAccu, out, new HbComponents(400, temperatureMax),
                FissionGtRecipes.getHbImportRecipes(), FissionGtRecipes.getHbExportRecipes())).tick();
    }

    @Test
    void importsUpToTheRecipesAndTheComponentsTemperature() {
        var steam = List.of(tank(0, STEAM, null, 8000));
        // An output tank holding 0 mB, which has room for the water the import makes.
        var room = List.of(tank(0, Fluids.f_76191_, null, 0));

        // From 199°, a full 1600 HU would reach 203°, but the tick stops at the import's 200°
        // limit.
        assertEquals(200 * 400, tick(199 * 400, 500, steam, room).energy, 1e-9);
        // With the components capped at 150°, that lower limit applies instead.
        assertEquals(150 * 400, tick(149 * 400, 150, steam, room).energy, 1e-9);
    }

    @Test
    void exportsOnlyWhenHotterThanTheRecipe() {
        var water = List.of(tank(0, WATER, null, 100));
        var room = List.of(tank(0, Fluids.f_76191_, null, 0));

        // At exactly 150° no export runs; the battery must be hotter than that.
        assertEquals(150 * 400, tick(150 * 400, 500, water, room).energy);
        BatteryCurve.Next next = tick(160 * 400, 500, water, room);
        // At 160° a single export costs 1600.08 HU and fills 160 mB of steam.
        assertEquals(160 * 400 - 1600.08, next.energy, 1e-9);
        assertEquals(160, next.outputIo.get(0).amount().getAmount());
        assertSame(STEAM, next.outputIo.get(0).amount().getFluid());
    }

    @Test
    void outputIsLimitedByTheRoomFluidAndColourOfTheHatches() {
        var steam = List.of(tank(0, STEAM, null, 8000));

        // With room for only 1 mB of water, the import is limited to one 160 to 1 batch worth 1600
        // HU.
        BatteryCurve.Next nearlyFull = tick(0, 500, steam, List.of(tank(0, WATER, null, 7999)));
        assertEquals(1600, nearlyFull.energy, 1e-9);
        assertEquals(1, nearlyFull.outputIo.size());
        assertEquals(1, nearlyFull.outputIo.get(0).amount().getAmount());
        // Import stops when the output tank holds steam, when it is coloured 3 while the water is
        // uncoloured, or when there are no output tanks.
        assertEquals(0, tick(0, 500, steam, List.of(tank(0, STEAM, null, 0))).energy);
        assertEquals(0, tick(0, 500, steam, List.of(tank(0, Fluids.f_76191_, 3, 0))).energy);
        assertEquals(0, tick(0, 500, steam, List.of()).energy);
    }

    @Test
    void buffersOneMillibucketAndKeepsFractions() {
        var room = List.of(tank(0, Fluids.f_76191_, null, 0));
        // 1 mB of steam is only drained into the buffer; no energy is added yet.
        BatteryCurve.Next first = tick(0, 500, List.of(tank(0, STEAM, null, 1)), room);
        assertEquals(0, first.energy);
        assertEquals(List.of(new TankActions.Drain(0, 1)), first.inputIo);

        BatteryCurve.Next second = tick(0, 500, List.of(tank(0, STEAM, null, 0)), room);
        // The buffered 1 mB gives 1600 / 160 = 10 HU. The 1/160 mB of water is kept in outputAccu
        // and not filled.
        assertEquals(10, second.energy, 1e-9);
        assertEquals(List.of(), second.outputIo);
        assertEquals(1 / 160.0, outputAccu.get(new FluidCircuitColor(WATER, null, null)), 1e-12);

        // a fraction does not claim the hatch that another fluid needs, whichever of the two comes first
        for (Fluid fraction : List.of(WATER, STEAM)) {
            Fluid whole = fraction == WATER ? STEAM : WATER;
            outputAccu.data.clear();
            outputAccu.set(new FluidCircuitColor(fraction, null, null), 0.5);
            // The whole 10 mB fills the one empty tank. The 0.5 mB fraction is not filled and does
            // not block it.
            outputAccu.set(new FluidCircuitColor(whole, null, null), 10);
            List<TankActions.Fill> fills = tick(0, 500, List.of(), room).outputIo;
            assertEquals(1, fills.size());
            assertSame(whole, fills.get(0).amount().getFluid());
            assertEquals(10, fills.get(0).amount().getAmount());
        }
    }

    @Test
    void uncolouredInputsGoFirst() {
        var in = List.of(tank(0, STEAM, 2, 8000), tank(1, STEAM, null, 8000));
        var out = List.of(tank(0, Fluids.f_76191_, 2, 0), tank(1, Fluids.f_76191_, null, 0));

        // The uncoloured tank 1 is drained first, 1 mB for the buffer and then 160 mB, before the
        // tank coloured 2 has its 1 mB drained.
        assertEquals(List.of(new TankActions.Drain(1, 1), new TankActions.Drain(1, 160), new TankActions.Drain(0, 1)),
                tick(0, 500, in, out).inputIo);
    }
}
