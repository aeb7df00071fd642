/*
 * Lets the properties view edit an ONArc's name and weight as text rows. The weight is shown as a
 * decimal string and parsed back from one. Only a positive integer is ever written to the arc, and
 * any other input leaves the weight as it was.
 */
package calnolia.ui.views.properties;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.ONArc;

public class ONArcPropertySource implements IPropertySource {

    protected static final int NAME_ID = 0;
    protected static final int WEIGHT_ID = 1;
    
    protected static final String NAME_LABEL = "Name";
    protected static final String WEIGHT_LABEL = "Weight";   
    
	private ONArc onArc;
	
	public ONArcPropertySource(ONArc onArc)
	{
		this.onArc = onArc;
	}
	
    public Object getEditableValue()
    {
        return onArc;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		Collection<PropertyDescriptor> descriptors = new Vector<PropertyDescriptor>();
		descriptors.add(new TextPropertyDescriptor(NAME_ID, NAME_LABEL));
		descriptors.add(new TextPropertyDescriptor(WEIGHT_ID, WEIGHT_LABEL));		
		return descriptors.toArray(new IPropertyDescriptor[0]);
	}

	public Object getPropertyValue(Object id)
	{
		switch ((Integer) id)
		{
			case NAME_ID: return onArc.getName();
			// The int weight becomes its decimal string to suit the text row; a weight of 3 shows
			// as "3".
			case WEIGHT_ID: return new Integer(onArc.getWeight()).toString();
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
				onArc.setName((String)value);
				break;
			case WEIGHT_ID:
                try
                {
                    // Parsing throws on non-numeric or out-of-range text, and the catch below
                    // swallows that, so the weight stays unchanged.
                    int i = new Integer((String)value);
                    // Zero and negative weights are dropped: "0" or "-2" change nothing, while "4"
                    // sets the weight to 4.
                    if (i > 0)
                    {
                        onArc.setWeight(i);
                    }

                } catch (Exception e)
                {}
                break;
		}
	}

}
