// Stand-in for LDLib's Widget: a positioned element of a screen.
package com.lowdragmc.lowdraglib.gui.widget;

public class Widget {

    public final int x, y, width, height;

    public Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
