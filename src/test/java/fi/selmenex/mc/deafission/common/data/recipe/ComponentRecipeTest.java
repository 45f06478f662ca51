/*
 * Checks the mod's block component recipes. Heat battery component recipes from the data files
 * reach the recipe manager and a per-block cache. Both heat battery and reactor component recipes
 * survive a write to and read from a network buffer, and reactor ones are also parsed from JSON. A
 * reactor recipe that lacks its block field must fail with a JSON syntax error.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import fi.selmenex.mc.deafission.FissionMod;
import fi.selmenex.mc.deafission.TestWorld;
import fi.selmenex.mc.deafission.core.c2.fr.EfficiencyComponent;
import fi.selmenex.mc.deafission.core.c2.hb.ThermalStorageComponent;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ComponentRecipeTest {

    @Test
    void dataRecipesLoadIntoTheCacheAndSurviveTheNetwork() {
        var recipes = TestWorld.HOST.recipes.m_44013_(HbComponentRecipe.Type.INSTANCE);
        HbComponentRecipe iron = recipes.stream().filter(r -> r.id().equals(FissionMod.id("thermal_iron_block"))).findFirst().orElseThrow();
        // The cache is filled from a level's recipes before getComponents is asked about a block.
        HbComponentRecipe.Cache.ensureLoaded(new TestWorld(0).level);

        // The data provides exactly two heat battery component recipes.
        assertEquals(2, recipes.size());
        assertEquals(new ThermalStorageComponent(Blocks.f_50075_, 500, 100), iron.component());
        assertEquals(List.of(iron.component()), HbComponentRecipe.Cache.getComponents(Blocks.f_50075_));
        // A block with no component recipe yields an empty list, not null.
        assertEquals(List.of(), HbComponentRecipe.Cache.getComponents(Blocks.f_50041_));

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        HbComponentRecipe.Serializer.INSTANCE.m_6178_(buf, iron);
        // Writing and then reading under the same id gives back an equal recipe.
        assertEquals(iron, HbComponentRecipe.Serializer.INSTANCE.m_8005_(iron.id(), buf));
    }

    @Test
    void reactorComponentRecipesReadJsonAndSurviveTheNetwork() {
        // Loads the mod so that the blocks and the serializer are registered before parsing.
        assertNotNull(TestWorld.HOST);
        // A minimal reactor component: a block, a component type name and a data object holding
        // its value.
        var json = JsonParser.parseString("""
                {"type": "deafission:component_fr", "block": "minecraft:emerald_block",
                 "componentType": "EFFICIENCY", "data": {"value": 0.05}}""").getAsJsonObject();
        FrComponentRecipe recipe = FrComponentRecipe.Serializer.INSTANCE.m_6729_(FissionMod.id("emerald"), json);

        assertEquals(new EfficiencyComponent(Blocks.f_50268_, 0.05), recipe.component());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        FrComponentRecipe.Serializer.INSTANCE.m_6178_(buf, recipe);
        assertEquals(recipe, FrComponentRecipe.Serializer.INSTANCE.m_8005_(recipe.id(), buf));

        json.remove("block");
        // Without the block key, parsing throws JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> FrComponentRecipe.Serializer.INSTANCE.m_6729_(FissionMod.id("bad"), json));
    }
}
