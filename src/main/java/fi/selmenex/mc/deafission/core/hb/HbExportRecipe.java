/*
 * Immutable record grouping an optional circuit number, input and output fluid stacks, and
 * temperature and energy values; circuit alone is marked nullable, the rest non-null by default.
 */
package fi.selmenex.mc.deafission.core.hb;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public record HbExportRecipe(
        @Nullable Integer circuit,
        FluidStack input,
        FluidStack output,
        double temperature,
        double energy
) {
}
