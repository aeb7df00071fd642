/*
 * Exposes an HLPlace's name and x/y position to the Eclipse Properties view as three editable
 * properties. The static descriptor table announces the properties. The view then reads each one
 * through getPropertyValue and writes edits back through setPropertyValue, both keyed by the same
 * integer ids, with coordinates passed as strings in both directions.
 */
package calnolia.ronview.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import calnolia.model.NumberCellEditorValidator;

import zenronor.HLPlace;

public class HLPlacePropertySource implements IPropertySource {

	public final static int ID_NAME = 0;
	public final static int ID_X = 1;
	public final static int ID_Y = 2;

	/**
	 * Shared by all instances; each descriptor sits at the index equal to its id, so the id
	 * constants double as array positions.
	 */
	private static final IPropertyDescriptor descriptors[] = new IPropertyDescriptor[3];
	static {
		PropertyDescriptor nameProp = new TextPropertyDescriptor(
				ID_NAME, "name");
		PropertyDescriptor xProp = new TextPropertyDescriptor(
				ID_X, "x");
		xProp.setValidator(NumberCellEditorValidator.instance(false));
		PropertyDescriptor yProp = new TextPropertyDescriptor(
				ID_Y, "y");
		yProp.setValidator(NumberCellEditorValidator.instance(false));
		
		descriptors[ID_NAME] = nameProp;
		descriptors[ID_X] = xProp;
		descriptors[ID_Y] = yProp;
	}

	private HLPlace hlPlace;

	public HLPlacePropertySource(HLPlace hlPlace) {
		this.hlPlace = hlPlace;
	}

	public Object getPropertyValue(Object id) {
		Object result = null;
		// Ids arrive as boxed Integers from the descriptors, so a null id throws
		// NullPointerException on unboxing; an id outside 0..2 falls through and yields null.
		switch ((Integer) id) {
		case ID_NAME:
			result = hlPlace.getName();
			break;
		case ID_X:
			// Coordinates are handed out as strings, matching the string form that
			// setPropertyValue expects back.
			result = Integer.valueOf(hlPlace.getX()).toString();
			break;
		case ID_Y:
			result = Integer.valueOf(hlPlace.getY()).toString();
			break;
		}
		return result;
	}

	public void setPropertyValue(Object id, Object value) {
		switch ((Integer) id) {
		case ID_NAME:
			hlPlace.setName((String) value);
			break;
		case ID_X:
			// Integer.valueOf throws NumberFormatException for a string that is not a decimal
			// integer, and x is then left unchanged.
			hlPlace.setX(Integer.valueOf((String) value));
			break;
		case ID_Y:
			hlPlace.setY(Integer.valueOf((String) value));
			break;
		}
	}

	public Object getEditableValue() {
		return this.hlPlace;
	}


	public IPropertyDescriptor[] getPropertyDescriptors() {
		return descriptors;
	}


	public void resetPropertyValue(Object propName) {
	}


	public boolean isPropertySet(Object propName) {
		return false;
	}	
	
	public String toString(){
		return "HLPlace(" + hlPlace.getName() + "," + hlPlace.getX() + "," + hlPlace.getY() + ")";
	}

}
