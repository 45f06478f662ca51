// Stand-in for LDLib's ProgressWidget: a bar filled by a supplied fraction.
package com.lowdragmc.lowdraglib.gui.widget;

import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;

import java.util.function.DoubleSupplier;

public class ProgressWidget extends Widget {

    public final DoubleSupplier progressSupplier;
    public final IGuiTexture progressTexture;

    public ProgressWidget(DoubleSupplier progressSupplier, int x, int y, int width, int height, IGuiTexture progressTexture) {
        super(x, y, width, height);
        this.progressSupplier = progressSupplier;
        this.progressTexture = progressTexture;
    }
}
