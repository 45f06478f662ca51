/*
 * Checks that a depleted fuel cell's tooltip shows the average heat stored on its stack, and shows
 * unknown once null has cleared it. The tooltip helper calls the item's tooltip method with no
 * level and an empty flag, then returns the text of the first line.
 */
package fi.selmenex.mc.deafission.common.data.items;

import static org.junit.jupiter.api.Assertions.*;

import fi.selmenex.mc.deafission.TestWorld;
import fi.selmenex.mc.deafission.common.data.FissionItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class DepletedFuelCellItemTest {

    static String tooltip(DepletedFuelCellItem item, ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(stack, null, lines, new TooltipFlag() { });
        return lines.get(0).getString();
    }

    @Test
    void tooltipShowsTheAverageHeatThatIsSetAndClearedOnTheStack() {
        // Referencing HOST runs TestWorld's static initialiser, which loads the mod so that the
        // item exists before FissionItems is read.
        assertNotNull(TestWorld.HOST);
        DepletedFuelCellItem item = FissionItems.DEPLETED_FUEL_CELL.get();
        ItemStack stack = new ItemStack(item);
        // A new stack has no stored heat, so the tooltip shows unknown.
        assertEquals("Average heat: unknown", tooltip(item, stack));

        item.setAvgHeatAccu(stack, 1234);
        assertEquals("Average heat: 1234", tooltip(item, stack));
        // Setting null removes the value, so getAvgHeat returns null rather than 0.
        item.setAvgHeatAccu(stack, null);
        assertNull(item.getAvgHeat(stack));
        assertEquals("Average heat: unknown", tooltip(item, stack));
        // A long stored under nbtTagAvgHeat directly on the stack, without setAvgHeatAccu, reads
        // back through getAvgHeat as 77.
        stack.m_41784_().m_128356_(DepletedFuelCellItem.nbtTagAvgHeat, 77L);
        assertEquals(77, item.getAvgHeat(stack));
    }
}
