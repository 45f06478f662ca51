/*
 * Bundles input items with item and fluid outputs; because the components are arrays, record
 * equals and hashCode compare array references, not contents.
 */
package fi.selmenex.mc.deafission.core;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public record ReactorFuelRecipe(Item[] input, ItemStack[] outputs, FluidStack[] fluidOutputs)
{
}
