// Stand-in for Minecraft's RecipeManager: loads data recipes through the serializer named by their "type".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class RecipeManager {

    private final Map<RecipeType<?>, List<Recipe<?>>> recipes = new HashMap<>();

    public Recipe<?> load(ResourceLocation id, JsonObject json) {
        // Nothing checks for an unknown type here, where Minecraft throws JsonSyntaxException
        // naming it.
        RecipeSerializer<?> serializer = BuiltInRegistries.f_256769_.getValue(ResourceLocation.parse(GsonHelper.m_13906_(json, "type")));
        Recipe<?> recipe = serializer.m_6729_(id, json);
        recipes.computeIfAbsent(recipe.m_6671_(), t -> new ArrayList<>()).add(recipe);
        return recipe;
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
        return (List<T>) List.copyOf(recipes.getOrDefault(type, List.of()));
    }
}
