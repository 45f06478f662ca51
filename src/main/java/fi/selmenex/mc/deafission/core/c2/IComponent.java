/*
 * Marker type that bounds what ComponentGroups can hold; it declares no methods.
 */
package fi.selmenex.mc.deafission.core.c2;

public interface IComponent
{
}
