/*
 * Holds a set of heat battery figures as one read-only record: a HeatInfo plus energy, fluid
 * import and export, and temperature values stored as plain doubles.
 */
package fi.selmenex.mc.deafission.api;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;

/**
 * Nothing here derives or checks a value, so the caller must fill in every component consistently.
 */
@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
public record HeatBatteryMetrics(HeatInfo Heat, double EnergyMax, double EnergyIn, double EnergyOut,
                                 double FluidImportIn, double FluidImportInRaw, double FluidImportOutRaw, double FluidImportInMax,
                                 double FluidExportIn, double FluidExportInRaw, double FluidExportOutRaw, double FluidExportInMax,
                                 double TemperatureIn, double TemperatureOut) { }
