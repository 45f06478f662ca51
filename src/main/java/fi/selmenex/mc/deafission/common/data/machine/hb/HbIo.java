/*
 * Gathers a multiblock's fluid hatch tanks into input and output lists and collects its heat
 * ports. It applies TankActions drain and fill requests by index into those lists and converts the
 * tanks into BatteryCurveState.Tank snapshots. refresh must run before the other calls. The
 * indices used by actions and snapshots are positions in the lists that refresh builds, so they
 * are only valid until the parts change and refresh runs again.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
import com.gregtechceu.gtceu.common.machine.multiblock.part.FluidHatchPartMachine;

import fi.selmenex.mc.deafission.api.IBatteryHeatPort;
import fi.selmenex.mc.deafission.core.hb.BatteryCurveState;
import fi.selmenex.mc.deafission.core.io.TankActions;
import fi.selmenex.mc.deafission.util.FluidCircuitColor;
import fi.selmenex.mc.deafission.util.StreamUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

public class HbIo
{
    //region Init

    private final List<FluidTankRef> _fluidIn = new ArrayList<>();
    /**
     * Both tank lists follow parts order, then tank index within each hatch. A tank's position
     * here is the index used by TankActions and by the snapshot Tank entries.
     */
    private final List<FluidTankRef> _fluidOut = new ArrayList<>();
    private final List<IBatteryHeatPort> _heat = new ArrayList<>();

    public HbIo()
    {
    }

    public void clear()
    {
        _fluidIn.clear();
        _fluidOut.clear();
        _heat.clear();
    }

    public void refresh(final List<IMultiPart> parts)
    {
        // Clearing first keeps repeated refreshes from adding the same tanks twice.
        clear();

        // Only FluidHatchPartMachine parts advance this counter. With parts [hatch, port, hatch],
        // the second hatch gets hatchIndex 1.
        int hatchIndex = 0;

        for (final IMultiPart part : parts) {
            if (part instanceof FluidHatchPartMachine hatch) {
                for (int tankIndex = 0; tankIndex < hatch.tank.getTanks(); tankIndex++) {
                    final int capacity = hatch.tank.getTankCapacity(tankIndex);
                    final IO io = hatch.tank.getCapabilityIO();

                    final FluidTankRef ref = new FluidTankRef(hatch, tankIndex, hatchIndex, capacity);

                    // A tank whose IO supports input is listed only as an input, even if it also
                    // supports output. Tanks that support neither are not listed.
                    if (io.support(IO.IN)) {
                        _fluidIn.add(ref);
                    } else if (io.support(IO.OUT)) {
                        _fluidOut.add(ref);
                    }
                }

                ++hatchIndex;
            }

            // This is not an else branch, so a part that is both a fluid hatch and a heat port is
            // recorded in both roles.
            if (part instanceof IBatteryHeatPort hh) {
                _heat.add(hh);
            }
        }
    }

    //endregion

    //region Fluids

    public void drainInputFluid(final TankActions.Drain action)
    {
        final FluidTankRef ref = _fluidIn.get(action.index());
        // The shrink works on a copy, which is then written back with setFluidInTank. For example,
        // 1000 held with 250 drained stores 750.
        final FluidStack cur = ref.machine.tank.getFluidInTank(ref.tankIndex).copy();
        // The assert is only checked when assertions are enabled.
        assert (action.amount() <= cur.getAmount()) : "Asked to drain more fluid than exists in the tank";
        cur.shrink(action.amount());

        ref.machine.tank.setFluidInTank(ref.tankIndex, cur);
    }

    public void pushOutputFluid(final TankActions.Fill action)
    {
        final FluidTankRef ref = _fluidOut.get(action.index());
        final FluidStack cur = ref.machine.tank.getFluidInTank(ref.tankIndex);
        // Capacity is a double here, so the check is done in double. For example, a tank with
        // capacity 16000 holding 10000 accepts pushes of up to 6000.
        assert (action.amount().getAmount() <= ref.capacity() - cur.getAmount()) :
                "Asked to push more fluid than fits in the tank";

        // The new stack always takes the pushed fluid's type. The current amount is added only
        // when the tank is non-empty and its fluid fails the m_6212_ test against Fluids.f_76191_.
        final FluidStack next = (!cur.isEmpty() && !cur.getFluid().m_6212_(Fluids.f_76191_))?
                new FluidStack(action.amount().getFluid(), cur.getAmount() + action.amount().getAmount()) :
                new FluidStack(action.amount().getFluid(), action.amount().getAmount());
        ref.machine.tank.setFluidInTank(ref.tankIndex, next);
    }

    //endregion

    //region State conversion

    public List<BatteryCurveState.Tank> getInputTanks()
    {
        // i is the position in the input list, while ref.hatchIndex is the hatch counter from
        // refresh.
        return StreamUtils.mapWithIndex(_fluidIn.stream(), (ref, i) -> {
            final FluidStack fluid = ref.machine.tank.getFluidInTank(ref.tankIndex);
            final int cap = ref.machine.tank.getTankCapacity(ref.tankIndex);

            // A painting colour of -1 becomes null in the key, so unpainted hatches share a
            // colourless key for the same fluid.
            final int color = ref.machine.getPaintingColor();
            final FluidCircuitColor key = new FluidCircuitColor(
                    fluid.getFluid(), null, color == -1? null : color);

            // Amount and capacity are read live from the tank, not from the capacity stored in the
            // reference.
            return new BatteryCurveState.Tank(i, ref.hatchIndex, key, fluid.getAmount(), cap);
        }).toList();
    }

    public List<BatteryCurveState.Tank> getOutputTanks()
    {
        return StreamUtils.mapWithIndex(_fluidOut.stream(), (ref, i) -> {
            final FluidStack fluid = ref.machine.tank.getFluidInTank(ref.tankIndex);
            final int cap = ref.machine.tank.getTankCapacity(ref.tankIndex);

            // Support locked tanks
            final Fluid fluidType = fluid.isEmpty() && ref.machine.tank.isLocked()?
                    ref.machine.tank.getLockedFluid().getFluid().getFluid() :
                    fluid.getFluid();

            // An empty locked tank reports its locked fluid with amount 0. This gives it a key for
            // the fluid it will accept.
            final int color = ref.machine.getPaintingColor();
            final FluidCircuitColor key = new FluidCircuitColor(
                    fluidType, null, color == -1? null : color);

            return new BatteryCurveState.Tank(i, ref.hatchIndex, key, fluid.getAmount(), cap);
        }).toList();
    }

    //endregion

    //region Notifications

    public void notifyHeat()
    {
        // Forwards the call to each collected port, and each port notifies the machine on its own
        // front side.
        _heat.forEach(IBatteryHeatPort::notifyHeat);
    }

    //endregion

    //region Details

    private record FluidTankRef(FluidHatchPartMachine machine, int tankIndex, int hatchIndex, double capacity)
    {
    }

    //endregion
}
