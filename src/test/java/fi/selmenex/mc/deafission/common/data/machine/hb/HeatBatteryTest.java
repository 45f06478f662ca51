/*
 * Runs a formed heat battery in the test world. Each tick turns steam from the input hatch into
 * stored heat and distilled water. Stored energy survives a save and load into a second battery,
 * and an invalidated structure stops all processing. The screen and the Jade tooltip show the
 * running state, and the API reports per-tick metrics and clamps energy that is set on it. Each
 * test builds its own TestWorld with 8000 mB of steam, so no machine state is shared; only the
 * loaded mod is.
 */
package fi.selmenex.mc.deafission.common.data.machine.hb;

import static org.junit.jupiter.api.Assertions.*;

import com.gregtechceu.gtceu.api.gui.GuiTextures;
import com.gregtechceu.gtceu.api.machine.trait.RecipeLogic;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;

import fi.selmenex.mc.deafission.TestWorld;
import fi.selmenex.mc.deafission.common.data.FissionGuiTextures;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class HeatBatteryTest {

    @Test
    void formedBatteryStoresHeatFromSteamAndCondensesIt() {
        TestWorld world = new TestWorld(8000);
        world.tick(10);

        // 160 mB of steam (1600 HU) a tick, a little over by the flow's margin, 1 mB of water per 160 mB
        assertEquals(16000.8, world.battery.getHeat().energy(), 1e-6);
        // 8000 - 6399 = 1601 mB left the tank in 10 ticks, one more than 10 × 160.
        assertEquals(6399, world.input.tank.getFluidInTank(0).getAmount());
        // 10 ticks of 160 mB steam each, condensed at 160 to 1, give 10 mB of water.
        assertEquals(10, world.output.tank.getFluidInTank(0).getAmount());
        assertSame(GTMaterials.DistilledWater.getFluid(), world.output.tank.getFluidInTank(0).getFluid());
    }

    @Test
    void stateSurvivesSaveAndLoadAndAnInvalidStructureStops() {
        TestWorld world = new TestWorld(8000);
        world.tick(5);
        CompoundTag tag = new CompoundTag();
        world.battery.saveCustomPersistedData(tag, false);
        // A second battery at z = 5 with no parts, used only as the target for loading the saved
        // tag.
        HbMachine loaded = world.formBattery(5);
        loaded.loadCustomPersistedData(tag);
        // The structure is formed again after loading and the energy is compared after that, so
        // the loaded energy must survive forming.
        loaded.formStructure(loaded.getMultiblockState().getCache());
        assertEquals(world.battery.getHeat().energy(), loaded.getHeat().energy(), 1e-9);

        CompoundTag drop = new CompoundTag();
        world.battery.saveCustomPersistedData(drop, true);
        // With the flag set to true, the saved tag holds no Energy key, unlike the normal save
        // above.
        assertFalse(drop.m_128441_("Energy"));

        world.battery.invalidateStructure();
        int steam = world.input.tank.getFluidInTank(0).getAmount();
        world.tick(5);
        // Ticks after invalidation leave the steam untouched, the battery reports no heat, and the
        // render state shows IDLE.
        assertEquals(steam, world.input.tank.getFluidInTank(0).getAmount());
        assertNull(world.battery.getHeat());
        assertEquals(RecipeLogic.Status.IDLE, world.battery.getRenderState().m_61143_(RecipeLogic.STATUS_PROPERTY));
    }

    @Test
    void screenShowsTheRunningBatteryAndNothingWhenNotFormed() {
        TestWorld world = new TestWorld(8000);
        world.tick(10);
        WidgetGroup screen = (WidgetGroup) world.battery.createUIWidget();
        WidgetGroup center = (WidgetGroup) screen.widgets.get(0);
        List<String> labels = center.widgets.stream()
                .filter(w -> w instanceof LabelWidget).map(w -> ((LabelWidget) w).getText()).toList();

        assertSame(GuiTextures.BACKGROUND_INVERSE, screen.backgroundTexture);
        assertSame(FissionGuiTextures.HB_BACKGROUND, center.backgroundTexture);
        // 40° is 16000.8 / 400 and the capacity 200 000 is 400 HU/° × 500°. 16000.8 is shown
        // rounded as 16 001 with a space between thousands. 200° and 0° match the import and
        // export temperatures the API reports.
        assertEquals(List.of("40°", "500°", "16 001", "200 000", "+1 600 HU/t", "-0 HU/t", "100%", "0%", "200°", "0°",
                "160.0 mB/t", "0.0 mB/t"), labels);
        var background = FissionGuiTextures.HB_BACKGROUND.imageLocation;
        // The background image must exist on the test classpath at assets/<namespace>/<path>.
        assertNotNull(getClass().getResource("/assets/" + background.namespace() + "/" + background.path()));

        world.battery.invalidateStructure();
        // A battery that is not formed builds an empty screen.
        assertTrue(((WidgetGroup) world.battery.createUIWidget()).widgets.isEmpty());
    }

    @Test
    void apiReportsMetricsAndCapsTheHeatItIsGiven() {
        TestWorld world = new TestWorld(8000);
        var api = world.battery.getApi();
        // No metrics exist before the first tick.
        assertNull(api.getMetrics());
        world.tick(1);

        // One tick brings in 1600.08 HU; ten such ticks make the 16000.8 checked in the first
        // test.
        assertEquals(1600.08, api.getMetrics().EnergyIn(), 1e-9);
        assertEquals(api.getHeat(), api.getMetrics().Heat());
        assertEquals(200, api.getMetrics().TemperatureIn());
        assertEquals(0, api.getMetrics().TemperatureOut());
        // 201000 HU is clamped to 200000 (500° × 400 HU/°), and the 1000 HU excess is returned.
        // 400 HU fits, so 0 is returned and the battery sits at 1°.
        assertEquals(1000, api.setHeatEnergy(201000));
        assertEquals(500, api.getHeat().temp());
        assertEquals(0, api.setHeatEnergy(400));
        assertEquals(1, api.getHeat().temp());

        world.battery.invalidateStructure();
        // Once the structure is invalid, setting energy still returns 0 excess.
        assertEquals(0, api.setHeatEnergy(400));
    }

    @Test
    void jadeShowsTheBatteryAndNothingForOtherBlocks() {
        TestWorld world = new TestWorld(8000);
        world.tick(10);

        // Unlike the screen, Jade shows the energy as 16000, without rounding up and without a
        // thousands space.
        assertEquals(List.of("Temperature: 40° / 500°", "Energy: 16000 HU", "Capacity: 400 HU/°", "Load: in 100%, out 0%"),
                TestWorld.HOST.jade.tooltip(world.level, world.battery.getPos()).stream().map(Component::getString).toList());
        // Other machines, such as the input hatch, and plain blocks, such as the iron block under
        // the battery, give no tooltip lines.
        assertEquals(List.of(), TestWorld.HOST.jade.tooltip(world.level, world.input.getPos()));
        assertEquals(List.of(), TestWorld.HOST.jade.tooltip(world.level, new BlockPos(0, -1, 0)));
    }
}
