/*
 * Defines a data recipe that binds a block to one reactor component, heat, efficiency or throttle,
 * carrying a single number. It is never crafted: it matches no container and yields empty stacks.
 * The serializer builds the component from JSON or from the network through one factory, and
 * writes it back in the order it reads it. Cache turns all such recipes from a level's recipe
 * manager into a static block-to-components map, which ensureLoaded builds lazily and clear drops;
 * getComponents needs ensureLoaded to have run since the last clear.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.google.gson.JsonObject;

import fi.selmenex.mc.deafission.FissionMod;
import fi.selmenex.mc.deafission.core.c2.fr.EfficiencyComponent;
import fi.selmenex.mc.deafission.core.c2.fr.HeatComponent;
import fi.selmenex.mc.deafission.core.c2.fr.IReactorComponent;
import fi.selmenex.mc.deafission.core.c2.fr.ThrottleComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
@MethodsReturnNonnullByDefault
public record FrComponentRecipe(ResourceLocation id, IReactorComponent component) implements Recipe<SimpleContainer> {
    @Override
    public boolean m_5818_(SimpleContainer inv, Level level) {
        return false;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer inv, RegistryAccess r) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess r) {
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    public static class Serializer implements RecipeSerializer<FrComponentRecipe> {
        public static final FrComponentRecipe.Serializer INSTANCE = new FrComponentRecipe.Serializer();

        /**
         * Expects a block id under block, an enum constant name under componentType and an object
         * data holding value, e.g. {"block": "minecraft:stone", "componentType": "HEAT", "data":
         * {"value": 1.5}}. The lowercase name heat fails, because valueOf needs the exact constant
         * name and throws IllegalArgumentException.
         */
        @Override
        public FrComponentRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Block block = Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(GsonHelper.m_13906_(json, "block"))));
            IReactorComponent.Type type = IReactorComponent.Type.valueOf(GsonHelper.m_13906_(json, "componentType"));
            JsonObject dataJson = GsonHelper.m_13930_(json, "data");
            // A data object without value makes getAsJsonPrimitive return null, so getAsDouble
            // throws.
            return new FrComponentRecipe(id, makeComponent(block, type, dataJson.getAsJsonPrimitive("value").getAsDouble()));
        }

        @Override
        public FrComponentRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            Block block = buf.readRegistryIdUnsafe(ForgeRegistries.BLOCKS);
            IReactorComponent.Type type = IReactorComponent.Type.valueOf(buf.m_130136_(30));
            return new FrComponentRecipe(id, makeComponent(block, type, buf.readDouble()));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, FrComponentRecipe recipe) {
            buf.writeRegistryIdUnsafe(ForgeRegistries.BLOCKS, recipe.component.block());
            buf.m_130072_(recipe.component.getComponentType().name(), 30);
            // Each type is cast to its own component class to reach value, so a component whose
            // type does not match its class throws ClassCastException. A new Type constant needs a
            // case here and in makeComponent.
            buf.writeDouble(switch (recipe.component.getComponentType()) {
                case HEAT -> ((HeatComponent) recipe.component).value();
                case EFFICIENCY -> ((EfficiencyComponent) recipe.component).value();
                case THROTTLE -> ((ThrottleComponent) recipe.component).value();
            });
        }

        private IReactorComponent makeComponent(Block block, IReactorComponent.Type type, double value) {
            return switch (type) {
                case HEAT -> new HeatComponent(block, value);
                case EFFICIENCY -> new EfficiencyComponent(block, value);
                case THROTTLE -> new ThrottleComponent(block, value);
            };
        }
    }

    public static class Type implements RecipeType<FrComponentRecipe> {
        public static final ResourceLocation ID = FissionMod.id("component_fr");
        /**
         * This is the only instance, and its toString gives deafission:component_fr.
         */
        public static final Type INSTANCE = new Type();

        private Type() {}

        @Override
        public String toString() {
            return ID.toString();
        }
    }

    public static class Cache {
        /**
         * Null means not built yet, which ensureLoaded checks.
         */
        private static Map<Block, List<IReactorComponent>> _mapping;

        public static List<IReactorComponent> getComponents(Block block) {
            // A block with no component gives an empty list, and the returned list cannot be
            // modified.
            return Collections.unmodifiableList(_mapping.getOrDefault(block, List.of()));
        }

        static void clear() {
            _mapping = null;
        }

        /**
         * The map is static, so the first level to call this fills it for all levels; later calls
         * do nothing until clear.
         */
        public static void ensureLoaded(Level level) {
            if (_mapping == null) {
                load(level.m_7465_());
            }
        }

        private static void load(RecipeManager rm) {
            // The map is filled locally and assigned at the end. A block named by two recipes, say
            // HEAT and THROTTLE, gets both, in the order the manager lists them.
            Map<Block, List<IReactorComponent>> mapping = new HashMap<>();
            for (FrComponentRecipe r : rm.m_44013_(FrComponentRecipe.Type.INSTANCE)) {
                IReactorComponent c = r.component();
                mapping.computeIfAbsent(c.block(), k -> new ArrayList<>()).add(c);
            }
            _mapping = mapping;
        }
    }

}
