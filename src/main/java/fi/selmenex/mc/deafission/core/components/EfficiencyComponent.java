/*
 * Pairs a block with a value that ComponentTotals adds only to its efficiency total, and reports
 * itself as EFFICIENCY.
 */
package fi.selmenex.mc.deafission.core.components;

import fi.selmenex.mc.deafission.core.c2.fr.IReactorComponent;

import net.minecraft.world.level.block.Block;

public record EfficiencyComponent(Block block, double value) implements IReactorComponent {
    @Override
    public IReactorComponent.Type getComponentType() {
        return IReactorComponent.Type.EFFICIENCY;
    }
}
