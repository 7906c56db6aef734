/*
 * Carries the knob's value, bounds, resolution, size and immediate mode, which the connector
 * copies onto the widget whenever state changes.
 */
package org.vaadin.mikael.rotaryknob.widgetset.client.ui;

import com.vaadin.shared.AbstractFieldState;

/**
 * Shared state for the RotaryKnob
 */
public class RotaryKnobSharedState extends AbstractFieldState {

    private static final long serialVersionUID = 5862699388558340424L;
    /**
     * Boxed, so it starts as null until a value is set.
     */
    public Double value;
    public double min = 0;
    public double max = 100;
    public int resolution = 0;
    public KnobSize size = KnobSize.NORMAL;
	public VRotaryKnob.ImmediateMode immediateMode = VRotaryKnob.ImmediateMode.NONE;
}
