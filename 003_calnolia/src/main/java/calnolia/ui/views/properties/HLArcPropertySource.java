/*
 * Exposes an HLArc to the properties view through the IPropertySource contract.
 * getPropertyDescriptors returns an empty array, so the view lists no rows. The getter and setter
 * still answer the name ID by reading or writing the arc's name directly, and no property is
 * reported as set.
 */
package calnolia.ui.views.properties;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

import zenronor.HLArc;

public class HLArcPropertySource
implements IPropertySource
{
	protected static final int NAME_ID = 0;
	protected static final int WEIGHT_ID = 1;
	
	protected static final String NAME_LABEL = "Name";
	protected static final String WEIGHT_LABEL = "Weight";
	
	private HLArc hlArc;
	
	public HLArcPropertySource(HLArc onArc)
	{
		hlArc = onArc;
	}
	
    public Object getEditableValue()
    {
        return hlArc;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		Collection<PropertyDescriptor> descriptors = new Vector<PropertyDescriptor>();
		return descriptors.toArray(new IPropertyDescriptor[0]);
	}

	/**
	 * IDs must be Integers, or the cast throws; any ID other than the name gives null.
	 */
	public Object getPropertyValue(Object id)
	{
		switch ((Integer) id)
		{
			case NAME_ID:return hlArc.getName();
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
			// The value is cast to String, so a value of any other type throws before the name
			// changes.
			case NAME_ID:hlArc.setName((String)value);
		}
	}

}
