/*
 * Exposes a transition's name and x and y position to the Eclipse properties view. The getter
 * returns the name as is and the coordinates as decimal text. The setter writes a name directly
 * and parses coordinate text with Integer.valueOf.
 */
package calnolia.objectnetview.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

import calnolia.model.NumberCellEditorValidator;

import zenronor.ONTransition;

public class ONTransitionPropertySource implements IPropertySource {
	
	public static final int ID_NAME = 0;
	public static final int ID_X = 1;
	public static final int ID_Y = 2;

	private static final IPropertyDescriptor[] descriptors;
	static {
        // Plain PropertyDescriptors create no cell editor, so the view lists these values without
        // in-place editing, and the validators apply only where an editor exists.
        PropertyDescriptor nameProp = new PropertyDescriptor(ID_NAME, "name");
        PropertyDescriptor xProp = new PropertyDescriptor(ID_X, "x");
        xProp.setValidator(NumberCellEditorValidator.instance(false));
        PropertyDescriptor yProp = new PropertyDescriptor(ID_Y, "y");
        yProp.setValidator(NumberCellEditorValidator.instance(false));
        descriptors = new IPropertyDescriptor[] { nameProp, xProp, yProp };
    }
	
	private ONTransition onTransition;
	
	public ONTransitionPropertySource(ONTransition onTransition) {
		this.onTransition = onTransition;
	}
	
	@Override
	public Object getPropertyValue(Object id) {
		// The id must be an Integer; unknown ids give null.
		switch ((Integer) id) {
			case ID_NAME: return onTransition.getName();
	        case ID_X: return Integer.valueOf(onTransition.getX()).toString();
	        case ID_Y: return Integer.valueOf(onTransition.getY()).toString();
	        default:
	            	return null;
		}
	}

	@Override
	public void setPropertyValue(Object id, Object value) {
		switch ((Integer) id) {
        	case ID_NAME: onTransition.setName((String)value); break;
        	// Non-numeric text makes Integer.valueOf throw NumberFormatException.
        	case ID_X: onTransition.setX(Integer.valueOf((String)value)); break;
        	case ID_Y: onTransition.setY(Integer.valueOf((String)value)); break;
        	default:
    	}
	}

	@Override
	public Object getEditableValue() {
		return onTransition;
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
	 * Gives output such as ONTransition(t1,120,40).
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("ONTransition(").append(onTransition.getName())
			.append(",").append(onTransition.getX()).append(",").append(onTransition.getY()).append(")")
			.toString();
	}
	
}
