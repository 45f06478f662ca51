package fi.selmenex.mc.deafission.core.c2.hb;

import net.minecraft.world.level.block.Block;

/**
 * Defines thermal storage capacity of the battery.
 */
public record ThermalStorageComponent(Block block,
    /**
     * Maximum temperature for this block.
     */
    double temperature,

    /**
     * Heat capacity for this block.
     * 1 HC stores 1 STE for 1 degree C.
     */
    double capacity) implements IHbComponent
{
    @Override
    public Type getComponentType()
    {
        return Type.THERMAL;
    }
}
