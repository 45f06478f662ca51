// Stand-in for GT's ContentJS: a KubeJS recipe key of a capability.
package com.gregtechceu.gtceu.integration.kjs.recipe.components;

import com.gregtechceu.gtceu.api.capability.recipe.RecipeCapability;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

public record ContentJS<T>(RecipeComponent<T> baseComponent, RecipeCapability<?> capability, boolean isOutput) {
}
