/*
 * Converts buffered and hatch fluids into stored battery energy each tick, and turns what was
 * consumed into output fluid bound for output hatches. The constructor copies energy and limits
 * from a BatteryCurveState, and tick() runs a fixed pipeline: sort the inputs, use up the input
 * accumulator, drain the input hatches, move the output accumulator into planned tank fills, then
 * turn those fills into actions. Imports raise the energy and exports lower it; each is capped by
 * input volume, a per-tick flow limit, a temperature gap and free output space. The state's
 * accumulators hold fractional fluid between calls, while _next, _metrics and the volume counters
 * live as long as this object.
 */
package fi.selmenex.mc.deafission.core.hb;

import fi.selmenex.mc.deafission.core.c2.hb.HbComponents;
import fi.selmenex.mc.deafission.core.io.TankActions;
import fi.selmenex.mc.deafission.util.FluidCircuit;
import fi.selmenex.mc.deafission.util.FluidCircuitColor;
import fi.selmenex.mc.deafission.util.FluidColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

/**
 * Represents the battery curve - how the stored energy is affected by IO hatches and batteries.
 */
public class BatteryCurve
{
    /**
     * Per-tick cap on scaled import volume, compared against _importVolumeCur; tick() also copies
     * it into the metrics.
     */
    private static final double _importVolumeMax = 1000.05;

    /**
     * Per-tick cap on scaled export volume, compared against _exportVolumeCur in energyLoss.
     */
    private static final double _exportVolumeMax = 1000.05;

    /** Reference volume that recipe fluid flow is scaled to. */
    private static final double _recipeVolumeBase = 1000;

    /**
     * Not final because sortInputs replaces it with a copy that has sorted inputs.
     */
    private BatteryCurveState _state;

    public BatteryCurve(BatteryCurveState state)
    {
        _state = state;
        // Imports add to this energy and exports subtract from it, so later steps in the same tick
        // see the updated value.
        _next.energy = state.energy();

        // Next and this object share one Metrics instance, so the metrics written during
        // processing are the ones returned by tick().
        _next.metrics = _metrics;

        // One slot per output tank, each null at first, so index i here matches index i in
        // state.outputs().
        _tanksOutput = new ArrayList<>(Collections.nCopies(state.outputs().size(), null));

        HbComponents c = state.components();

        _metrics.TemperatureMax = c.temperatureMax();
        _metrics.HeatCapacity = c.capacity();
        // Maximum storable energy is max temperature times heat capacity, since energy divided by
        // capacity gives temperature.
        _metrics.EnergyMax = c.temperatureMax() * c.capacity();
    }

    /**
     * Returns the energy clamped to both the battery's maximum and the energy at the given
     * temperature. For example, with temperatureMax 100, capacity 10, energy 1200 and temperature
     * 50: energyMax is 1000 and energyTempMax is 500, so the result is 500.
     */
    public static double capTemperature(double energy, double temperature, HbComponents components)
    {
        double energyMax = components.temperatureMax() * components.capacity();
        double energyTempMax = temperature * components.capacity();
        return Math.min(Math.min(energy, energyMax), energyTempMax);
    }

    /**
     * Result of tick(). The same instance is returned on every call, and this class only adds to
     * its lists.
     */
    public static class Next
    {
        public double energy;

        public List<TankActions.Drain> inputIo = new ArrayList<>();

        public List<TankActions.Fill> outputIo = new ArrayList<>();

        public Metrics metrics;
    }

    /**
     * Totals gathered during processing. Raw fields are in the recipe's own input units, the rest
     * in volume scaled to _recipeVolumeBase.
     */
    public static class Metrics
    {
        public double EnergyMax;
        public double TemperatureMax;
        public double HeatCapacity;

        /** Total energy in from imports. */
        public double EnergyIn;
        /** Total energy out from exports. */
        public double EnergyOut;

