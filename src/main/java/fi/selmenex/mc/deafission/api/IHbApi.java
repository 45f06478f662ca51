/*
 * Reads metrics and heat, either of which may be null, and sets heat energy, returning a double.
 */
package fi.selmenex.mc.deafission.api;

import org.jetbrains.annotations.Nullable;

public interface IHbApi {

    @Nullable HeatBatteryMetrics getMetrics();

    @Nullable HeatInfo getHeat();

    double setHeatEnergy(double energy);
}
