package org.vaadin.mikael.rotaryknob.widgetset.client.ui;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Widget;
import com.vaadin.client.communication.RpcProxy;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.ui.AbstractFieldConnector;
import com.vaadin.shared.ui.Connect;

import org.vaadin.mikael.rotaryknob.RotaryKnob;

/**
 * The connector for the server side RotaryKnob component
 */

@Connect(RotaryKnob.class)
public class RotaryKnobConnector extends AbstractFieldConnector implements ValueChangeHandler<Double>{

	private static final long serialVersionUID = 4911347804135845281L;

	RotaryKnobServerRpc rpc = RpcProxy.create(RotaryKnobServerRpc.class, this);
	
	@Override
	protected void init() {
	    super.init();
	    
	    // Use a valuechangehandler to listen to changes from the client side widget
	    getWidget().addValueChangeHandler(this);
	}
	
	@Override
	protected Widget createWidget() {
        // GWT.create lets deferred binding substitute another VRotaryKnob implementation.
        return GWT.create(VRotaryKnob.class);
    }
	
	@Override
	public VRotaryKnob getWidget() {
	    return (VRotaryKnob) super.getWidget();
	}
	
	@Override
	public RotaryKnobSharedState getState() {
	    return (RotaryKnobSharedState) super.getState();
	}
	
    @Override
    public void onStateChanged(StateChangeEvent stateChangeEvent) {
        super.onStateChanged(stateChangeEvent);
        
		// Update the properties of the client side component
        getWidget().setImmediateMode(getState().immediateMode);
        // Range, resolution and size are pushed before the value, so the value is always set after
        // them.
        getWidget().setSize(getState().size);
        getWidget().setMin(getState().min);
        getWidget().setMax(getState().max);
        getWidget().setResolution(getState().resolution);
        
        // NOTE! Don't fire events when setting the value!
    	getWidget().setValue(getState().value, false);
    }

	/**
	 * Listen to value change events from the client side widget and call the 
	 * server Rpc method when one occurs. That's all we do, actually :)
	 */
	@Override
	public void onValueChange(ValueChangeEvent<Double> event) {
		// Server-pushed values are set with events suppressed, so only widget-originated changes
		// reach this call and nothing echoes back to the server.
		rpc.valueChanged(event.getValue());
	}
}
