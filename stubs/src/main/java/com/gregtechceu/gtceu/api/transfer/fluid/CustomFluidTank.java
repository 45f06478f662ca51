// Stand-in for GT's CustomFluidTank: one tank of fluid.
package com.gregtechceu.gtceu.api.transfer.fluid;

import net.minecraftforge.fluids.FluidStack;

/**
 * Holds only a stack, with no fill or drain, unlike GTCEu's tank.
 */
public class CustomFluidTank {

    private final int capacity;
    private FluidStack fluid = FluidStack.EMPTY;

    public CustomFluidTank(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }
}
