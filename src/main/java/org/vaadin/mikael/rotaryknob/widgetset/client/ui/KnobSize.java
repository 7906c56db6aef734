package org.vaadin.mikael.rotaryknob.widgetset.client.ui;

/**
 * This enum lists the valid sizes for the RotaryKnob components.
 * It is used by the server side component to set the initial size and
 * by the client side component to set the size on the DOM.
 */
public enum KnobSize {
	/**
	 * Each constant carries the lowercase style name that the client widget applies.
	 */
	SMALL ("small"),
	NORMAL ("normal"),
	LARGE ("large");
	
	private String styleName;
	
	KnobSize(String styleName) {
		this.styleName = styleName;
	}
	
	public String getStyleName() {
		return styleName;
	}
}
