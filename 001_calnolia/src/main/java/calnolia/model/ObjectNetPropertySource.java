/*
 * Exposes an ObjectNet's name as the single editable text property in the property sheet. Reads
 * and writes go straight to the wrapped net, with no copy in between.
 */
package calnolia.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.ObjectNet;

@SuppressWarnings("restriction")
public class ObjectNetPropertySource implements IPropertySource {
	
    public static final int ID_NAME = 0;
    
    private static final IPropertyDescriptor[] descriptors;
    static {
    	IPropertyDescriptor nameProp = new TextPropertyDescriptor(ID_NAME, "Name");
        descriptors = new IPropertyDescriptor[] {
        		nameProp };   	
    }
    
    private ObjectNet objectNet;

    public ObjectNetPropertySource(ObjectNet objectNet) {
    	this.objectNet = objectNet; 
    }

    /**
     * Ids are cast to Integer; only ID_NAME yields a value, any other Integer yields null.
     */
    public Object getPropertyValue(Object id) {
        switch ((Integer) id) {
            case ID_NAME:
                return objectNet.getName();
            default:
            	return null;
        }
    }

    /**
     * The new name is written directly into the model, and the value must be a String or the cast
     * throws.
     */
    public void setPropertyValue(Object id, Object value) {
        switch ((Integer) id) {
            case ID_NAME:
            	objectNet.setName((String)value);
                break;
        }
    }

    /**
     * No editable value object is offered; edits happen only through setPropertyValue.
     */
    public Object getEditableValue() {
        return null;
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {
        return descriptors;
    }

    public boolean isPropertySet(Object id) {
        return false;
    }

    public void resetPropertyValue(Object id) {
    }

}
