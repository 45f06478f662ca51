// Stand-in for KubeJS's RecipeJS.
package dev.latvian.mods.kubejs.recipe;

public class RecipeJS {
}
