/*
 * Supplies fallback configuration: reload does nothing, reactors need coolant, curves are built
 * directly from their state, and heat recipes run faster as the battery gets hotter relative to
 * the recipe.
 */
package fi.selmenex.mc.deafission.core.configuration;

import fi.selmenex.mc.deafission.api.IFissionModConfiguration;
import fi.selmenex.mc.deafission.core.ReactorCurve;
import fi.selmenex.mc.deafission.core.ReactorCurveState;

public class DefaultConfigProvider implements IFissionModConfiguration
{
    @Override
    public void reload()
    {
    }

    @Override
    public boolean reactorRunsWithoutCoolant()
    {
        return false;
    }

    @Override
    public ReactorCurve reactorCurveInstantiate(ReactorCurveState state)
    {
        return new ReactorCurve(state);
    }

    @Override
    public int heatRecipeTicks(double tempBattery, double tempRecipe, int recipeTicks, Object recipe)
    {
        // Halves the duration for each multiple of the recipe temperature: battery 600 and recipe
        // 300 give 1/2^2, so 100 ticks become 25; a battery at 0 keeps all 100.
        double durationMultiplier = 1.0d / Math.pow(2, tempBattery / tempRecipe);
        // Rounds up, so 10 ticks at factor 0.35 give 4, and positive recipe ticks never drop to 0.
        return (int)Math.ceil(recipeTicks * durationMultiplier);
    }
}
