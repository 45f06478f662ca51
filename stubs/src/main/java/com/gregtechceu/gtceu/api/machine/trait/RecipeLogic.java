// Stand-in for GT's RecipeLogic: the status shown on a machine's block state.
package com.gregtechceu.gtceu.api.machine.trait;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RecipeLogic {

    public static final EnumProperty<Status> STATUS_PROPERTY = EnumProperty.m_61587_("recipe_logic_status", Status.class);

    public enum Status { IDLE }
}
