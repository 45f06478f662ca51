/*
 * Data-only recipe that binds a block to a heat component, so components come from recipe data and
 * sync to clients. The Serializer builds the component from JSON or from a network buffer
 * according to its type name. It writes the component back in the field order that the buffer
 * reader expects. The Cache indexes every loaded recipe of this type by block. ensureLoaded must
 * run before getComponents, and clear empties the index so that the next ensureLoaded rebuilds it.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.google.gson.JsonObject;

import fi.selmenex.mc.deafission.FissionMod;
import fi.selmenex.mc.deafission.core.c2.hb.IHbComponent;
import fi.selmenex.mc.deafission.core.c2.hb.ThermalStorageComponent;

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
public record HbComponentRecipe(ResourceLocation id, IHbComponent component) implements Recipe<SimpleContainer> {
    /**
     * Returns false for any container and yields empty stacks below, so the recipe is never
     * crafted; it only carries its component.
     */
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

    public static class Serializer implements RecipeSerializer<HbComponentRecipe> {
        public static final HbComponentRecipe.Serializer INSTANCE = new HbComponentRecipe.Serializer();

        /**
         * Expects a block ID string, a componentType that exactly names an IHbComponent.Type
         * constant, and a data object. A null block lookup makes requireNonNull throw, and an
         * unknown type name makes valueOf throw IllegalArgumentException.
         */
        @Override
        public HbComponentRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Block block = Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(GsonHelper.m_13906_(json, "block"))));
            IHbComponent.Type type = IHbComponent.Type.valueOf(GsonHelper.m_13906_(json,"componentType"));
            JsonObject dataJson = GsonHelper.m_13930_(json, "data");
            return new HbComponentRecipe(id, makeComponent(block, type, dataJson));
        }


        @Override
        public HbComponentRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            Block block = buf.readRegistryIdUnsafe(ForgeRegistries.BLOCKS);
            // The type name is read with a 30-character limit, the same limit used when it is
            // written.
            IHbComponent.Type type = IHbComponent.Type.valueOf(buf.m_130136_(30));
            return new HbComponentRecipe(id, makeComponent(block, type, buf));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, HbComponentRecipe recipe) {
            buf.writeRegistryIdUnsafe(ForgeRegistries.BLOCKS, recipe.component.block());
            buf.m_130072_(recipe.component.getComponentType().name(), 30);
            writeComponentData(recipe.component, buf);
        }

        /**
         * Writes temperature and then capacity; the buffer version of makeComponent reads the two
         * doubles in this same order, so the two methods must change together.
         */
        private void writeComponentData(IHbComponent component, FriendlyByteBuf buf) {
            switch (component.getComponentType()) {
                case THERMAL -> buf.writeDouble(((ThermalStorageComponent) component).temperature()).writeDouble(((ThermalStorageComponent) component).capacity());
            }
        }

        private IHbComponent makeComponent(Block block, IHbComponent.Type type, JsonObject data) {
            return switch (type) {
                // For THERMAL, data must hold numeric temperature and capacity fields; a missing
                // field makes getAsJsonPrimitive return null, and getAsDouble then throws
                // NullPointerException.
                case THERMAL -> new ThermalStorageComponent(block, data.getAsJsonPrimitive("temperature").getAsDouble(), data.getAsJsonPrimitive("capacity").getAsDouble());
            };
        }

        private IHbComponent makeComponent(Block block, IHbComponent.Type type, FriendlyByteBuf data) {
            return switch (type) {
                // Java evaluates the arguments left to right, so the first double becomes
                // temperature and the second capacity, matching writeComponentData.
                case THERMAL -> new ThermalStorageComponent(block, data.readDouble(), data.readDouble());
            };
        }
    }

    public static class Type implements RecipeType<HbComponentRecipe> {
        public static final ResourceLocation ID = FissionMod.id("component_hb");
        public static final Type INSTANCE = new Type();

        /**
         * The private constructor keeps INSTANCE the only type object; getType returns it and
         * FissionRecipes registers it.
         */
        private Type() {}

        @Override
        public String toString() {
            return ID.toString();
        }
    }

    public static class Cache {
        /**
         * Null until the first ensureLoaded and again after clear; calling getComponents while it
         * is null throws NullPointerException.
         */
        private static Map<Block, List<IHbComponent>> _mapping;

        public static List<IHbComponent> getComponents(Block block) {
            // A block with no recipe gets an empty list, and callers cannot modify the returned
            // view.
            return Collections.unmodifiableList(_mapping.getOrDefault(block, List.of()));
        }

        static void clear() {
            _mapping = null;
        }

        public static void ensureLoaded(Level level) {
            if (_mapping == null) {
                load(level.m_7465_());
            }
        }

        private static void load(RecipeManager rm) {
            Map<Block, List<IHbComponent>> mapping = new HashMap<>();
            for (HbComponentRecipe r : rm.m_44013_(HbComponentRecipe.Type.INSTANCE)) {
                IHbComponent c = r.component();
                // Several recipes for the same block are all kept in that block's list rather than
                // replacing one another.
                mapping.computeIfAbsent(c.block(), k -> new ArrayList<>()).add(c);
            }
            // The field is assigned only after the whole map is built.
            _mapping = mapping;
        }
    }

}
