package org.vaadin.mikael.rotaryknob;

import com.vaadin.data.Property;
import com.vaadin.server.Page;
import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.Button;
import com.vaadin.ui.Label;
import com.vaadin.ui.Panel;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import org.vaadin.mikael.rotaryknob.widgetset.client.ui.KnobSize;

@SuppressWarnings("serial")
public class RotaryknobApplication extends UI implements Button.ClickListener {

	private static final long serialVersionUID = -2669233938099760692L;
	
	Label label;
	String labelPrefix = "Knob value is ";
	RotaryKnob knob;
	Button button;
	
    @Override
    public void init(VaadinRequest request) {
    	
    	Panel demoPanel = new Panel("RotaryKnob Demo Application");

    	
    	// Add a button that sets the value of the knob
    	button = new Button("Set knob value to 30");
    	// The UI itself is the listener, so buttonClick below handles this button.
    	button.addClickListener(this);
    	
    	// Add a knob
    	knob = new RotaryKnob("Rotate me!", 1, 100, 0);
    	
    	// Add a label
    	label = new Label(labelPrefix+knob.getValue());
    	
    	// We need to make the knob immediate so that the value changes
    	// are send to the server immediately
    	knob.setImmediate(true);
    	
    	// Listen for changes in the knob value and update the label when one occurs
    	knob.addValueChangeListener(new Property.ValueChangeListener() {
			
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				// Reads the knob directly rather than the event, and uses the same prefix as the
				// initial label text.
				label.setValue(labelPrefix + knob.getValue());
			}
		});
    	
    	// Make the knob large
    	knob.setSize(KnobSize.LARGE);
    	
        // Build the layout
    	VerticalLayout layout = new VerticalLayout();
        layout.setSpacing(true);
        layout.setMargin(true);
        
        // Components stack in the order they are added: knob, then its label, then the button.
        layout.addComponent(knob);
        layout.addComponent(label);
        layout.addComponent(button);
        
        demoPanel.setContent(layout);
        
        VerticalLayout mainLayout = new VerticalLayout();
        mainLayout.setMargin(true);
        mainLayout.addComponent(demoPanel);
        
        // Page.getCurrent() is tied to the current request, and init runs within one.
        Page.getCurrent().setTitle("RotaryKnob Demo");
        setContent(mainLayout);
    }

    /**
     * This is just to demostrate that we can set the knob value from the server as well.
     * Not very useful, though.
     */
	@Override
	public void buttonClick(Button.ClickEvent event) {
		try {
			// 30 lies inside the 1 to 100 range set in init, so this catch only matters if that
			// range changes.
			knob.setValue(30d);
		} catch (RotaryKnob.ValueOutOfBoundsException e) {
			e.printStackTrace();
		}
	}

}
