package org.vaadin.mikael.rotaryknob.widgetset.client.ui;

import com.vaadin.shared.communication.ServerRpc;

/**
 * RPC call interface for the RotaryKnob
 */
public interface RotaryKnobServerRpc extends ServerRpc {
    /**
     * A primitive double, so the client never sends null here.
     */
    public void valueChanged(double value);
}
