/*
 * Holds one shared IntegerProperty built from the name "items" and the values 0 and 1.
 */
package fi.selmenex.mc.deafission.rendering;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ItemCountProperty {

    public static final IntegerProperty PROPERTY = IntegerProperty.m_61631_("items", 0, 1);

}
