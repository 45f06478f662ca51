// Stand-in for LDLib's ProgressTexture.
package com.lowdragmc.lowdraglib.gui.texture;

public class ProgressTexture implements IGuiTexture {

    public final IGuiTexture emptyBarArea, filledBarArea;
    public FillDirection fillDirection = FillDirection.LEFT_TO_RIGHT;

    public ProgressTexture(IGuiTexture emptyBarArea, IGuiTexture filledBarArea) {
        this.emptyBarArea = emptyBarArea;
        this.filledBarArea = filledBarArea;
    }

    public ProgressTexture setFillDirection(FillDirection fillDirection) {
        this.fillDirection = fillDirection;
        return this;
    }

    /**
     * Only two fill directions here; LDLib's enum has more values.
     */
    public enum FillDirection { LEFT_TO_RIGHT, DOWN_TO_UP }
}
