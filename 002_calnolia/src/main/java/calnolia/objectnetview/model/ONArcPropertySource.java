/*
 * Exposes an arc's weight to the Eclipse properties view as one editable text property. Values
 * pass as strings: the getter turns the int weight into text, and the setter parses the text back
 * and writes it to the arc.
 */
package calnolia.objectnetview.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import calnolia.model.NumberCellEditorValidator;

import zenronor.ONArc;

public class ONArcPropertySource implements IPropertySource {
	
	public static final int ID_WEIGHT = 1;

	private static final IPropertyDescriptor[] descriptors;
	static {
        PropertyDescriptor weightProp = new TextPropertyDescriptor(ID_WEIGHT, "weight");
        weightProp.setValidator(NumberCellEditorValidator.instance(true));
        descriptors = new IPropertyDescriptor[] { weightProp };
    }
	
	private ONArc onArc;
	
	public ONArcPropertySource(ONArc onArc) {
		this.onArc = onArc;
	}
	
	@Override
	public Object getPropertyValue(Object id) {
		// The id must be an Integer; unknown ids give null.
		switch ((Integer) id) {
	        case ID_WEIGHT: return Integer.valueOf(onArc.getWeight()).toString();
	        default:
	            	return null;
		}
	}

	@Override
	public void setPropertyValue(Object id, Object value) {
		switch ((Integer) id) {
	        // Integer.valueOf throws NumberFormatException for text that is not an int.
	        case ID_WEIGHT: onArc.setWeight(Integer.valueOf((String)value)); break;
	        default:
    	}
	}

	@Override
	public Object getEditableValue() {
		return onArc;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return descriptors;
	}
	
	@Override
	public void resetPropertyValue(Object propName) {}

	/**
	 * Always reports not set, and reset above does nothing.
	 */
	@Override
	public boolean isPropertySet(Object propName) {
		return false;
	}
	
	/**
	 * Needs both source and target set, and gives output such as ONArc(p1,2,t1).
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("ONArc(").append(onArc.getSource().getName())
			.append(",").append(onArc.getWeight()).append(",").append(onArc.getTarget().getName()).append(")")
			.toString();
	}
	
}
