/*
 * Holds a reactor's heat, efficiency and throttle totals. compute starts from base values, such as
 * the ReactorBaseStats entries, and adds the value of each matching component in the groups.
 */
package fi.selmenex.mc.deafission.core.c2.fr;

import fi.selmenex.mc.deafission.core.c2.ComponentGroups;

public record FrComponents(
    double heat,
    double efficiency,
    double throttle)
{
    public static final FrComponents Zero = new FrComponents(0, 0, 0);

    /**
     * A type with no components yields an empty list and adds 0. Example: base Smr1 (200, 1, 0.5)
     * with heat components 50 and 25 gives heat 275, efficiency 1 and throttle 0.5.
     */
    public static FrComponents compute(FrComponents base, ComponentGroups<IReactorComponent> groups)
    {
        double heat = base.heat +
                groups.get(HeatComponent.class).stream().mapToDouble(HeatComponent::value).sum();

        double eff = base.efficiency +
                groups.get(EfficiencyComponent.class).stream().mapToDouble(EfficiencyComponent::value).sum();

        double th = base.throttle +
                groups.get(ThrottleComponent.class).stream().mapToDouble(ThrottleComponent::value).sum();

        return new FrComponents(heat, eff, th);
    }
}