        /** Total fluid imported. */
        public double FluidImportIn;
        /**
         * Raw counters are in recipe units. OutRaw sums the output fluid produced, found from the
         * recipe's output-to-input ratio.
         */
        public double FluidImportInRaw;
        public double FluidImportOutRaw;
        public double FluidImportInMax;

        /** Total fluid exported. */
        public double FluidExportIn;
        public double FluidExportInRaw;
        public double FluidExportOutRaw;
        public double FluidExportInMax;

        /**
         * Sum of recipe temperature times scaled volume, so dividing by FluidImportIn gives a
         * volume-weighted mean temperature.
         */
        public double TemperatureImportAccu;
        public double TemperatureExportAccu;
    }

    private final Next _next = new Next();
    private final Metrics _metrics = new Metrics();

    /**
     * Scaled volume already used against the import and export caps. Only the processing methods
     * add to these.
     */
    private double _importVolumeCur;
    private double _exportVolumeCur;

    /**
     * Fluid planned for each output tank, kept as the total to fill, including earlier additions.
     */
    private final List<@Nullable FluidStack> _tanksOutput;

    /**
     * The order of steps matters: stored fractions are used before hatches are drained, and output
     * space is measured before the output buffers claim it.
     */
    public Next tick()
    {
        _metrics.FluidImportInMax = _importVolumeMax;
        _metrics.FluidExportInMax = _exportVolumeMax;

        sortInputs();
        processInputBuffers();
        processInputHatches();
        processOutputBuffers();
        formOutputs();
        return _next;
    }

    /**
     * Emits one Fill per output tank that got a positive amount. The tank's index becomes the
     * action's index.
     */
    protected void formOutputs()
    {
        for (int i = 0; i < _state.outputs().size(); i++)
        {
            FluidStack stack = _tanksOutput.get(i);
            if (stack != null && stack.getAmount() > 0)
            {
                _next.outputIo.add(new TankActions.Fill(i, stack));
            }
        }
    }

    /**
     * Uses fluid already held in the input accumulator first, so leftover fractions from earlier
     * ticks are spent before the hatches are touched.
     */
    protected void processInputBuffers()
    {
        for (var kv : _state.inputAccu().data.entrySet())
        {
            // Empty entries would only hit the zero-energy path, so they are skipped.
            if (kv.getValue() == 0) continue;

            FluidCircuit recipeKey = kv.getKey().fluidCircuit();

            var importRecipe = _state.importRecipes().get(recipeKey);

            if (importRecipe != null)
            {
                double processed = processImport(kv.getValue(), importRecipe, kv.getKey().color());
                _state.inputAccu().data.put(kv.getKey(), kv.getValue() - processed);
                // Turns consumed input into output by the recipe ratio. For example, with input
                // 1000, output 500 and 200 processed, the result is 100.
                double importOut = processed / importRecipe.input().getAmount() * importRecipe.output().getAmount();
                _metrics.FluidImportOutRaw += importOut;
                // Output is buffered with a null circuit and the input's color;
                // processOutputBuffer later moves it into tanks.
                _state.outputAccu().add(new FluidCircuitColor(importRecipe.output().getFluid(), null, kv.getKey().color()), importOut);
            }

            var exportRecipe = _state.exportRecipes().get(recipeKey);
            if (exportRecipe != null)
            {
                double processed = processExport(kv.getValue(), exportRecipe, kv.getKey().color());
                _state.inputAccu().data.put(kv.getKey(), kv.getValue() - processed);
                double exportOut = processed / exportRecipe.input().getAmount() * exportRecipe.output().getAmount();
                _metrics.FluidExportOutRaw += exportOut;
                _state.outputAccu().add(new FluidCircuitColor(exportRecipe.output().getFluid(), null, kv.getKey().color()), exportOut);
            }
        }
    }

