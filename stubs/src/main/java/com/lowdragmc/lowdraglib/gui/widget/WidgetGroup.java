// Stand-in for LDLib's WidgetGroup: widgets over a background.
package com.lowdragmc.lowdraglib.gui.widget;

import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;

import java.util.ArrayList;
import java.util.List;

public class WidgetGroup extends Widget {

    public final List<Widget> widgets = new ArrayList<>();
    public IGuiTexture backgroundTexture;

    public WidgetGroup(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public WidgetGroup setBackground(IGuiTexture background) {
        backgroundTexture = background;
        return this;
    }

    public WidgetGroup addWidget(Widget widget) {
        widgets.add(widget);
        return this;
    }
}
