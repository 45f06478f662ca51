// Stand-in for LDLib's ResourceTexture: a texture from a resource path.
package com.lowdragmc.lowdraglib.gui.texture;

import net.minecraft.resources.ResourceLocation;

public class ResourceTexture implements IGuiTexture {

    public final ResourceLocation imageLocation;

    public ResourceTexture(String imageLocation) {
        // Unlike Minecraft, accepts any characters.
        this.imageLocation = ResourceLocation.parse(imageLocation);
    }
}
