package org.vaadin.mikael.rotaryknob.widgetset.client.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Widget;

/**
 * The client side widget: a knob whose pointer turns through 270 degrees, from min at lower
 * left to max at lower right, as the mouse is dragged round its centre
 */
public class VRotaryKnob extends Widget implements HasValue<Double> {

	/**
	 * In NONE a turn is reported once, when the mouse is released
	 */
	public enum ImmediateMode {
		NONE
	}

	private Element pointer = Document.get().createDivElement();
	private KnobSize size;
	private double min;
	private double max;
	private int resolution;
	private Double value;
	// The value when the drag began, null when none goes on
	private Double dragStartValue;

	public VRotaryKnob() {
		setElement(Document.get().createDivElement());
		setStylePrimaryName("v-rotaryknob");
		pointer.setClassName("v-rotaryknob-pointer");
		getElement().appendChild(pointer);
		sinkEvents(Event.ONMOUSEDOWN | Event.ONMOUSEMOVE | Event.ONMOUSEUP);
	}

	@Override
	public void onBrowserEvent(Event event) {
		switch (event.getTypeInt()) {
		case Event.ONMOUSEDOWN:
			event.preventDefault();
			// The drag goes on outside the element
			DOM.setCapture(getElement());
			// A non-null dragStartValue marks a drag in progress. With no value yet, the drag
			// counts as starting from min.
			dragStartValue = value == null ? min : value;
			turnTo(event);
			break;
		case Event.ONMOUSEMOVE:
			if (dragStartValue != null) {
				turnTo(event);
			}
			break;
		case Event.ONMOUSEUP:
			if (dragStartValue != null) {
				DOM.releaseCapture(getElement());
				// Only one event is sent per drag, and none if the knob ends where it began.
				ValueChangeEvent.fireIfNotEqual(this, dragStartValue, value);
				dragStartValue = null;
			}
		}
	}

	/**
	 * Sets the value from the mouse's angle about the centre, clockwise from twelve o'clock
	 */
	private void turnTo(Event event) {
		Document document = Document.get();
		// Page positions relative to the knob's centre, with x to the right and y downward.
		double x = event.getClientX() + document.getScrollLeft() - getAbsoluteLeft() - getOffsetWidth() / 2.0;
		double y = event.getClientY() + document.getScrollTop() - getAbsoluteTop() - getOffsetHeight() / 2.0;
		// Negating y makes twelve o'clock 0 degrees, with clockwise turns positive, in -180 to
		// 180. Example: straight left gives -90.
		double angle = Math.toDegrees(Math.atan2(x, -y));
		double scale = Math.pow(10, resolution);
		// Angle -135 gives min and 135 gives max. Example: min 1, max 100, resolution 0, angle 0
		// gives 50.5, which rounds to 51.
		double turned = Math.round((min + (angle + 135) / 270 * (max - min)) * scale) / scale;
		// Angles in the bottom gap go past the ends and are held at min or max. No event is fired
		// until the mouse is released.
		setValue(Math.max(min, Math.min(max, turned)), false);
	}

	public void setImmediateMode(ImmediateMode immediateMode) {
		// NONE, the only mode, is how this widget reports its turns
	}

	public void setSize(KnobSize size) {
		// Only the current size's dependent style stays on the element.
		if (this.size != null) {
			removeStyleDependentName(this.size.getStyleName());
		}
		this.size = size;
		addStyleDependentName(size.getStyleName());
	}

	public void setMin(double min) {
		this.min = min;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

	@Override
	public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Double> handler) {
		return addHandler(handler, ValueChangeEvent.getType());
	}

	@Override
	public Double getValue() {
		return value;
	}

	@Override
	public void setValue(Double value) {
		setValue(value, true);
	}

	@Override
	public void setValue(Double value, boolean fireEvents) {
		Double oldValue = this.value;
		this.value = value;
		double turned = value == null ? 0 : (value - min) / (max - min);
		// Turned 0 draws the pointer at -135 degrees and 1 at 135. A null value draws it at -135.
		pointer.getStyle().setProperty("transform", "rotate(" + (270 * turned - 135) + "deg)");
		if (fireEvents) {
			ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
		}
	}
}
