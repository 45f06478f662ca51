/*
 * Defines the heat battery, heat port, heat hatch and aux exchanger machines through the shared
 * registrate GR. Each definition registers when the class loads, which the empty init lets
 * FissionMod force. The heat hatch is built at the LV tier as an input and carries the heat-use
 * part ability, and the aux exchanger is tied to its own recipe type.
 */
package fi.selmenex.mc.deafission.common.data;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.machine.MultiblockMachineDefinition;

import fi.selmenex.mc.deafission.FissionMod;
import fi.selmenex.mc.deafission.common.data.machine.AuxExchangerMachine;
import fi.selmenex.mc.deafission.common.data.machine.hb.HbHeatPortMachine;
import fi.selmenex.mc.deafission.common.data.machine.hb.HbMachine;
import fi.selmenex.mc.deafission.common.data.machine.hb.HeatHatchMachine;

public class FissionMachines {

    public static final MultiblockMachineDefinition HEAT_BATTERY = FissionMod.GR
            .multiblock("heat_battery", HbMachine::new)
            .register();

    public static final MachineDefinition HEAT_PORT = FissionMod.GR
            .machine("heat_port", HbHeatPortMachine::new)
            .register();

    public static final MachineDefinition HEAT_HATCH = FissionMod.GR
            .machine("heat_hatch", holder -> new HeatHatchMachine(holder, GTValues.LV, IO.IN))
            .abilities(FisssionGtPartAbilities.USE_HEAT)
            .register();

    public static final MultiblockMachineDefinition AUX_EXCHANGER = FissionMod.GR
            .multiblock("aux_exchanger", AuxExchangerMachine::new)
            .recipeType(FissionGtRecipes.AUX_EXCHANGER)
            .register();

    public static void init() { }
}
