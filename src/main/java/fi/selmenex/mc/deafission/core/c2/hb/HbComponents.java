/*
 * Holds heat-battery totals: compute sums capacity over all ThermalStorageComponent entries and
 * takes the lowest of their temperatures as temperatureMax.
 */
package fi.selmenex.mc.deafission.core.c2.hb;

import fi.selmenex.mc.deafission.core.c2.ComponentGroups;

public record HbComponents(
    double capacity,
    double temperatureMax)
{
    public static final HbComponents Zero = new HbComponents(0, 0);

    public static HbComponents compute(ComponentGroups<IHbComponent> groups)
    {
        double capacity = groups.get(ThermalStorageComponent.class).stream()
                .mapToDouble(ThermalStorageComponent::capacity).sum();

        // The coolest storage component limits the group: temperatures 800 and 1200 give 800, and
        // no storage components give 0.
        double temperature = groups.get(ThermalStorageComponent.class).stream()
                .mapToDouble(ThermalStorageComponent::temperature).min().orElse(0);

        return new HbComponents(capacity, temperature);
    }
}
