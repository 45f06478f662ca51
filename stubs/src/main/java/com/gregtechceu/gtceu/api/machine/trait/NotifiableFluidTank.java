// Stand-in for GT's NotifiableFluidTank: the tanks of a fluid hatch.
package com.gregtechceu.gtceu.api.machine.trait;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.transfer.fluid.CustomFluidTank;

import net.minecraftforge.fluids.FluidStack;

public class NotifiableFluidTank {

    private final CustomFluidTank[] storages;
    private final CustomFluidTank lockedFluid = new CustomFluidTank(1);
    private final IO capabilityIO;

    /**
     * Unlike GT's constructor, this one takes no owning machine, and its single IO also serves as
     * the capability IO.
     */
    public NotifiableFluidTank(int slots, int capacity, IO io) {
        storages = new CustomFluidTank[slots];
        for (int i = 0; i < slots; i++)
            storages[i] = new CustomFluidTank(capacity);
        capabilityIO = io;
    }

    public int getTanks() {
        return storages.length;
    }

    public int getTankCapacity(int tank) {
        return storages[tank].getCapacity();
    }

    public FluidStack getFluidInTank(int tank) {
        return storages[tank].getFluid();
    }

    public void setFluidInTank(int tank, FluidStack fluid) {
        storages[tank].setFluid(fluid);
    }

    public IO getCapabilityIO() {
        return capabilityIO;
    }

    public boolean isLocked() {
        return !lockedFluid.getFluid().isEmpty();
    }

    public CustomFluidTank getLockedFluid() {
        return lockedFluid;
    }
}
