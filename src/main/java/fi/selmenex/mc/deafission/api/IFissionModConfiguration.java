/*
 * Declares the fission configuration: reloading settings, whether reactors run without coolant,
 * building a ReactorCurve from its state, and deriving recipe ticks from battery and recipe
 * temperatures.
 */
package fi.selmenex.mc.deafission.api;

import fi.selmenex.mc.deafission.core.ReactorCurve;
import fi.selmenex.mc.deafission.core.ReactorCurveState;

public interface IFissionModConfiguration {

    void reload();

    boolean reactorRunsWithoutCoolant();

    ReactorCurve reactorCurveInstantiate(ReactorCurveState state);

    int heatRecipeTicks(double tempBattery, double tempRecipe, int recipeTicks, Object recipe);

}
