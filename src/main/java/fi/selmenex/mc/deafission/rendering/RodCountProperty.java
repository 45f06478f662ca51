/*
 * Holds one shared IntegerProperty built from the name "rods" and the values 0 and 4.
 */
package fi.selmenex.mc.deafission.rendering;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RodCountProperty {

    public static final IntegerProperty PROPERTY = IntegerProperty.m_61631_("rods", 0, 4);
}
