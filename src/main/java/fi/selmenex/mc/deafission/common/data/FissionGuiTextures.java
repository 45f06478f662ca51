/*
 * Provides shared GUI textures for the HB screen: a background image and a progress bar whose
 * filled part uses GregTech's energy bar base over an empty texture.
 */
package fi.selmenex.mc.deafission.common.data;

import com.gregtechceu.gtceu.api.gui.GuiTextures;
import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;
import com.lowdragmc.lowdraglib.gui.texture.ProgressTexture;
import com.lowdragmc.lowdraglib.gui.texture.ResourceTexture;

public class FissionGuiTextures {

    public static final ResourceTexture HB_BACKGROUND =
            new ResourceTexture("deafission:textures/gui/hb_background.png");

    /**
     * The bar fills from bottom to top as the progress value rises.
     */
    public static final ProgressTexture HB_PROGRESS =
            new ProgressTexture(IGuiTexture.EMPTY, GuiTextures.ENERGY_BAR_BASE).setFillDirection(
                    ProgressTexture.FillDirection.DOWN_TO_UP);

}
