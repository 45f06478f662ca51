/*
 * Holds an immutable heat state in which energy equals temp times capacity. add and subtract
 * return a new instance with the energy clamped and the temperature recomputed. getMaxDrain and
 * getMaxStore give the energy that moving to a target temperature would release or absorb.
 */
package fi.selmenex.mc.deafission.api;

import net.minecraft.util.Mth;

public record HeatInfo(double temp, double tempMax, double capacity, double energy) {

    /**
     * Energy is capacity times the temperature drop. For example, temp 500, target 300 and
     * capacity 4 give 800, and the result is 0 when temp is already at or below the target.
     */
    public double getMaxDrain(double tempTarget) {
        if (temp <= tempTarget)
            return 0;
        double dt = temp - tempTarget;
        return capacity * dt;
    }

    public double getMaxStore(double tempTarget) {
        if (temp >= tempTarget)
            return 0;
        double dt = tempTarget - temp;
        return capacity * dt;
    }

    /**
     * Keeps energy between 0 and tempMax * capacity, then sets temp to energy / capacity, so
     * capacity must be nonzero. For example, capacity 2, tempMax 100 and energy 250 become energy
     * 200 at temp 100.
     */
    private HeatInfo setEnergy(double energy) {
        energy = Mth.m_14008_(energy, 0.0, tempMax * capacity);
        return new HeatInfo(energy / capacity, tempMax, capacity, energy);
    }

    public HeatInfo add(double other) {
        return setEnergy(energy + other);
    }

    public HeatInfo subtract(double other) {
        return setEnergy(energy - other);
    }
}
