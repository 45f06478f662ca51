/*
 * Reactor component tying a block to a heat value that FrComponents.compute adds to the base heat.
 */
package fi.selmenex.mc.deafission.core.c2.fr;

import net.minecraft.world.level.block.Block;

public record HeatComponent(Block block, double value) implements IReactorComponent
{
    @Override
    public Type getComponentType()
    {
        return Type.HEAT;
    }
}
