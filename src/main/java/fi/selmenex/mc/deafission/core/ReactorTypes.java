/*
 * Lists the two reactor kinds, Normal and Smr.
 */
package fi.selmenex.mc.deafission.core;

public enum ReactorTypes
{
    Normal,
    Smr,
}
