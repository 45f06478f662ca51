/*
 * Holds a GregTech multiblock part ability constant whose name is use_heat.
 */
package fi.selmenex.mc.deafission.common.data;

import com.gregtechceu.gtceu.api.machine.multiblock.PartAbility;

public class FisssionGtPartAbilities {

    public static final PartAbility
            USE_HEAT    = new PartAbility("use_heat");

}
