/*
 * Exposes a place's name, token count and x and y position to the Eclipse properties view as text
 * properties. Numbers pass as strings: getPropertyValue formats the model's ints, and
 * setPropertyValue parses the edited text with Integer.valueOf and writes it straight to the
 * place. Ids 0 to 3 match the positions in the shared static descriptor array.
 */
package calnolia.objectnetview.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import calnolia.model.NumberCellEditorValidator;

import zenronor.ONPlace;

public class ONPlacePropertySource implements IPropertySource {
	
	public static final int ID_NAME = 0;
	public static final int ID_TOKENS = 1;
	public static final int ID_X = 2;
	public static final int ID_Y = 3;

	private static final IPropertyDescriptor[] descriptors;
	static {
        PropertyDescriptor nameProp = new TextPropertyDescriptor(ID_NAME, "name");
        PropertyDescriptor tokensProp = new TextPropertyDescriptor(ID_TOKENS, "tokens");
        // Tokens use the same validator setting as arc weight, while x and y use the other
        // setting.
        tokensProp.setValidator(NumberCellEditorValidator.instance(true));
        PropertyDescriptor xProp = new TextPropertyDescriptor(ID_X, "x");
        xProp.setValidator(NumberCellEditorValidator.instance(false));
        PropertyDescriptor yProp = new TextPropertyDescriptor(ID_Y, "y");
        yProp.setValidator(NumberCellEditorValidator.instance(false));
        descriptors = new IPropertyDescriptor[] { nameProp, tokensProp, xProp, yProp };
    }
	
	private ONPlace onPlace;
	
	public ONPlacePropertySource(ONPlace onPlace) {
		this.onPlace = onPlace;
	}
	
	@Override
	public Object getPropertyValue(Object id) {
		switch ((Integer) id) {
	        // The name is returned as is and may be null; the other values become decimal text.
	        case ID_NAME: return onPlace.getName();
	        case ID_TOKENS: return Integer.valueOf(onPlace.getTokens()).toString();
	        case ID_X: return Integer.valueOf(onPlace.getX()).toString();
	        case ID_Y: return Integer.valueOf(onPlace.getY()).toString();
	        default:
	            	return null;
		}
	}

	@Override
	public void setPropertyValue(Object id, Object value) {
		switch ((Integer) id) {
        	case ID_NAME: onPlace.setName((String)value); break;
        	// Non-numeric text makes Integer.valueOf throw NumberFormatException; the name is
        	// stored without parsing.
        	case ID_TOKENS: onPlace.setTokens(Integer.valueOf((String)value)); break;
        	case ID_X: onPlace.setX(Integer.valueOf((String)value)); break;
        	case ID_Y: onPlace.setY(Integer.valueOf((String)value)); break;
        	default:
    	}
	}

	@Override
	public Object getEditableValue() {
		return onPlace;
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
	 * Shows name, tokens, x and y, for example ONPlace(p1,2,100,40).
	 */
	@Override
	public String toString() {
		return new StringBuilder().append("ONPlace(").append(onPlace.getName())
			.append(",").append(onPlace.getTokens()).append(",").append(onPlace.getX())
			.append(",").append(onPlace.getY()).append(")").toString();
	}
	
}
