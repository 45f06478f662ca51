package fi.selmenex.mc.deafission;

import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;

import net.minecraft.resources.ResourceLocation;

public class FissionMod {

    public static final String MOD_ID = "deafission";

    public static final GTRegistrate GR = GTRegistrate.create(MOD_ID);

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
