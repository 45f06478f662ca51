/*
 * Pairs a tank index with either a fluid stack to fill or an amount to drain.
 */
package fi.selmenex.mc.deafission.core.io;

import net.minecraftforge.fluids.FluidStack;

public class TankActions {

    public record Fill(int index, FluidStack amount) {
    }

    public record Drain(int index, int amount) {
    }
}
