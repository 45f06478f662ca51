// Stand-in for GT's FancyMachineUIWidget: shows the machine's main page.
package com.gregtechceu.gtceu.api.gui.fancy;

import com.gregtechceu.gtceu.api.machine.feature.IFancyUIMachine;
import com.lowdragmc.lowdraglib.gui.widget.WidgetGroup;

public class FancyMachineUIWidget extends WidgetGroup {

    public FancyMachineUIWidget(IFancyUIMachine mainPage, int width, int height) {
        super(0, 0, width, height);
        addWidget(mainPage.createUIWidget());
    }
}
