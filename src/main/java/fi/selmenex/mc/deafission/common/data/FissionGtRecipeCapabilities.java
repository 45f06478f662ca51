/*
 * Exposes the heat recipe capability and, when init runs, registers it in GregTech's recipe
 * capability registry under its own name.
 */
package fi.selmenex.mc.deafission.common.data;

import com.gregtechceu.gtceu.api.registry.GTRegistries;

import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;

public class FissionGtRecipeCapabilities {

	public static final HeatRecipeCapability
			HEAT  = HeatRecipeCapability.CAP;

	public static void init() {

		GTRegistries.RECIPE_CAPABILITIES.register(HEAT.name, HEAT);
	}
}
