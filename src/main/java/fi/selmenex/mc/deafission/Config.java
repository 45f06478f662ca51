/*
 * Declares one common config flag, addDefaultRecipes, defaulting to true, and copies it into a
 * static field whenever Forge posts a config event on the mod bus. After storing the value, onLoad
 * reloads the configuration provider, then the recipe hooks, then the components, in that order.
 * Until the first event the static field reads false.
 */
package fi.selmenex.mc.deafission;

import fi.selmenex.mc.deafission.api.IFissionModConfiguration;
import fi.selmenex.mc.deafission.common.data.FissionComponents;
import fi.selmenex.mc.deafission.common.data.recipe.FissionRecipes;
import fi.selmenex.mc.deafission.core.configuration.DefaultConfigProvider;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = FissionMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue ADD_DEFAULT_RECIPES = BUILDER
            .define("addDefaultRecipes", true);

    /**
     * The FissionMod constructor registers this spec as the COMMON config.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean addDefaultRecipes;

    public static IFissionModConfiguration provider = new DefaultConfigProvider();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        addDefaultRecipes = ADD_DEFAULT_RECIPES.get();
        provider.reload();
        FissionRecipes.onConfigReloaded();
        FissionComponents.init();
    }
}
