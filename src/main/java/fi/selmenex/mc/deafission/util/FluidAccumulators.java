/*
 * Keeps a running double per fluid, circuit and color key, where an absent key reads as 0.0.
 * accumulate hands back whole units and keeps only the fractional remainder, while get, set and
 * add work on the raw stored value.
 */
package fi.selmenex.mc.deafission.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public class FluidAccumulators {

    public final Map<FluidCircuitColor, Double> data = new HashMap<>();

    /**
     * Adds value to the stored fraction, stores the remainder below one and returns the truncated
     * whole part; for example, stored 0.6 plus 1.7 gives 2.3, so 2 is returned and about 0.3 is
     * kept.
     */
    public int accumulate(FluidCircuitColor key, double value) {
        assert value >= 0 : "NotImplemented: negative accumulation";
        var fraction = data.getOrDefault(key, 0.0);
        var newTotal = fraction + value;

        data.put(key, newTotal % 1);

        return (int) newTotal;
    }

    public double get(FluidCircuitColor key) {
        return data.getOrDefault(key, 0.0);
    }

    public double set(FluidCircuitColor key, double amount) {
        data.put(key, amount);

        return amount;
    }

    public double add(FluidCircuitColor key, double amount) {
        var current = data.getOrDefault(key, 0.0);

        return set(key, current + amount);
    }

    public void serialize(CompoundTag tag) {

    }

    public void deserialize(CompoundTag tag) {

    }
}
