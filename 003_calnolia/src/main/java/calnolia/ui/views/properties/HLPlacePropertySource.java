/*
 * Lets the properties view edit an HLPlace's name as text and its type through a combo box. The
 * descriptors are rebuilt on each call. Because the combo works in indices, getPropertyValue hands
 * back the type's value, and setPropertyValue turns the chosen index back into an HLPlaceType with
 * HLPlaceType.get.
 */
package calnolia.ui.views.properties;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.HLPlace;
import zenronor.HLPlaceType;

public class HLPlacePropertySource
implements IPropertySource
{
	protected static final int NAME_ID = 0;
	protected static final int TYPE_ID = 1;
	
	protected static final String NAME_LABEL = "Name";
	protected static final String TYPE_LABEL = "Type";
	
	private HLPlace hlPlace;
	
	public HLPlacePropertySource(HLPlace place)
	{
		hlPlace = place;
	}
	
    public Object getEditableValue()
    {
        return hlPlace;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		Collection<PropertyDescriptor> descriptors = new Vector<PropertyDescriptor>();
		descriptors.add(new TextPropertyDescriptor(NAME_ID, NAME_LABEL));
		// The label order must match the type values: index 0 is shown as NET and index 1 as RULE,
		// and that same index is what reaches HLPlaceType.get.
		String[] values = {"NET", "RULE"};
		descriptors.add(new ComboBoxPropertyDescriptor(TYPE_ID, TYPE_LABEL, values));
		return descriptors.toArray(new IPropertyDescriptor[0]);
	}

	public Object getPropertyValue(Object id)
	{
		switch ((Integer) id)
		{
			case NAME_ID:return hlPlace.getName();
            // The combo box reads this number as the selected index into the labels above.
            case TYPE_ID:return hlPlace.getType().getValue();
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
			case NAME_ID:hlPlace.setName((String)value);
				break;
			// Choosing RULE delivers index 1, which is stored as HLPlaceType.get(1).
			case TYPE_ID:hlPlace.setType(HLPlaceType.get((Integer)value));
		}
	}

}
