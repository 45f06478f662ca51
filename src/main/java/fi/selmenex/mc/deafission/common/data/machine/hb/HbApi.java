/*
 * Publishes a heat battery's state to outside callers: each server tick `update` turns the curve's
 * raw per-tick metrics into one `HeatBatteryMetrics` snapshot, which `getMetrics` hands back from
 * any thread through a volatile field. Heat queries and heat writes go straight to the owning
 * `HbMachine` until `dispose` cuts that link. After `dispose`, `getHeat` returns null and
 * `setHeatEnergy` returns 0.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import fi.selmenex.mc.deafission.api.HeatBatteryMetrics;
import fi.selmenex.mc.deafission.api.HeatInfo;
import fi.selmenex.mc.deafission.api.IHbApi;
import fi.selmenex.mc.deafission.core.hb.BatteryCurve;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class HbApi implements IHbApi
{
    //region Init

    @Nullable private volatile HeatBatteryMetrics _currentMetrics;
    /**
     * Set to null by `dispose` when the machine is removed, so every use checks for null first.
     */
    private HbMachine _machine;

    public HbApi(HbMachine machine)
    {
        _machine = machine;
    }

    /**
     * Called once per server tick by the machine, after the curve has run.
     */
    void update(final BatteryCurve.Metrics curveMetrics)
    {
        _updateMetrics(curveMetrics);
    }

    void clear()
    {
        // Drops the snapshot so readers get null while the structure is unformed.
        _currentMetrics = null;
    }

    void dispose()
    {
        _machine = null;
    }

    //endregion

    //region IHbApi

    @Override
    public @Nullable HeatBatteryMetrics getMetrics()
    {
        return _currentMetrics;
    }

    /**
     * Requires `getHeat()` to be non-null, so the machine must still be attached and have
     * components. Average fluid temperatures are the accumulated temperature divided by the fluid
     * amount: 3000 accumulated over 10 units of fluid gives 300. A zero amount gives 0 rather than
     * dividing by zero.
     */
    private void _updateMetrics(final BatteryCurve.Metrics metrics)
    {
        _currentMetrics = new HeatBatteryMetrics(
                Objects.requireNonNull(getHeat()),
                metrics.EnergyMax,
                metrics.EnergyIn,
                metrics.EnergyOut,
                metrics.FluidImportIn,
                metrics.FluidImportInRaw,
                metrics.FluidImportOutRaw,
                metrics.FluidImportInMax,
                metrics.FluidExportIn,
                metrics.FluidExportInRaw,
                metrics.FluidExportOutRaw,
                metrics.FluidExportInMax,
                metrics.FluidImportIn > 0 ? metrics.TemperatureImportAccu / metrics.FluidImportIn : 0,
                metrics.FluidExportIn > 0 ? metrics.TemperatureExportAccu / metrics.FluidExportIn : 0
        );
    }

    @Override
    @Nullable
    public HeatInfo getHeat()
    {
        if (_machine == null) return null;
        return _machine.getHeat();
    }

    @Override
    public double setHeatEnergy(double energy)
    {
        if (_machine == null) {
            assert false : "Using HbApi after machine destruction";
            return 0.0;
        }
        return _machine.setHeatEnergy(energy);
    }

    //endregion
}
