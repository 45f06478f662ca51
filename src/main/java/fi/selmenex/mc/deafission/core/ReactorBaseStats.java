/*
 * Holds base heat, efficiency and throttle values that FrComponents.compute adds component sums
 * to; the private constructor leaves only static fields.
 */
package fi.selmenex.mc.deafission.core;

import fi.selmenex.mc.deafission.core.c2.fr.FrComponents;

public class ReactorBaseStats
{
    private ReactorBaseStats()
    {
    }

    public static FrComponents Mk1 = new FrComponents(400, 0, 0);

    public static FrComponents Mk2 = new FrComponents(400, 0, 0);

    public static FrComponents Smr1 = new FrComponents(200, 1, 0.5);
}
