/*
 * Runs the mod with no game around it. A Level backed by the host's recipe manager receives the
 * machines, the input tank is filled and the structure formed, and only then is the world ticked
 * forty times. The printed metrics, screen labels and Jade lines all read the battery after those
 * ticks. The closing step feeds a hand-built heat recipe through the heat hatch facing the
 * battery's port, then reads the battery temperature once more.
 */
package fi.selmenex.mc.deafission.example;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.recipe.GTRecipe;
import com.gregtechceu.gtceu.api.recipe.content.Content;
import com.gregtechceu.gtceu.common.data.GTMachines;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.gregtechceu.gtceu.common.machine.multiblock.part.FluidHatchPartMachine;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;
import com.lowdragmc.lowdraglib.gui.widget.Widget;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;

import fi.selmenex.mc.deafission.FissionMod;
import fi.selmenex.mc.deafission.api.HeatBatteryMetrics;
import fi.selmenex.mc.deafission.common.data.FissionMachines;
import fi.selmenex.mc.deafission.common.data.machine.hb.HbMachine;
import fi.selmenex.mc.deafission.common.data.machine.hb.HeatHatchMachine;
import fi.selmenex.mc.deafission.common.data.recipe.HeatIngredient;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModLoader;

/**
 * Does the host's part: loads the mod, builds a heat battery fed with steam, runs it, and prints what a player
 * would see. The first argument is the steam in the input hatch, in mB (8000 if not given).
 */
public class Example {

    public static void main(String[] args) {
        // A first argument that is not an integer makes parseInt throw NumberFormatException.
        int steam = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        ModLoader host = ModLoader.load(FissionMod.class);
        Level level = new Level(host.recipes);

        // The battery: a controller, hatches and a heat port in a row, over four iron blocks.
        HbMachine battery = (HbMachine) FissionMachines.HEAT_BATTERY.place(level, new BlockPos(0, 0, 0));
        FluidHatchPartMachine input = (FluidHatchPartMachine) GTMachines.FLUID_IMPORT_HATCH.place(level, new BlockPos(1, 0, 0));
        FluidHatchPartMachine output = (FluidHatchPartMachine) GTMachines.FLUID_EXPORT_HATCH.place(level, new BlockPos(2, 0, 0));
        // The port at x 3 faces east to x 4, where the heat hatch faces west back at it.
        FissionMachines.HEAT_PORT.place(level, new BlockPos(3, 0, 0)).setFrontFacing(Direction.EAST);
        // formStructure gets all eight positions: x 0 to 3 at y 0 for the machines and at y -1 for
        // the blocks placed below them.
        Set<BlockPos> structure = new HashSet<>();
        for (int x = 0; x < 4; x++) {
            structure.add(new BlockPos(x, 0, 0));
            structure.add(new BlockPos(x, -1, 0));
            level.m_46597_(new BlockPos(x, -1, 0), Blocks.f_50075_.m_49966_());
        }
        // A heat hatch of some GT machine, facing the port.
        HeatHatchMachine hatch = (HeatHatchMachine) FissionMachines.HEAT_HATCH.place(level, new BlockPos(4, 0, 0));
        hatch.setFrontFacing(Direction.WEST);

        input.tank.setFluidInTank(0, new FluidStack(GTMaterials.Steam.getFluid(), steam));
        battery.formStructure(structure);
        int ticks = 40;
        for (int i = 0; i < ticks; i++)
            level.tick();

        // The metrics are read once, after the loop; the energy in and out figures are printed as
        // the last tick's.
        HeatBatteryMetrics m = battery.getApi().getMetrics();
        System.out.printf("Heat battery, %d ticks after %d mB of steam:%n", ticks, steam);
        System.out.printf("  temperature %.1f° of %.0f°, energy %.0f of %.0f HU%n",
                m.Heat().temp(), m.Heat().tempMax(), m.Heat().energy(), m.EnergyMax());
        System.out.printf("  last tick: +%.0f HU, -%.0f HU, %.1f mB steam in%n", m.EnergyIn(), m.EnergyOut(), m.FluidImportInRaw());
        System.out.printf("  input hatch: %d mB steam; output hatch: %d mB distilled water%n",
                input.tank.getFluidInTank(0).getAmount(), output.tank.getFluidInTank(0).getAmount());

        System.out.println("Screen labels:");
        printLabels(battery.createUIWidget());

        System.out.println("Jade:");
        host.jade.tooltip(level, battery.getPos()).forEach(c -> System.out.println("  " + c.getString()));

        // The recipe has no recipe type, one heat input of 8000 HU at 50°, no outputs and 200
        // ticks.
        GTRecipe recipe = new GTRecipe(null, FissionMod.id("example_heat_recipe"),
                Map.of(HeatRecipeCapability.CAP, List.of(new Content(new HeatIngredient(8000, 50)))), Map.of(), 200);
        // The printed duration comes from this returned recipe, which the hatch may have changed,
        // not from the original.
        GTRecipe timed = hatch.modifyRecipe(recipe);
        // The original recipe's heat ingredient goes to the hatch's handler with the last argument
        // false; what comes back is the part not covered.
        List<HeatIngredient> left = hatch.heatHandler.handleRecipeInner(IO.IN, timed,
                List.of((HeatIngredient) recipe.inputs.get(HeatRecipeCapability.CAP).get(0).content), false);
        // Null counts as nothing short; a leftover of 3000 HU would print as takes 5000 HU (3000
        // HU short).
        double missing = left == null ? 0 : left.stream().mapToDouble(h -> h.heat).sum();
        System.out.println("Heat recipe through the heat hatch (8000 HU at 50°, 200 ticks at base):");
        System.out.printf("  takes %.0f HU (%.0f HU short), lasts %d ticks; battery now %.1f°%n",
                8000 - missing, missing, timed.duration, battery.getHeat().temp());
    }

    /**
     * Walks the tree depth first: labels with non-empty text print with their x and y, and groups
     * recurse into their children in order.
     */
    private static void printLabels(Widget widget) {
        if (widget instanceof LabelWidget label && !label.getText().isEmpty())
            System.out.println("  (" + label.x + ", " + label.y + ") " + label.getText());
        if (widget instanceof WidgetGroup group)
            group.widgets.forEach(Example::printLabels);
    }
}
