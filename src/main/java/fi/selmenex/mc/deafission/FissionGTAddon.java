/*
 * Hooks the mod into GregTech's addon loading: GT calls registerRecipeCapabilities to register the
 * mod's recipe capabilities, and registerRecipeKeys to give KubeJS recipes a key for the heat
 * capability.
 */
package fi.selmenex.mc.deafission;

import com.gregtechceu.gtceu.api.addon.GTAddon;
import com.gregtechceu.gtceu.api.addon.IGTAddon;
import com.gregtechceu.gtceu.api.addon.events.KJSRecipeKeyEvent;
import com.mojang.datafixers.util.Pair;

import fi.selmenex.mc.deafission.common.data.FissionGtRecipeCapabilities;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeCapability;
import fi.selmenex.mc.deafission.common.data.recipe.HeatRecipeComponents;

@GTAddon
public class FissionGTAddon implements IGTAddon {

    @Override
    public void registerRecipeCapabilities() {
        FissionGtRecipeCapabilities.init();
    }

    @Override
    public void registerRecipeKeys(KJSRecipeKeyEvent event) {
        // The pair holds the input component first, then the output component.
        event.registerKey(HeatRecipeCapability.CAP, Pair.of(HeatRecipeComponents.HEAT_IN, HeatRecipeComponents.HEAT_OUT));
    }
}
