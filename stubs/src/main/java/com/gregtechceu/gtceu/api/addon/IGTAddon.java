// Stand-in for GT's IGTAddon.
package com.gregtechceu.gtceu.api.addon;

import com.gregtechceu.gtceu.api.addon.events.KJSRecipeKeyEvent;

/**
 * Lacks GTCEu's abstract addon methods, such as getRegistrate.
 */
public interface IGTAddon {

    default void registerRecipeCapabilities() {
    }

    default void registerRecipeKeys(KJSRecipeKeyEvent event) {
    }
}
