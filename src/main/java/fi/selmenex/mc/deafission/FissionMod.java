/*
 * Forge constructs this entry point for the mod. It registers the config spec, runs the init calls
 * of the recipe, sound, tag and machine classes, and adds tag data generators to the shared
 * registrate GR; id builds resource locations in the mod's namespace.
 */
package fi.selmenex.mc.deafission;

import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import com.tterrag.registrate.providers.ProviderType;

import fi.selmenex.mc.deafission.client.FissionSounds;
import fi.selmenex.mc.deafission.common.data.FissionMachines;
import fi.selmenex.mc.deafission.common.data.FissionTags;
import fi.selmenex.mc.deafission.common.data.recipe.FissionRecipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(FissionMod.MOD_ID)
public class FissionMod {

    public static final String MOD_ID = "deafission";

    public static final GTRegistrate GR = GTRegistrate.create(MOD_ID);

    public FissionMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        FissionRecipes.register();
        FissionSounds.init();
        FissionTags.init();
        // FissionMachines.init has an empty body; calling it loads the class, so its machine
        // definitions register through GR.
        FissionMachines.init();

        GR.addDataGenerator(ProviderType.ITEM_TAGS, FissionTags::initItem);
        GR.addDataGenerator(ProviderType.BLOCK_TAGS, FissionTags::initBlock);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
