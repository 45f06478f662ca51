/*
 * Record pairing a fluid with a nullable circuit number, comparable by value.
 */
package fi.selmenex.mc.deafission.util;

import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

public record FluidCircuit(Fluid fluid, @Nullable Integer circuit) {
}
