// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

public class Fluid {

    public boolean m_6212_(Fluid other) {
        return this == other;
    }
}
