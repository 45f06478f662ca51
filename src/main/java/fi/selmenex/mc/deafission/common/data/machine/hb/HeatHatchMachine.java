/*
 * Part machine that holds a heat handler and rescales recipe durations from temperatures. When a
 * recipe has exactly one heat input and no heat output, modifyRecipe takes the lowest participant
 * temperature from the handler and the recipe's required temperature. It then asks the configured
 * provider for a new tick count, which it sets on a copy of the recipe. Recipes with no heat
 * input, or with a temperature of zero, pass through unchanged. Two or more heat inputs, or any
 * heat output, throw NotImplementedException.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.multiblock.part.TieredIOPartMachine;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;
import com.gregtechceu.gtceu.api.recipe.content.Content;
import com.lowdragmc.lowdraglib.syncdata.annotation.Persisted;

import fi.selmenex.mc.deafission.Config;
import fi.selmenex.mc.deafission.common.data.recipe.HeatIngredient;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;

import org.apache.commons.lang3.NotImplementedException;
import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
public class HeatHatchMachine extends TieredIOPartMachine {
    /**
     * Saved with the machine; the constructor creates it with the same IO direction as the part
     * itself.
     */
    @Persisted
    public NotifiableHeatHandler heatHandler;

    public HeatHatchMachine(IMachineBlockEntity holder, int tier, IO io) {
        super(holder, tier, io);
        heatHandler = new NotifiableHeatHandler(this, io);
    }

    @Nullable
    @Override
    public GTRecipe modifyRecipe(GTRecipe recipe) {
        List<Content> inputs = recipe.inputs.get(HeatRecipeCapability.CAP);
        if (inputs == null || inputs.isEmpty()) {
            // No heat; do not change speed.
            return recipe;
        }
        // Only inputs.get(0) is read below, so a recipe with two or more heat entries stops here
        // with an exception.
        if (inputs.size() > 1) {
            throw new NotImplementedException("More than one heat input not supported in a recipe");
        }
        List<Content> outputs = recipe.outputs.get(HeatRecipeCapability.CAP);
        if (outputs != null && !outputs.isEmpty()) {
            throw new NotImplementedException("Heat outputs not implemented. Yet?");
        }
        // The handler is asked per recipe, so the battery temperature can differ between recipes
        // run by the same part.
        double tempBattery = heatHandler.getMinimumParticipantTemperature(recipe);
        double tempRecipe = ((HeatIngredient) inputs.get(0).content).temperature;
        if (tempRecipe == 0) {
            // No temperature; default value regardless of battery.
            return recipe;
        }
        // The new duration is set on a copy, so the recipe passed in keeps its original duration.
        GTRecipe res = recipe.copy();
        res.duration = Config.provider
                .heatRecipeTicks(tempBattery, tempRecipe, recipe.duration, recipe);
        return res;
    }
}
