/*
 * Holds the depleted fuel cell item entry, registered on class load, which the empty init lets a
 * caller force.
 */
package fi.selmenex.mc.deafission.common.data;

import com.tterrag.registrate.util.entry.ItemEntry;

import fi.selmenex.mc.deafission.common.data.items.DepletedFuelCellItem;

public class FissionItems {

    public static final ItemEntry<DepletedFuelCellItem> DEPLETED_FUEL_CELL = DepletedFuelCellItem.register("depleted_fuel_cell");

    public static void init() { }
}
