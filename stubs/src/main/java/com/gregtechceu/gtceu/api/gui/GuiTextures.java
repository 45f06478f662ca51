// Stand-in for GT's GuiTextures.
package com.gregtechceu.gtceu.api.gui;

import com.lowdragmc.lowdraglib.gui.texture.ResourceTexture;

public class GuiTextures {

    public static final ResourceTexture BACKGROUND_INVERSE = new ResourceTexture("gtceu:textures/gui/base/background_inverse.png");
    public static final ResourceTexture ENERGY_BAR_BASE = new ResourceTexture("gtceu:textures/gui/progress_bar/progress_bar_boiler_empty_steel.png");
}
