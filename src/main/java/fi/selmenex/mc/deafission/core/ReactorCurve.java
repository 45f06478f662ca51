package fi.selmenex.mc.deafission.core;

/**
 * Represents the reactor curve, run from a reactor's state.
 */
public class ReactorCurve
{
    private final ReactorCurveState _state;

    public ReactorCurve(ReactorCurveState state)
    {
        _state = state;
    }
}
