/*
 * Sums reactor component values into separate heat, efficiency and throttle totals. Each add
 * returns a new record with only the matching total raised, so a sum is built by chaining calls
 * from Zero. A null typed component returns this instance unchanged. The IReactorComponent
 * overload picks the typed overload by runtime class.
 */
package fi.selmenex.mc.deafission.core.components;

import fi.selmenex.mc.deafission.core.c2.fr.IReactorComponent;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.FieldsAreNonnullByDefault;
import net.minecraft.MethodsReturnNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public record ComponentTotals(double heat, double efficiency, double throttle) {
    public ComponentTotals add(@Nullable final HeatComponent comp) {
        if (comp == null) {
            return this;
        }
        return new ComponentTotals(this.heat + comp.value(), this.efficiency, this.throttle);
    }

    public ComponentTotals add(@Nullable final EfficiencyComponent comp) {
        if (comp == null) {
            return this;
        }
        return new ComponentTotals(this.heat, this.efficiency + comp.value(), this.throttle);
    }

    public ComponentTotals add(@Nullable final ThrottleComponent comp) {
        if (comp == null) {
            return this;
        }
        return new ComponentTotals(this.heat, this.efficiency, this.throttle + comp.value());
    }

    /**
     * Starting point for a sum: Zero plus heat components valued 2.5 and 1.0 gives heat 3.5, with
     * efficiency and throttle left at 0.
     */
    public static ComponentTotals Zero = new ComponentTotals(0.0, 0.0, 0.0);
    public ComponentTotals add(IReactorComponent c) {
        if (c instanceof HeatComponent ch) {
            return this.add(ch);
        } else if (c instanceof EfficiencyComponent eh) {
            return this.add(eh);
        } else if (c instanceof ThrottleComponent th) {
            return this.add(th);
        } else {
            // Any other implementation is rejected, with its component type as the message.
            throw new IllegalArgumentException(c.getComponentType().toString());
        }
    }
}
