// Stand-in for GT's KJSRecipeKeyEvent: the KubeJS keys of recipe capabilities.
package com.gregtechceu.gtceu.api.addon.events;

import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;
import com.gregtechceu.gtceu.integration.kjs.recipe.components.ContentJS;
import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class KJSRecipeKeyEvent {

    private final Map<RecipeCapability<?>, Pair<ContentJS<?>, ContentJS<?>>> registeredKeys = new HashMap<>();

    public void registerKey(RecipeCapability<?> capability, Pair<ContentJS<?>, ContentJS<?>> keys) {
        registeredKeys.put(capability, keys);
    }

    public Map<RecipeCapability<?>, Pair<ContentJS<?>, ContentJS<?>>> getRegisteredKeys() {
        return registeredKeys;
    }
}
