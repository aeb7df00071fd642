/*
 * Lets the Eclipse Properties view show and edit an HLTransition's name and x/y coordinates. A
 * static descriptor array, shared by every instance, lists the three properties. The view reads
 * values via getPropertyValue and writes edits via setPropertyValue, both dispatching on the
 * integer id, and coordinates travel as decimal strings each way. getEditableValue hands back the
 * wrapped transition itself.
 */
package calnolia.ronview.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import calnolia.model.NumberCellEditorValidator;

import zenronor.HLTransition;

public class HLTransitionPropertySource implements IPropertySource {

	public final static int ID_NAME = 0;
	public final static int ID_X = 1;
	public final static int ID_Y = 2;

	/**
	 * Indexed by id, so descriptors[ID_X] is the x descriptor; getPropertyDescriptors returns this
	 * same array to every caller.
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

	private HLTransition hlTransition;

	public HLTransitionPropertySource(HLTransition hlTransition) {
		this.hlTransition = hlTransition;
	}

	public Object getPropertyValue(Object id) {
		Object result = null;
		// Unboxing means a null id throws NullPointerException; any id other than 0, 1 or 2
		// returns null.
		switch ((Integer) id) {
		case ID_NAME:
			result = hlTransition.getName();
			break;
		case ID_X:
			result = Integer.valueOf(hlTransition.getX()).toString();
			break;
		case ID_Y:
			result = Integer.valueOf(hlTransition.getY()).toString();
			break;
		}
		return result;
	}

	public void setPropertyValue(Object id, Object value) {
		switch ((Integer) id) {
		case ID_NAME:
			hlTransition.setName((String) value);
			break;
		case ID_X:
			// The value must be a decimal string such as "42"; other text makes Integer.valueOf
			// throw, and x stays as it was.
			hlTransition.setX(Integer.valueOf((String) value));
			break;
		case ID_Y:
			hlTransition.setY(Integer.valueOf((String) value));
			break;
		}
	}

	public Object getEditableValue() {
		return this.hlTransition;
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
		// For a transition named t1 at (10,20) this gives HLTransition(t1,10,20).
		return "HLTransition(" + hlTransition.getName() + "," + hlTransition.getX() + "," + hlTransition.getY() + ")";
	}
}