    /**
     * For each hatch, keeps at least one unit in the accumulator, then processes the rest of the
     * hatch's amount.
     */
    protected void processInputHatches()
    {
        for (var input : _state.inputs())
        {
            FluidCircuit recipeKey = input.key().fluidCircuit();

            var importRecipe = _state.importRecipes().get(recipeKey);
            if (importRecipe != null)
            {
                int buffered = 0;
                // With less than one unit buffered, one unit is drained into the accumulator
                // first. An empty hatch skips the whole input, export recipe included.
                if (_state.inputAccu().get(input.key()) < 1)
                {
                    if (input.amount() == 0) continue;
                    _next.inputIo.add(new TankActions.Drain(input.index(), 1));
                    _state.inputAccu().add(input.key(), 1);
                    buffered = 1;
                }

                if (input.amount() > buffered)
                {
                    // The unit just buffered is left out, so the hatch is not counted twice.
                    double processed = processImport(input.amount() - buffered, importRecipe, input.key().color());

                    // drain whole units from the hatch, the fraction goes to the accumulator
                    if ((int)processed >= 1)
                    {
                        _next.inputIo.add(new TankActions.Drain(input.index(), (int)processed));
                    }

                    // For example, if processed is 2.3, Drain takes 2 from the hatch and the
                    // leftover 0.3 comes out of the accumulator's buffered unit.
                    _state.inputAccu().add(input.key(), -(processed % 1.0));
                    double importOut = processed / importRecipe.input().getAmount() * importRecipe.output().getAmount();
                    _metrics.FluidImportOutRaw += importOut;
                    _state.outputAccu().add(new FluidCircuitColor(importRecipe.output().getFluid(), null, input.key().color()), importOut);
                }
            }

            var exportRecipe = _state.exportRecipes().get(recipeKey);
            if (exportRecipe != null)
            {
                // Same buffering and draining scheme as the import branch, using export
                // processing.
                int buffered = 0;
                if (_state.inputAccu().get(input.key()) < 1)
                {
                    if (input.amount() == 0) continue;
                    _next.inputIo.add(new TankActions.Drain(input.index(), 1));
                    _state.inputAccu().add(input.key(), 1);
                    buffered = 1;
                }

                if (input.amount() > buffered)
                {
                    double processed = processExport(input.amount() - buffered, exportRecipe, input.key().color());

                    // drain whole units from the hatch, the fraction goes to the accumulator
                    if ((int)processed >= 1)
                    {
                        _next.inputIo.add(new TankActions.Drain(input.index(), (int)processed));
                    }

                    _state.inputAccu().add(input.key(), -(processed % 1.0));
                    double exportOut = processed / exportRecipe.input().getAmount() * exportRecipe.output().getAmount();
                    _metrics.FluidExportOutRaw += exportOut;
                    _state.outputAccu().add(new FluidCircuitColor(exportRecipe.output().getFluid(), null, input.key().color()), exportOut);
                }
            }
        }
    }

    /**
     * Processes the import.
     * @param value amount of fluid available for processing
     * @param recipe recipe to process
     * @return amount of fluid processed
     */
    protected double processImport(double value, HbImportRecipe recipe, @Nullable Integer color)
    {
        double energyGain = energyGain(value, recipe, color);

        if (energyGain <= 0)
        {
            return 0;
        }

        // The fluid needed for this energy, in recipe input units. The scaled volume rescales it
        // to a base of 1000 so one flow cap covers every recipe; with input amount 250, 100 units
        // scale to 400.
        double volumeFluid = (energyGain / recipe.energy()) * recipe.input().getAmount();
        double volumeFluidVisc = volumeFluid * _recipeVolumeBase / recipe.input().getAmount();

        _next.energy += energyGain;
        _importVolumeCur += volumeFluidVisc;

        _metrics.EnergyIn += energyGain;
        _metrics.FluidImportIn += volumeFluidVisc;
        _metrics.FluidImportInRaw += volumeFluid;

        // Weighted by scaled volume, so a larger flow counts more toward the mean import
        // temperature.
        _metrics.TemperatureImportAccu += (recipe.temperature() * volumeFluidVisc);

        return volumeFluid;
    }

