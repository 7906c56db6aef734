package org.vaadin.mikael.rotaryknob;

import com.vaadin.ui.AbstractField;

import org.vaadin.mikael.rotaryknob.widgetset.client.ui.KnobSize;
import org.vaadin.mikael.rotaryknob.widgetset.client.ui.RotaryKnobServerRpc;
import org.vaadin.mikael.rotaryknob.widgetset.client.ui.RotaryKnobSharedState;

/**
 * A field whose value the user sets by turning a knob between min and max
 */
public class RotaryKnob extends AbstractField<Double> {

	private static final long serialVersionUID = 3147245618212375071L;

	/**
	 * Thrown when the knob is given a value outside its range
	 */
	@SuppressWarnings("serial")
	public static class ValueOutOfBoundsException extends RuntimeException {
		public ValueOutOfBoundsException(Double value) {
			super("Value " + value + " is outside the range of the knob");
		}
	}

	/**
	 * The resolution is the number of decimals. The value starts at min.
	 */
	public RotaryKnob(String caption, double min, double max, int resolution) {
		setCaption(caption);
		getState().min = min;
		getState().max = max;
		getState().resolution = resolution;
		// The range goes into the state first, because setValue checks the value against it.
		setValue(min);

		// Values turned on the client side widget
		registerRpc(new RotaryKnobServerRpc() {
			@Override
			public void valueChanged(double value) {
				// A value from the client outside the range throws here as well. The client
				// already shows it, so no repaint is asked for.
				setValue(value, true);
			}
		});
	}

	@Override
	public Class<? extends Double> getType() {
		return Double.class;
	}

	@Override
	protected RotaryKnobSharedState getState() {
		return (RotaryKnobSharedState) super.getState();
	}

	@Override
	protected void setValue(Double newValue, boolean repaintIsNotNeeded) {
		// Both bounds are inclusive. A null value fails on unboxing with a NullPointerException
		// before any check.
		if (newValue < getState().min || newValue > getState().max) {
			throw new ValueOutOfBoundsException(newValue);
		}
		super.setValue(newValue, repaintIsNotNeeded);
	}

	/**
	 * Every value the field takes is sent to the client side widget
	 */
	@Override
	protected void setInternalValue(Double newValue) {
		super.setInternalValue(newValue);
		// The state value always follows the field's value, including the start value set by the
		// constructor.
		getState().value = newValue;
	}

	public void setSize(KnobSize size) {
		getState().size = size;
	}
}
