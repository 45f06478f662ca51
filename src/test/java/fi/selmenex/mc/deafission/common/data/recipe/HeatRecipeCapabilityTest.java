/*
 * Checks the heat recipe capability and its KubeJS component on a single 8000 HU, 50° ingredient.
 * It covers copying, map ingredient lookup and recipe viewer labels. It also covers reading from a
 * JSON string, a JSON element, an ingredient or a bare number, and writing back.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.gregtechceu.gtceu.api.recipe.content.Content;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;

import fi.selmenex.mc.deafission.TestWorld;

import java.util.List;

import org.apache.commons.lang3.mutable.MutableInt;
import org.junit.jupiter.api.Test;

class HeatRecipeCapabilityTest {

    final HeatIngredient heat = new HeatIngredient(8000, 50);

    @Test
    void heatCapabilityCopiesLooksUpAndShowsHeatIngredients() {
        assertNotNull(TestWorld.HOST);
        WidgetGroup viewer = new WidgetGroup(0, 0, 100, 100);
        MutableInt y = new MutableInt();
        // Adds viewer labels for one input content, starting at y = 0. y is moved on by the height
        // used, 20 for the two lines.
        HeatRecipeCapability.CAP.addXEIInfo(viewer, 0, null, List.of(new Content(heat)), false, true, y);

        HeatIngredient copy = HeatRecipeCapability.CAP.copyInner(heat);
        assertEquals(heat, copy);
        assertNotSame(heat, copy);
        // A value that is not a heat ingredient yields no map ingredients.
        assertEquals(List.of(new MapHeatIngredient(new HeatIngredient(8000, 50))), HeatRecipeCapability.CAP.getDefaultMapIngredient(heat));
        assertEquals(List.of(), HeatRecipeCapability.CAP.getDefaultMapIngredient("water"));
        // Heat taken as an input is shown as negative.
        assertEquals(List.of("Heat: -8000.0 HU", "Temperature: 50.0°"),
                viewer.widgets.stream().map(w -> ((LabelWidget) w).getText()).toList());
        assertEquals(20, y.intValue());
    }

    @Test
    void kubeJsKeysReadScriptJsonAndWriteItBack() {
        var component = HeatRecipeComponents.HEAT_IN.baseComponent();

        assertEquals(heat, component.read(null, "{\"heat\": 8000, \"temperature\": 50}"));
        // An ingredient passed in is returned as the same instance, not copied.
        assertSame(heat, component.read(null, heat));
        assertEquals(JsonParser.parseString("{\"heat\": 8000.0, \"temperature\": 50.0}"), component.write(null, heat));
        assertEquals(heat, component.read(null, component.write(null, heat).toString()));
        assertEquals(heat, component.read(null, component.write(null, heat)));
        // A bare number is read as heat at 0°.
        assertEquals(new HeatIngredient(8000, 0), component.read(null, 8000.0));
        assertTrue(HeatRecipeComponents.HEAT_OUT.isOutput());
        // A JSON object without a temperature is rejected.
        assertThrows(IllegalArgumentException.class, () -> component.read(null, "{\"heat\": 8000}"));
    }
}
