/*
 * Checks that a fraction accumulator gives out the whole part of each running sum and keeps the
 * remainder. It also checks that per-key accumulators keep their remainders apart, and that an
 * unused key reads zero.
 */
package fi.selmenex.mc.deafission.util;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

class AccumulatorTest {

    @Test
    void accumulatorsHandOutWholeUnitsAndKeepTheFraction() {
        FractionAccumulator single = new FractionAccumulator(0.5);
        // The accumulator starts at 0.5, so 0.5 + 0.75 = 1.25 gives one whole unit and keeps 0.25.
        // Adding 0.5 next only reaches 0.75, so nothing is given out.
        assertEquals(1, single.accumulate(0.75));
        assertEquals(0.25, single.getFraction(), 1e-12);
        assertEquals(0, single.accumulate(0.5));
        assertEquals(0.75, single.getFraction(), 1e-12);

        FluidAccumulators byFluid = new FluidAccumulators();
        FluidCircuitColor water = new FluidCircuitColor(Fluids.f_76193_, null), lava = new FluidCircuitColor(Fluids.f_76195_, 1);
        // Water reaches 2.5, giving 2 and keeping 0.5. It then reaches 0.5 + 0.75 = 1.25, giving 1
        // and keeping 0.25.
        assertEquals(2, byFluid.accumulate(water, 2.5));
        assertEquals(1, byFluid.accumulate(water, 0.75));
        assertEquals(0.25, byFluid.get(water), 1e-12);
        // Lava never received an amount, so its remainder reads zero.
        assertEquals(0, byFluid.get(lava));
    }
}
