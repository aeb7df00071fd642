/*
 * Exposes an ONTransition in the properties view with one editable row, its name, which is read
 * from and written straight to the transition. A new single-entry descriptor list is built on
 * every request, and no property is ever reported as set.
 */
package calnolia.ui.views.properties;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.ONTransition;

public class ONTransitionPropertySource implements IPropertySource {

    protected static final int NAME_ID = 0;  
    
    protected static final String NAME_LABEL = "Name";
     
    
	private ONTransition onTransition;
	
	public ONTransitionPropertySource(ONTransition onTransition)
	{
		this.onTransition = onTransition;
	}
	
    public Object getEditableValue()
    {
        return onTransition;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		Collection<PropertyDescriptor> descriptors = new Vector<PropertyDescriptor>();
		descriptors.add(new TextPropertyDescriptor(NAME_ID, NAME_LABEL));
		return descriptors.toArray(new IPropertyDescriptor[0]);
	}

	public Object getPropertyValue(Object id)
	{
		// Only the name ID gives a value. Other Integer IDs give null, and a non-Integer ID throws
		// on the cast.
		switch ((Integer) id)
		{
			case NAME_ID: return onTransition.getName();
		}
		return null;
	}

	public boolean isPropertySet(Object id)
	{
		return false;
	}

	public void resetPropertyValue(Object id)
	{		
	}

	public void setPropertyValue(Object id, Object value)
	{
		switch ((Integer) id)
		{
			case NAME_ID:
				// A value that is not a String throws on the cast before the name changes.
				onTransition.setName((String)value);
				break;
		}
	}

}
