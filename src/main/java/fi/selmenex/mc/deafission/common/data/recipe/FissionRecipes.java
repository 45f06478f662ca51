/*
 * Registers the serializer and the recipe type for both component recipe kinds, and clears both
 * component caches when the config is reloaded.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.gregtechceu.gtceu.api.registry.GTRegistries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.registries.ForgeRegistries;

public class FissionRecipes {
    public static void register() {
        // Each kind registers its serializer and its type under the same ID; the Hb cache fills
        // from recipes of that type.
        GTRegistries.register(BuiltInRegistries.f_256769_, FrComponentRecipe.Type.ID, FrComponentRecipe.Serializer.INSTANCE);
        ForgeRegistries.RECIPE_TYPES.register(FrComponentRecipe.Type.ID, FrComponentRecipe.Type.INSTANCE);

        GTRegistries.register(BuiltInRegistries.f_256769_, HbComponentRecipe.Type.ID, HbComponentRecipe.Serializer.INSTANCE);
        ForgeRegistries.RECIPE_TYPES.register(HbComponentRecipe.Type.ID, HbComponentRecipe.Type.INSTANCE);
    }

    public static void onConfigReloaded() {
        FrComponentRecipe.Cache.clear();
        HbComponentRecipe.Cache.clear();
    }
}
