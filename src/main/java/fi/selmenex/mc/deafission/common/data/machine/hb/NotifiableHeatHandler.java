/*
 * Exposes heat held by a battery heat port as a recipe handler for HeatIngredient inputs. Each
 * query finds the machine in front of this one and uses it only when it is an IBatteryHeatPort
 * whose front facing, passed through m_122424_, equals this machine's facing. The port's list of
 * heat entries is the shared state: recipe handling drains each ingredient's heat across the
 * entries in list order, and contents and totals are read from the same entries.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.trait.ICapabilityTrait;
import com.gregtechceu.gtceu.api.machine.trait.NotifiableRecipeHandlerTrait;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;

import fi.selmenex.mc.deafission.api.IBatteryHeatPort;
import fi.selmenex.mc.deafission.common.data.recipe.HeatIngredient;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.BlockPos;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.mutable.MutableDouble;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
public class NotifiableHeatHandler extends NotifiableRecipeHandlerTrait<HeatIngredient> implements ICapabilityTrait {
    /**
     * IO this handler reports as its own direction; the two-argument constructor gives it the same
     * value as capabilityIO.
     */
    public final IO handlerIO;
    public final IO capabilityIO;

    public NotifiableHeatHandler(MetaMachine machine, IO io) {
        this(machine, io, io);
    }

    public NotifiableHeatHandler(MetaMachine machine, IO handlerIO, IO capabilityIO) {
        super(machine);
        this.handlerIO = handlerIO;
        this.capabilityIO = capabilityIO;
    }

    @Nullable
    private List<IBatteryHeatPort.HeatAndController> getHeat() {
        // The neighbour is looked up again on every call rather than cached, so a port placed or
        // removed later is seen at once.
        BlockPos frontPos = machine.getPos().m_121945_(machine.getFrontFacing());
        MetaMachine otherMeta = MetaMachine.getMachine(Objects.requireNonNull(machine.getLevel()), frontPos);
        if (otherMeta instanceof IBatteryHeatPort hh && otherMeta.getFrontFacing().m_122424_() == machine.getFrontFacing()) {
            return hh.getHeat();
        } else {
            return null;
        }
    }

    // If not simulating, also drains the amount from the provider.
    @Nullable
    @Override
    public List<HeatIngredient> handleRecipeInner(IO io, GTRecipe recipe, List<HeatIngredient> left, boolean simulate) {
        // Callers that don't need the minimum temperature get a throwaway holder.
        return handleRecipeInner(io, recipe, left, simulate, new MutableDouble());
    }

    @Nullable
    public List<HeatIngredient> handleRecipeInner(IO io, GTRecipe recipe, List<HeatIngredient> left, boolean simulate, MutableDouble minimumParticipantTemperature) {
        // Only inputs are supported; any other IO throws.
        if (io != IO.IN) {
            throw new NotImplementedException("IO: " + io);
        }
        // When no port faces this hatch, the holder is left untouched, so the public overload's
        // caller reads back 0.
        List<IBatteryHeatPort.HeatAndController> heat = getHeat();
        if (heat == null) {
            // No battery port facing this hatch; nothing can be drained.
            return left;
        }

        List<HeatIngredient> newLeft = new ArrayList<>(left.size());
        // Stays at Double.MAX_VALUE if no entry gives any heat, and that value is then written to
        // the holder.
        double minTemp = Double.MAX_VALUE;
        boolean changes = false;
        // Example: an ingredient needing 100 with entries allowing 60 and 50 takes 60 from the
        // first, leaving 40. The second allows 50 ≥ 40, so it gives 40 and nothing is left over.
        for (HeatIngredient hi : left) {
            double energyLeft = hi.heat;
            for (IBatteryHeatPort.HeatAndController h : heat) {
                // How much an entry can give depends on the ingredient's temperature, so the same
                // entry may satisfy one ingredient but not another.
                double avail = h.info.getMaxDrain(hi.temperature);
                if (avail >= energyLeft) {
                    changes = true;
                    minTemp = Math.min(h.info.temp(), minTemp);
                    // Entries are changed in place even when simulating, so later ingredients in
                    // the same call see the reduced amounts.
                    h.info = h.info.subtract(energyLeft);
                    energyLeft = 0;
                    break;
                }

                if (avail > 0) {
                    changes = true;
                    minTemp = Math.min(h.info.temp(), minTemp);
                    h.info = h.info.subtract(avail);
                    energyLeft -= avail;
                }
            }
            // Only the unmet part of an ingredient is returned, at its original temperature.
            if (energyLeft > 0) {
                newLeft.add(new HeatIngredient(energyLeft, hi.temperature));
            }
        }

        // Entries are committed through update only on a real run that drew heat from at least one
        // entry.
        if (!simulate && changes) {
            heat.forEach(IBatteryHeatPort.HeatAndController::update);
        }

        minimumParticipantTemperature.setValue(minTemp);

        // A null result means every ingredient was fully met; otherwise the unmet parts are
        // returned.
        return newLeft.isEmpty() ? null : newLeft;
    }

    public double getMinimumParticipantTemperature(GTRecipe recipe) {
        List<IBatteryHeatPort.HeatAndController> heat = getHeat();
        if (heat == null)
            return 0;
        // With a single entry, its temperature is returned without simulating the recipe.
        if (heat.size() == 1)
            return heat.get(0).info.temp();
        MutableDouble minTemp = new MutableDouble();
        // With several entries, a simulated run over the recipe's heat inputs finds the coldest
        // entry that would take part.
        handleRecipeInner(
                IO.IN,
                recipe,
                recipe.inputs.get(HeatRecipeCapability.CAP).stream()
                        .map(r -> ((HeatIngredient) r.content))
                        .toList(),
                true,
                minTemp);
        return minTemp.doubleValue();
    }

    @NotNull
    @Override
    public List<Object> getContents() {
        List<IBatteryHeatPort.HeatAndController> heat = getHeat();
        if (heat == null)
            return List.of();
        // Each entry is reported as one HeatIngredient carrying its energy and temperature.
        return heat.stream().<Object>map(h -> new HeatIngredient(h.info.energy(), h.info.temp())).toList();
    }

    @Override
    public double getTotalContentAmount() {
        List<IBatteryHeatPort.HeatAndController> heat = getHeat();
        if (heat == null)
            return 0.0;
        return heat.stream().mapToDouble(h -> h.info.energy()).sum();
    }

    @Override
    public RecipeCapability<HeatIngredient> getCapability() {
        return HeatRecipeCapability.CAP;
    }

    @Override
    public IO getHandlerIO() {
        return handlerIO;
    }

    @Override
    public IO getCapabilityIO() {
        return capabilityIO;
    }
}
