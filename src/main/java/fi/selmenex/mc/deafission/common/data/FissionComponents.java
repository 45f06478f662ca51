/*
 * Fills three static block registries, for heat, efficiency and throttle components, with fixed
 * default values when Config.addDefaultRecipes is set. init clears each map just before refilling
 * it, so calling it again replaces entries instead of piling them up. The private helpers wrap
 * each block with its value in a new component.
 */
package fi.selmenex.mc.deafission.common.data;

import fi.selmenex.mc.deafission.Config;
import fi.selmenex.mc.deafission.core.components.EfficiencyComponent;
import fi.selmenex.mc.deafission.core.components.HeatComponent;
import fi.selmenex.mc.deafission.core.components.ThrottleComponent;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class FissionComponents {

    public static Map<Block, HeatComponent> heat = new HashMap<>();
    public static Map<Block, EfficiencyComponent> efficiency = new HashMap<>();
    public static Map<Block, ThrottleComponent> throttle = new HashMap<>();

    public static void init() {
        // Returning here skips the clears too, so with defaults disabled the maps keep whatever
        // they already hold.
        if(!Config.addDefaultRecipes)return;
        heat.clear();
        // Heat values rise tenfold per block, from 10 up to 10000.
        addHeat(10d, Blocks.f_50041_);
        addHeat(100d,Blocks.f_50109_);
        addHeat(1000d,Blocks.f_50100_);
        addHeat(10000d,Blocks.f_50752_);

        efficiency.clear();

        // Efficiency values are fractions, from 0.01 up to 0.2.
        addEfficiency(0.01,Blocks.f_50075_);
        addEfficiency(0.05,Blocks.f_50268_);
        addEfficiency(0.2,Blocks.f_50721_);

        throttle.clear();

        addThrottle(0.1,Blocks.f_50354_);
    }

    /**
     * The same value applies to every block passed; passing none adds nothing, and a block already
     * present is overwritten by the new component.
     */
    private static void addHeat(double value, Block... blocks) {
        for(Block block: blocks) {
            heat.put(block, new HeatComponent(block, value));
        }
    }

    private static void addEfficiency(double value, Block... blocks) {
        for(Block block: blocks) {
            efficiency.put(block, new EfficiencyComponent(block, value));
        }
    }

    private static void addThrottle(double value, Block... blocks) {
        for(Block block: blocks) {
            throttle.put(block, new ThrottleComponent(block, value));
        }
    }
}
