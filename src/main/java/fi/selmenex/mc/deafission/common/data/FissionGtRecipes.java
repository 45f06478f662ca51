/*
 * Registers the aux exchanger recipe type and defines the heat battery's two fixed fluid recipes.
 * The import turns 160 mB of steam into 1 mB of distilled water and stores 1600 HU. The export
 * turns 1 mB of water back into 160 mB of steam and takes 1600 HU. Each recipe is filed in an
 * immutable map under its input fluid and circuit, and callers read these maps through the two
 * getters.
 */
package fi.selmenex.mc.deafission.common.data;

import com.gregtechceu.gtceu.api.recipe.GTRecipeType;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.gregtechceu.gtceu.common.data.GTRecipeTypes;

import fi.selmenex.mc.deafission.core.hb.HbExportRecipe;
import fi.selmenex.mc.deafission.core.hb.HbImportRecipe;
import fi.selmenex.mc.deafission.util.FluidCircuit;

import java.util.Map;

import net.minecraftforge.fluids.FluidStack;

public class FissionGtRecipes {

    /**
     * Registered during static initialisation, so the type exists as soon as this class is loaded.
     */
    public static final GTRecipeType AUX_EXCHANGER = GTRecipeTypes.register("aux_exchanger", GTRecipeTypes.MULTIBLOCK);

    // Steam gives its heat to the battery and condenses; cold water takes it back as steam.
    private static final HbImportRecipe STEAM_IMPORT = new HbImportRecipe(null,
            new FluidStack(GTMaterials.Steam.getFluid(), 160),
            new FluidStack(GTMaterials.DistilledWater.getFluid(), 1), 200, 1600);

    /**
     * Per the battery curve tests, the export runs only while the battery is hotter than 150°.
     */
    private static final HbExportRecipe STEAM_EXPORT = new HbExportRecipe(null,
            new FluidStack(GTMaterials.DistilledWater.getFluid(), 1),
            new FluidStack(GTMaterials.Steam.getFluid(), 160), 150, 1600);

    /**
     * Map.of gives an immutable map and rejects duplicate keys, so two recipes with the same fluid
     * and circuit fail when the class loads.
     */
    private static final Map<FluidCircuit, HbImportRecipe> _hbImportRecipes =
            Map.of(new FluidCircuit(STEAM_IMPORT.input().getFluid(), STEAM_IMPORT.circuit()), STEAM_IMPORT);

    private static final Map<FluidCircuit, HbExportRecipe> _hbExportRecipes =
            Map.of(new FluidCircuit(STEAM_EXPORT.input().getFluid(), STEAM_EXPORT.circuit()), STEAM_EXPORT);

    public static Map<FluidCircuit, HbImportRecipe> getHbImportRecipes() {
        return _hbImportRecipes;
    }

    public static Map<FluidCircuit, HbExportRecipe> getHbExportRecipes() {
        return _hbExportRecipes;
    }
}
