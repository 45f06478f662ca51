package fi.selmenex.mc.deafission.util;

/// Accumulates non-negative values, handing out whole units and keeping the fractional remainder.
///
/// Not thread-safe!
public final class FractionAccumulator {
    private double _fraction;

    public FractionAccumulator(double fraction) {
        _fraction = fraction;
    }

    public int accumulate(double value) {
        assert value >= 0 : "NotImplemented: negative accumulation";

        var newTotal = _fraction + value;
        _fraction = newTotal % 1;
        return (int) newTotal;
    }

    public double getFraction() {
        return _fraction;
    }
}
