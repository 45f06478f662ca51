// Stand-in for GT's GTMachines: the LV fluid hatches.
package com.gregtechceu.gtceu.common.data;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import com.gregtechceu.gtceu.common.machine.multiblock.part.FluidHatchPartMachine;

public class GTMachines {

    private static final GTRegistrate REGISTRATE = GTRegistrate.create("gtceu");

    /**
     * One LV definition here; GT keeps one per tier.
     */
    public static final MachineDefinition FLUID_IMPORT_HATCH = REGISTRATE.machine("lv_input_hatch",
            holder -> new FluidHatchPartMachine(holder, GTValues.LV, IO.IN, 8000, 1)).register();
    public static final MachineDefinition FLUID_EXPORT_HATCH = REGISTRATE.machine("lv_output_hatch",
            holder -> new FluidHatchPartMachine(holder, GTValues.LV, IO.OUT, 8000, 1)).register();
}
