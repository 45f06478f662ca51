/*
 * Runs a multiblock heat battery controller on the server and shows its state in a GUI. Forming
 * the structure scans the parts for fluid I/O and the blocks for heat components, then starts a
 * server tick. Each tick feeds the stored energy, tanks, components and recipes into a
 * `BatteryCurve`, applies the fluid moves and new energy it returns, and passes its metrics to
 * `HbApi`. The GUI labels and gauge poll that API snapshot, so they show whatever the last tick
 * published. Only stored energy and temperature in `HbState` are persisted.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import com.gregtechceu.gtceu.api.gui.GuiTextures;
import com.gregtechceu.gtceu.api.gui.fancy.FancyMachineUIWidget;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.TickableSubscription;
import com.gregtechceu.gtceu.api.machine.feature.IFancyUIMachine;
import com.gregtechceu.gtceu.api.machine.feature.IMachineLife;
import com.gregtechceu.gtceu.api.machine.multiblock.MultiblockControllerMachine;
import com.gregtechceu.gtceu.api.machine.trait.RecipeLogic;
import com.lowdragmc.lowdraglib.gui.modular.ModularUI;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;
import com.lowdragmc.lowdraglib.gui.widget.ProgressWidget;
import com.lowdragmc.lowdraglib.gui.widget.Widget;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;
import com.lowdragmc.lowdraglib.syncdata.field.ManagedFieldHolder;

import fi.selmenex.mc.deafission.api.HeatBatteryMetrics;
import fi.selmenex.mc.deafission.api.HeatInfo;
import fi.selmenex.mc.deafission.common.data.FissionGtRecipes;
import fi.selmenex.mc.deafission.common.data.FissionGuiTextures;
import fi.selmenex.mc.deafission.common.data.recipe.HbComponentRecipe;
import fi.selmenex.mc.deafission.core.c2.ComponentGroups;
import fi.selmenex.mc.deafission.core.c2.hb.HbComponents;
import fi.selmenex.mc.deafission.core.c2.hb.IHbComponent;
import fi.selmenex.mc.deafission.core.hb.BatteryCurve;
import fi.selmenex.mc.deafission.core.hb.BatteryCurveState;
import fi.selmenex.mc.deafission.util.FluidAccumulators;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.function.DoubleSupplier;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class HbMachine extends MultiblockControllerMachine implements IFancyUIMachine, IMachineLife
{
    //region Init

    protected static final ManagedFieldHolder MANAGED_FIELD_HOLDER = new ManagedFieldHolder(
            HbMachine.class,
            MultiblockControllerMachine.MANAGED_FIELD_HOLDER);

    @Override
    @NotNull
    public ManagedFieldHolder getFieldHolder()
    {
        return MANAGED_FIELD_HOLDER;
    }

    /**
     * Energy and temperature, and the only data saved to NBT.
     */
    private final HbState _state = new HbState();
    /**
     * Built with `this`, so it stays tied to this machine until `onMachineRemoved` disposes it.
     */
    private final HbApi _api = new HbApi(this);

    /**
     * Tracks the input and output fluid tanks of the formed structure. It is refreshed on form and
     * cleared on invalidation.
     */
    private final HbIo _io = new HbIo();
    @Nullable private HbComponents _components;
    /**
     * Heat info last sent to the I/O parts through `notifyHeat`.
     */
    @Nullable private HeatInfo _lastHeatNotify;

    @Nullable private TickableSubscription _tickSubscription;

    public HbMachine(IMachineBlockEntity holder)
    {
        super(holder);
    }

    @Override
    public void onStructureFormed()
    {
        super.onStructureFormed();
        if (isRemote()) return;

        // The parts must be scanned and the components computed before the tick starts and before
        // `getHeat`, which returns null without components.
        _io.refresh(getParts());
        _components = _countPassiveComponents();

        updateTickSubscription();

        _io.notifyHeat();
        _lastHeatNotify = getHeat();

        // Ensure the energy is still kosher to our new temperature limit
        _state.Energy = BatteryCurve.capTemperature(_state.Energy, _state.Temperature, _components);
    }

    private HbComponents _countPassiveComponents()
    {
        // The component lookup cache must be loaded for this level before any block is mapped to
        // its components.
        HbComponentRecipe.Cache.ensureLoaded(holder.level());

        // Maps each cached block position to the block placed there, then to that block's heat
        // components. Blocks with none add nothing to the groups.
        final Stream<List<IHbComponent>> parts = getMultiblockState().getCache().stream()
                .map(pos -> holder.level().m_8055_(pos).m_60734_())
                .map(HbComponentRecipe.Cache::getComponents);
        final ComponentGroups<IHbComponent> componentsByType = ComponentGroups.of(parts);

        return HbComponents.compute(componentsByType);
    }

    @Override
    public void onStructureInvalid()
    {
        super.onStructureInvalid();
        if (isRemote()) return;

        // The structure now counts as unformed, so this unsubscribes the tick instead of renewing
        // it.
        updateTickSubscription();

        _components = null;

        _io.clear();
        _api.clear();

        // Switches the controller's render state to idle so it no longer shows as working.
        setRenderState(getRenderState().m_61124_(RecipeLogic.STATUS_PROPERTY, RecipeLogic.Status.IDLE));
    }

    public boolean isMachineInvalid()
    {
        return !isFormed() || isInValid();
    }

    //endregion

    //region Persistence

    @Override
    public void saveCustomPersistedData(
            final CompoundTag tag, final boolean forDrop)
    {
        super.saveCustomPersistedData(tag, forDrop);
        // Drop tags carry no battery energy, so a broken controller does not keep its heat.
        if (forDrop) return;

        _state.save(tag);
    }

    @Override
    public void loadCustomPersistedData(final CompoundTag tag)
    {
        super.loadCustomPersistedData(tag);

        _state.load(tag);
    }

    //endregion

    //region Tick

    private void updateTickSubscription()
    {
        if (isRemote()) return;

        if (isMachineInvalid()) {
            if (_tickSubscription != null) {
                _tickSubscription.unsubscribe();
                _tickSubscription = null;
            }
        } else {
            // The current subscription is passed in, so repeated forming reuses it rather than
            // adding a second tick.
            _tickSubscription = subscribeServerTick(_tickSubscription, this::tickServer);
        }
    }

    /**
     * Order matters: the curve runs and changes state first, then the API snapshot is built from
     * the updated heat.
     */
    public void tickServer()
    {
        if (isMachineInvalid()) return;

        final BatteryCurve.Metrics curveMetrics = tickServer_inner();

        _api.update(curveMetrics);
        updateRedstone();
    }

    private BatteryCurve.Metrics tickServer_inner()
    {
        // With no components, or a max temperature of 0, energy and tanks stay untouched and the
        // snapshot shows zeros.
        if (_components == null || _components.temperatureMax() == 0.0) {
            // Nothing that can hold heat, report empty metrics
            return new BatteryCurve.Metrics();
        }

        final BatteryCurve curve = new BatteryCurve(_getCurveState());
        final BatteryCurve.Next next = curve.tick();

        // Fluids are drained from inputs and pushed to outputs before the energy is stored.
        // Temperature comes from energy over capacity: 5000 energy with capacity 10 gives 500.
        next.inputIo.forEach(_io::drainInputFluid);
        next.outputIo.forEach(_io::pushOutputFluid);
        _state.Energy = next.energy;
        _state.Temperature = next.energy / _components.capacity();

        final HeatInfo curHeat = getHeat();
        if (_lastHeatNotify != curHeat) {
            _io.notifyHeat();
            _lastHeatNotify = curHeat;
        }

        return next.metrics;
    }

    public void onMachineRemoved()
    {
        _api.dispose();
    }

    //endregion

    //region Heat

    @Nullable
    public HeatInfo getHeat()
    {
        // Builds a new object on each call, in the order temperature (energy over capacity), max
        // temperature, capacity, stored energy.
        if (_components == null) return null;

        return new HeatInfo(
                _state.Energy / _components.capacity(),
                    _components.temperatureMax(),
                        _components.capacity(),
                            _state.Energy);
    }

    /**
     * @return The unconsumed heat
     */
    public double setHeatEnergy(double energy)
    {
        // Clamps the stored heat to the max temperature and returns the excess. With capacity 10
        // and max temperature 100, a request of 1500 stores 1000 and returns 500. A negative
        // request empties the battery and returns 0. Without components nothing is stored and 0 is
        // returned.
        if (_components == null) {
            return 0.0;
        } else if (energy < 0.0) {
            assert false : "Can't store negative heat";
            _state.Energy = 0.0;
            return 0.0;
        }

        final double tempNew = Math.min(energy / _components.capacity(), _components.temperatureMax());
        final double energyNew = tempNew * _components.capacity();
        _state.Energy = energyNew;

        return energy - energyNew;
    }

    //endregion

    //region Redstone

    private void updateRedstone()
    {

    }

    //endregion

    //region UI

    private final FluidAccumulators _accuInput = new FluidAccumulators();
    /**
     * Fluid accumulators live as long as the machine and go to every curve state, so their
     * contents carry over from tick to tick.
     */
    private final FluidAccumulators _accuOutput = new FluidAccumulators();

    /**
     * Only called after `tickServer_inner` has checked that `_components` is not null.
     */
    private BatteryCurveState _getCurveState()
    {
        return new BatteryCurveState(
                _state.Energy,
                _accuInput,
                _io.getInputTanks(),
                _accuOutput,
                _io.getOutputTanks(),
                _components,
                FissionGtRecipes.getHbImportRecipes(),
                FissionGtRecipes.getHbExportRecipes());
    }

    public HbApi getApi()
    {
        return _api;
    }

    /**
     * The 188×133 size matches the root widget group built in `createUIWidget`.
     */
    public ModularUI createUI(Player entityPlayer)
    {
        return new ModularUI(188, 133, this, entityPlayer)
                .widget(new FancyMachineUIWidget(this, 188, 133));
    }

    public boolean hasPlayerInventory()
    {
        return false;
    }

    @SuppressWarnings("deprecation")
    public Widget createUIWidget()
    {
        WidgetGroup group = new WidgetGroup(0, 0, 188, 133);
        group.setBackground(GuiTextures.BACKGROUND_INVERSE);

        // An unformed or invalid machine gets only the background panel, with no labels or gauge.
        if (isMachineInvalid()) {
            // Off
            return group;
        }

        // Center

        final WidgetGroup centerGroup = new WidgetGroup(3, 3, 182, 127);
        centerGroup.setBackground(FissionGuiTextures.HB_BACKGROUND);
        group.addWidget(centerGroup);

        // Temperature
        centerGroup.addWidget(new LabelWidget(81, 92, metricI(m -> m.Heat().temp(), "", "°")));
        // Each label takes a supplier that reads the latest API snapshot whenever it is evaluated,
        // so the text follows the server ticks. It shows an empty string until a snapshot exists.
        centerGroup.addWidget(new LabelWidget(81, 100, metricI(m -> m.Heat().tempMax(), "", "°")));

        // Energy
        centerGroup.addWidget(new LabelWidget(0, 92, metricI(m -> m.Heat().energy(), "", "")));
        centerGroup.addWidget(new LabelWidget(0, 100, metricI(HeatBatteryMetrics::EnergyMax, "", "")));

        // Energy per tick
        centerGroup.addWidget(new LabelWidget(120, 92, metricI(HeatBatteryMetrics::EnergyIn, "+", " HU/t")));
        centerGroup.addWidget(new LabelWidget(120, 100, metricI(HeatBatteryMetrics::EnergyOut, "-", " HU/t")));
        // Fluid fill %
        centerGroup.addWidget(new LabelWidget(10, 50, metricI(m -> (double) Math.round(
                m.FluidImportIn() / m.FluidImportInMax() * 100.0), "", "%%")));
        centerGroup.addWidget(new LabelWidget(150, 50, metricI(m -> (double) Math.round(
                m.FluidExportIn() / m.FluidExportInMax() * 100.0), "", "%%")));
        // Fluid temperature
        centerGroup.addWidget(new LabelWidget(10, 40, metricI(m -> (double) Math.round(
                m.TemperatureIn()), "", "°")));
        centerGroup.addWidget(new LabelWidget(150, 40, metricI(m -> (double) Math.round(
                m.TemperatureOut()), "", "°")));
        // Fluid raw
        centerGroup.addWidget(new LabelWidget(10, 15, metric(
                HeatBatteryMetrics::FluidImportInRaw, "", " mB/t")));
        centerGroup.addWidget(new LabelWidget(110, 15, metric(
                HeatBatteryMetrics::FluidExportOutRaw, "", " mB/t")));

        // Temperature gauge
        centerGroup.addWidget(new ProgressWidget(metric_temp(
                m -> m.Heat().temp() / m.Heat().tempMax()),
                78, 27, 26, 63,
                FissionGuiTextures.HB_PROGRESS));

        return group;
    }

    private DoubleSupplier metric_temp(Function<HeatBatteryMetrics, Double> func)
    {
        return () -> {
            final HeatBatteryMetrics m = _api.getMetrics();
            // Returns 0 when there is no snapshot, so the gauge shows empty.
            return (m != null)? func.apply(m) : 0.0;
        };
    }

    private Supplier<String> metric(
            final Function<HeatBatteryMetrics, Double> func,
            final String prefix, final String suffix)
    {
        return () -> {
            final HeatBatteryMetrics m = _api.getMetrics();
            // Formats with one decimal place and space grouping. It returns an empty string when
            // there is no snapshot.
            return (m != null)? (prefix + SPACE_GROUPED_DECIMAL.format(func.apply(m)) + suffix) : "";
        };
    }

    private Supplier<String> metricI(
            final Function<HeatBatteryMetrics, Double> func,
            final String prefix, final String suffix)
    {
        return () -> {
            final HeatBatteryMetrics m = _api.getMetrics();
            // Rounds to a whole number before formatting, so 1234.6 shows as "1 235".
            return (m != null)? (prefix + SPACE_GROUPED_INTEGER.format(
                    Math.round(func.apply(m))) + suffix) : "";
        };
    }

    public static final DecimalFormat SPACE_GROUPED_DECIMAL;
    public static final DecimalFormat SPACE_GROUPED_INTEGER;

    static {
        // `Locale.ROOT` keeps '.' as the decimal mark on every client, and grouping uses a space:
        // 1234567.89 shows as "1 234 567.9" or "1 234 568".
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setGroupingSeparator(' ');
        SPACE_GROUPED_DECIMAL = new DecimalFormat("#,##0.0", symbols);
        SPACE_GROUPED_INTEGER = new DecimalFormat("#,##0", symbols);
    }

    //endregion
}