    protected double energyGain(double amount, HbImportRecipe recipe, @Nullable Integer color)
    {
        // Uses _next.energy, so imports already made this tick raise the temperature and shrink
        // later gains.
        double temperatureCurrent = _next.energy / _state.components().capacity();

        double temperatureDelta = recipe.temperature() - temperatureCurrent;

        // Fluid only heats the battery when it is hotter than the battery.
        if (temperatureDelta <= 0)
        {
            return 0;
        }

        // For example, with capacity 10 and energy 200 (temperature 20), recipe temperature 50,
        // recipe energy 100 per 1000 input, 500 available, temperatureMax 100 and nothing imported
        // yet, the limits are input 50, flow 100.005, recipe gap 300 and storage 800, so the gain
        // is 50 unless output space is smaller.
        double energyInputMax = (amount * recipe.energy() / recipe.input().getAmount());
        double energyFlowMax = (_importVolumeMax - _importVolumeCur) * recipe.energy() / _recipeVolumeBase;
        double energyRecipeMax = temperatureDelta * _state.components().capacity();
        double energyStorageMax = (_state.components().temperatureMax() - temperatureCurrent) * _state.components().capacity();
        // The free output space in output units is turned into the energy that producing that much
        // output would carry.
        double energyOutputMax = (getOutputCapacity(new FluidColor(recipe.output().getFluid(), color))
                * recipe.energy() / recipe.output().getAmount());

        return Math.min(energyInputMax,
          Math.min(energyFlowMax,
            Math.min(energyRecipeMax,
              Math.min(energyStorageMax, energyOutputMax))));
    }

    /**
     * Processes the export.
     * @param value amount of fluid available for processing
     * @param recipe recipe to process
     * @return amount of fluid processed
     */
    protected double processExport(double value, HbExportRecipe recipe, @Nullable Integer color)
    {
        double energyLoss = energyLoss(value, recipe, color);

        if (energyLoss <= 0)
        {
            return 0;
        }

        double volumeFluid = (energyLoss / recipe.energy()) * recipe.input().getAmount();
        double volumeFluidVisc = volumeFluid * _recipeVolumeBase / recipe.input().getAmount();

        _next.energy -= energyLoss;
        _exportVolumeCur += volumeFluidVisc;

        _metrics.EnergyOut += energyLoss;
        _metrics.FluidExportIn += volumeFluidVisc;
        _metrics.FluidExportInRaw += volumeFluid;
        _metrics.TemperatureExportAccu += (recipe.temperature() * volumeFluidVisc);
        return volumeFluid;
    }

    /**
     * Mirrors energyGain for cooling. It has no storage limit, and the gap must be positive,
     * meaning the battery is hotter than the recipe temperature.
     */
    private double energyLoss(double amount, HbExportRecipe recipe, @Nullable Integer color)
    {
        double temperatureCurrent = _next.energy / _state.components().capacity();

        double temperatureDelta = temperatureCurrent - recipe.temperature();

        if (temperatureDelta <= 0)
        {
            return 0;
        }

        double energyRecipeMax = (amount * recipe.energy() / recipe.input().getAmount());
        double energyExportMax = (_exportVolumeMax - _exportVolumeCur) * recipe.energy() / _recipeVolumeBase;
        // Cooling stops at the recipe's temperature: the gap times capacity is the most energy
        // that can be removed.
        double energyCapacityMax = temperatureDelta * _state.components().capacity();
        double energyOutputMax = (getOutputCapacity(new FluidColor(recipe.output().getFluid(), color))
                * recipe.energy() / recipe.output().getAmount());

        return Math.min(energyRecipeMax,
            Math.min(energyExportMax,
                Math.min(energyCapacityMax, energyOutputMax)));
    }

    /**
     * Tries to place every buffered output fluid into the output tanks.
     */
    protected void processOutputBuffers()
    {
        for (var kv : _state.outputAccu().data.entrySet())
        {
            processOutputBuffer(kv.getKey().fluidColor());
        }
    }

