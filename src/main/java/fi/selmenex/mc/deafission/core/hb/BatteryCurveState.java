/*
 * Immutable snapshot of a heat battery: stored energy, input and output tanks with their
 * accumulators, component totals, and recipes keyed by fluid circuit. withInputs returns a copy
 * with only the input tank list replaced.
 */
package fi.selmenex.mc.deafission.core.hb;

import fi.selmenex.mc.deafission.core.c2.hb.HbComponents;
import fi.selmenex.mc.deafission.util.FluidAccumulators;
import fi.selmenex.mc.deafission.util.FluidCircuit;
import fi.selmenex.mc.deafission.util.FluidCircuitColor;

import java.util.List;
import java.util.Map;

public record BatteryCurveState(
    double energy,
    FluidAccumulators inputAccu,
    List<BatteryCurveState.Tank> inputs,
    FluidAccumulators outputAccu,
    List<BatteryCurveState.Tank> outputs,
    HbComponents components,
    Map<FluidCircuit, HbImportRecipe> importRecipes,
    Map<FluidCircuit, HbExportRecipe> exportRecipes
)
{
    /**
     * One tank slot: its index, the hatch it belongs to, its circuit color key, and its current
     * amount against capacity.
     */
    public record Tank(int index, int hatchIndex, FluidCircuitColor key, int amount, int capacity)
    {
    }

    public BatteryCurveState withInputs(List<Tank> inputs)
    {
        // Compares by reference, not equals: the same list object returns this unchanged, while an
        // equal but distinct list still builds a new state.
        return this.inputs == inputs ? this : new BatteryCurveState(energy, inputAccu, inputs, outputAccu, outputs, components, importRecipes, exportRecipes);
    }
}
