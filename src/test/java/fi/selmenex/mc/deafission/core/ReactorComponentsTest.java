/*
 * Checks how reactor components add up. The default heat, efficiency and throttle components are
 * folded into a ComponentTotals that starts from Zero, and a component the totals do not accept
 * raises an error naming its type. FrComponents.compute applies grouped components to a reactor's
 * base stats.
 */
package fi.selmenex.mc.deafission.core;

import static org.junit.jupiter.api.Assertions.*;

import fi.selmenex.mc.deafission.TestWorld;
import fi.selmenex.mc.deafission.common.data.FissionComponents;
import fi.selmenex.mc.deafission.core.c2.ComponentGroups;
import fi.selmenex.mc.deafission.core.c2.fr.EfficiencyComponent;
import fi.selmenex.mc.deafission.core.c2.fr.FrComponents;
import fi.selmenex.mc.deafission.core.c2.fr.HeatComponent;
import fi.selmenex.mc.deafission.core.c2.fr.IReactorComponent;
import fi.selmenex.mc.deafission.core.c2.fr.ThrottleComponent;
import fi.selmenex.mc.deafission.core.components.ComponentTotals;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ReactorComponentsTest {

    @Test
    void defaultComponentsAddUpAndUnknownOnesAreRefused() {
        assertNotNull(TestWorld.HOST);
        // Each component comes from the defaults, so the mod must be loaded first.
        ComponentTotals totals = ComponentTotals.Zero
                .add((IReactorComponent) FissionComponents.heat.get(Blocks.f_50041_))
                .add((IReactorComponent) FissionComponents.heat.get(Blocks.f_50100_))
                .add((IReactorComponent) FissionComponents.efficiency.get(Blocks.f_50721_))
                .add((IReactorComponent) FissionComponents.throttle.get(Blocks.f_50354_));

        // The two default heat blocks add up to 1010, alongside efficiency 0.2 and throttle 0.1.
        assertEquals(new ComponentTotals(1010, 0.2, 0.1), totals);
        // A HeatComponent built here, rather than taken from the defaults, is refused with the
        // message HEAT.
        var unknown = assertThrows(IllegalArgumentException.class,
                () -> totals.add(new HeatComponent(Blocks.f_50041_, 1)));
        assertEquals("HEAT", unknown.getMessage());
    }

    @Test
    void reactorStatsAddGroupedComponentsToTheBase() {
        // Two groups: each adds 10 heat, one adds efficiency 0.25 and the other throttle 0.5.
        var groups = ComponentGroups.<IReactorComponent>of(Stream.of(
                List.of(new HeatComponent(Blocks.f_50041_, 10), new EfficiencyComponent(Blocks.f_50075_, 0.25)),
                List.of(new HeatComponent(Blocks.f_50041_, 10), new ThrottleComponent(Blocks.f_50354_, 0.5))));

        // On Smr1's base, the groups give (220, 1.25, 1.0).
        assertEquals(new FrComponents(220, 1.25, 1.0), FrComponents.compute(ReactorBaseStats.Smr1, groups));
    }
}