    /**
     * Free space for this fluid and color across matching output tanks, in whole units, minus what
     * is already waiting in the output buffer.
     */
    protected double getOutputCapacity(FluidColor key)
    {
        // The buffered amount is subtracted up front because it will claim tank space before any
        // new output does.
        double totalAmount = -_state.outputAccu().get(key.withCircuit(null));
        int hatchIndex = -1;
        for (int i = 0; i <  _state.outputs().size(); i++)
        {
            BatteryCurveState.Tank tank =  _state.outputs().get(i);
            @Nullable FluidStack thisTick = _tanksOutput.get(i);
            int thisTickAmount = thisTick != null ? thisTick.getAmount() : 0;
            // Colors match only when both are null or both are equal.
            boolean colorValid = (tank.key().color() == null && key.color() == null) ||
                    (tank.key().color() != null && key.color() != null && tank.key().color().equals(key.color()));
            // The tank is accepted if its fluid passes m_6212_ against the key fluid or against
            // Fluids.f_76191_.
            boolean fluidValidInHatch = tank.key().fluid().m_6212_(key.fluid()) || tank.key().fluid().m_6212_(Fluids.f_76191_);
            // A tank that already holds a different fluid this tick is left out.
            boolean fluidValidInOutput = thisTick == null || thisTick.getFluid().m_6212_(key.fluid());
            if (colorValid && fluidValidInHatch && fluidValidInOutput)
            {
                // A matching tank with the same hatchIndex as the last matching tank is skipped,
                // so neighboring tanks of one hatch count only once.
                if (hatchIndex != tank.hatchIndex())
                {
                    totalAmount += tank.capacity() - tank.amount() - thisTickAmount;
                }
                hatchIndex = tank.hatchIndex();
            }
        }
        return totalAmount;
    }

    protected void processOutputBuffer(FluidColor key)
    {
        // Uses the same matching rules as getOutputCapacity, so the space counted there is what
        // this method fills.
        double amount = _state.outputAccu().get(key.withCircuit(null));
        int hatchIndex = -1;
        for (int i = 0; i < _state.outputs().size(); i++)
        {
            BatteryCurveState.Tank tank = _state.outputs().get(i);

            @Nullable FluidStack prev = _tanksOutput.get(i);
            int prevAmount = prev != null ? prev.getAmount() : 0;

            // matches color and fluid; a hatch with empty fluid accepts any fluid.
            boolean colorValid = (tank.key().color() == null && key.color() == null) ||
                    (tank.key().color() != null && key.color() != null  && tank.key().color().equals(key.color()));
            boolean fluidValidInHatch = tank.key().fluid().m_6212_(key.fluid()) || tank.key().fluid().m_6212_(Fluids.f_76191_);
            boolean fluidValidInOutput = prev == null || prev.getFluid().m_6212_(key.fluid());

            if (colorValid && fluidValidInHatch && fluidValidInOutput)
            {
                if (hatchIndex != tank.hatchIndex())
                {
                    int capacity = tank.capacity() - tank.amount() - prevAmount;
                    // The cast drops fractions, so only whole units go into tanks and the fraction
                    // stays buffered.
                    int willOutput = (int)Math.min(capacity, amount);
                    // The stack holds the total for this tick, including earlier fills of the same
                    // tank.
                    if (willOutput > 0) _tanksOutput.set(i, new FluidStack(key.fluid(), willOutput + prevAmount));
                    amount -= willOutput;
                }
                hatchIndex = tank.hatchIndex();
                // Under one unit left cannot fill any tank, so the search stops early.
                if (amount < 1) break;
            }
        }

        // Whatever could not be placed is stored back and tried again on a later tick.
        _state.outputAccu().set(key.withCircuit(null), amount);
    }

    /**
     * Orders inputs by color, with null colors first and then ascending integers. This sets which
     * hatches get the shared flow caps first.
     */
    protected void sortInputs()
    {
        List<BatteryCurveState.Tank> sorted = _state.inputs().stream()
                .sorted(Comparator.comparing(c -> c.key().color(), Comparator.nullsFirst(Comparator.comparingInt((Integer i) -> i))))
                .toList();
        _state = _state.withInputs(sorted);
    }
}
