// Stand-in for GT's FluidHatchPartMachine: a hatch with fluid tanks.
package com.gregtechceu.gtceu.common.machine.multiblock.part;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.multiblock.part.TieredIOPartMachine;
import com.gregtechceu.gtceu.api.machine.trait.NotifiableFluidTank;

public class FluidHatchPartMachine extends TieredIOPartMachine {

    public final NotifiableFluidTank tank;

    public FluidHatchPartMachine(IMachineBlockEntity holder, int tier, IO io, int initialCapacity, int slots) {
        super(holder, tier, io);
        // Tank capacity ignores tier here; GTCEu scales it up by tier.
        tank = new NotifiableFluidTank(slots, initialCapacity, io);
    }
}
