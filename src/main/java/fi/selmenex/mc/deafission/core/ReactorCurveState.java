package fi.selmenex.mc.deafission.core;

/**
 * State of a reactor that a {@link ReactorCurve} runs from.
 */
public class ReactorCurveState
{
}
