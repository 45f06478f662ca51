// Stand-in for GT's IFancyUIMachine.
package com.gregtechceu.gtceu.api.machine.feature;

import com.lowdragmc.lowdraglib.gui.widget.Widget;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;

public interface IFancyUIMachine {

    default Widget createUIWidget() {
        return new WidgetGroup(0, 0, 0, 0);
    }

    default boolean hasPlayerInventory() {
        return true;
    }
}
