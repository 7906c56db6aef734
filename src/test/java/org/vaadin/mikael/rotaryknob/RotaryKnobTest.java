/*
 * Tests the knob built with range 1 to 100 and no decimals. A value that the client sends through
 * the RPC manager reaches the listeners and the shared state. Values just outside either bound are
 * refused, and the state keeps the starting value 1.
 */
package org.vaadin.mikael.rotaryknob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.vaadin.server.ServerRpcManager;
import com.vaadin.server.ServerRpcMethodInvocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.vaadin.mikael.rotaryknob.widgetset.client.ui.RotaryKnobServerRpc;

public class RotaryKnobTest {

	RotaryKnob knob = new RotaryKnob("Rotate me!", 1, 100, 0);

	@Test
	public void valueFromTheClientReachesStateAndListeners() throws Exception {
		List<Double> heard = new ArrayList<>();
		// The listener reads getValue when the event fires, so the recorded list shows the value
		// the field already holds at that moment.
		knob.addValueChangeListener(event -> heard.add(knob.getValue()));

		// The call that the connector sends when the user lets go of the knob
		ServerRpcMethodInvocation invocation = new ServerRpcMethodInvocation("knob",
				RotaryKnobServerRpc.class, "valueChanged", 1);
		invocation.setParameters(new Object[] { 67d });
		ServerRpcManager.applyInvocation(knob, invocation);

		assertEquals("[67.0]", heard.toString());
		assertEquals(67d, knob.getState().value, 0);
	}

	@Test
	public void valueOutsideTheRangeIsRefused() {
		for (double outside : new double[] { 0.5, 100.5 }) {
			try {
				knob.setValue(outside);
				fail(outside + " was taken");
			} catch (RotaryKnob.ValueOutOfBoundsException e) {
				// The range check throws before super.setValue, so setInternalValue never runs and
				// the state stays at min.
				assertEquals(1d, knob.getState().value, 0);
			}
		}
	}
}
