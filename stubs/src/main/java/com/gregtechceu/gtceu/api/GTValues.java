// Stand-in for GT's GTValues: the voltage tiers.
package com.gregtechceu.gtceu.api;

public class GTValues {

    public static final int LV = 1;
}
