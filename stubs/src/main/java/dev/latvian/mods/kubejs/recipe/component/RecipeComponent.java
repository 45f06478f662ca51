// Stand-in for KubeJS's RecipeComponent: reads a value of a script's recipe and writes it as JSON.
package dev.latvian.mods.kubejs.recipe.component;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.typings.desc.DescriptionContext;
import dev.latvian.mods.kubejs.typings.desc.TypeDescJS;

public interface RecipeComponent<T> {

    ComponentRole role();

    Class<?> componentClass();

    JsonElement write(RecipeJS recipe, T value);

    T read(RecipeJS recipe, Object from);

    TypeDescJS constructorDescription(DescriptionContext ctx);
}
