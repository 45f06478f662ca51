/*
 * Immutable pair of a heat amount and a temperature, used as recipe content for the heat
 * capability. CODEC reads and writes the two values under the field names heat and temperature.
 * The nested Serializer gives that codec and the EMPTY default to the recipe content system.
 * Equality and hashing use both values, which lets MapHeatIngredient use ingredients as lookup
 * keys.
 */
package fi.selmenex.mc.deafission.common.data.recipe;

import com.gregtechceu.gtceu.api.recipe.content.IContentSerializer;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@FieldsAreNonnullByDefault
public class HeatIngredient {
    /**
     * Zero heat and zero temperature; HeatHatchMachine leaves a recipe's duration alone when its
     * temperature is 0.
     */
    public static final HeatIngredient EMPTY = new HeatIngredient(0, 0);
    public static final Codec<HeatIngredient> CODEC = RecordCodecBuilder.create((instance) -> instance
            .group(
                    Codec.DOUBLE.fieldOf("heat").forGetter(i -> i.heat),
                    Codec.DOUBLE.fieldOf("temperature").forGetter(i -> i.temperature)
            ).apply(instance, HeatIngredient::new));
    public final double heat, temperature;

    public HeatIngredient(double heat, double temperature) {
        this.heat = heat;
        this.temperature = temperature;
    }

    public HeatIngredient copy() {
        return new HeatIngredient(heat, temperature);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HeatIngredient other) {
            // Compares both values with ==, so two ingredients are equal only when heat and
            // temperature both match exactly.
            return heat == other.heat && temperature == other.temperature;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(heat, temperature);
    }

    @Override
    public String toString() {
        return "HeatIngredient{heat=" + heat + ", temperature=" + temperature + '}';
    }


    public static final class Serializer implements IContentSerializer<HeatIngredient> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        @Nullable
        public HeatIngredient of(Object o) {
            // Returns the same instance, not a copy; any other object yields null.
            if (o instanceof HeatIngredient ingredient) {
                return ingredient;
            }
            return null;
        }

        @Override
        public HeatIngredient defaultValue() {
            return HeatIngredient.EMPTY;
        }

        @Override
        public Class<HeatIngredient> contentClass() {
            return HeatIngredient.class;
        }

        @Override
        public Codec<HeatIngredient> codec() {
            return CODEC;
        }
    }
}
