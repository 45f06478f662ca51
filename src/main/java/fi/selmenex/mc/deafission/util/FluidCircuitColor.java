/*
 * Value key combining a fluid with a nullable circuit and a nullable color; its helpers copy it
 * with another fluid or reduce it to the two-part FluidColor or FluidCircuit records.
 */
package fi.selmenex.mc.deafission.util;

import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

public record FluidCircuitColor(Fluid fluid, @Nullable Integer circuit, @Nullable Integer color) {

    /**
     * Leaves the circuit null.
     */
    public FluidCircuitColor(Fluid fluid, @Nullable Integer color) {
        this(fluid, null, color);
    }

    public FluidCircuitColor withFluid(Fluid fluid) {
        return new FluidCircuitColor(fluid, circuit, color);
    }

    public FluidColor fluidColor() {
        return new FluidColor(fluid, color);
    }

    public FluidCircuit fluidCircuit() {
        return new FluidCircuit(fluid, circuit);
    }

}
