package fi.selmenex.mc.deafission.core;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

/**
 * A reactor multiblock processing recipe.
 */
public record ReactorProcessingRecipe(
    /**
     * Input items. Any of these items matches the recipe.
     */
    Item[] input,

    /**
     * Output item. Can be null.
     */
    @Nullable ItemStack output,

    /**
     * Output fluid. Can be null.
     */
    @Nullable FluidStack fluidOutput,

    /**
     * Min heat requirement for the recipe.
     */
    int minHeat,

    /**
     * Duration of the recipe in ticks.
     */
    int ticks,

    /**
     * Amount of heat increase per tick.
     */
    double heatPerTick)
{
    public @Nullable ItemStack output()
    {
        return output;
    }

    public @Nullable FluidStack fluidOutput()
    {
        return fluidOutput;
    }
}
