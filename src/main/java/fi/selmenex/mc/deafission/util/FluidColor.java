/*
 * Record pairing a fluid with a nullable color; withCircuit extends it into a three-part
 * FluidCircuitColor key.
 */
package fi.selmenex.mc.deafission.util;

import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

public record FluidColor(Fluid fluid, @Nullable Integer color) {
    public FluidCircuitColor withCircuit(@Nullable Integer circuit) {
        return new FluidCircuitColor(fluid, circuit, color);
    }
}
