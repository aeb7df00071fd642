/*
 * Lets the properties view edit an ONPlace's name, token count and capacity as text rows. Numbers
 * are shown as decimal strings and parsed back. Each numeric edit is checked against the other
 * field, so an edit made here cannot leave more tokens than a non-zero capacity. Non-integer text
 * and negative numbers are dropped without any message.
 */
package calnolia.ui.views.properties;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.ONPlace;

public class ONPlacePropertySource
implements IPropertySource
{
	protected static final int NAME_ID = 0;
	protected static final int TOKENS_ID = 1;
	protected static final int CAPACITY_ID = 2;	

	protected static final String NAME_LABEL = "Name";
	protected static final String TOKENS_LABEL = "Tokens";
	protected static final String CAPACITY_LABEL = "Capacity";   
	
	private ONPlace onPlace;
	
	public ONPlacePropertySource(ONPlace place)
	{
		onPlace = place;
	}
	
    public Object getEditableValue()
    {
        return onPlace;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		Collection<PropertyDescriptor> descriptors = new Vector<PropertyDescriptor>();
		descriptors.add(new TextPropertyDescriptor(NAME_ID, NAME_LABEL));
		descriptors.add(new TextPropertyDescriptor(TOKENS_ID, TOKENS_LABEL));
		descriptors.add(new TextPropertyDescriptor(CAPACITY_ID, CAPACITY_LABEL));		
		return descriptors.toArray(new IPropertyDescriptor[0]);
	}

	public Object getPropertyValue(Object id)
	{
		switch ((Integer) id)
		{
			case NAME_ID: return onPlace.getName();
			// Both counts are returned as strings for the text cell editor.
			case TOKENS_ID: return new Integer(onPlace.getTokens()).toString();
			case CAPACITY_ID: return new Integer(onPlace.getCapacity()).toString();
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
				onPlace.setName((String)value);
				break;
			case TOKENS_ID:
                try
                {
                    // Text that is not an integer throws here and is swallowed by the catch,
                    // leaving the tokens unchanged.
                    int i = new Integer((String)value);
                    
                    // A break inside the try leaves the whole switch, so a negative count is
                    // ignored.
                    if(i<0)
                    {
                        break;
                    }
                    // a capacity of 0 means the place is unbounded
                    if((onPlace.getCapacity()<i) && onPlace.getCapacity()!=0)
                    {
                        // With a capacity of 5, entering 7 ends here and the tokens stay as they
                        // are, while entering 5 passes through to setTokens.
                        break;
                    }
                    onPlace.setTokens(i);
                } catch (Exception e)
                {}
                break;
			case CAPACITY_ID:
                try
                {
                    // As with tokens, a non-integer entry throws and the catch ignores it.
                    int i = new Integer((String)value);
                    
                    if(i<0)
                    {
                        break;
                    } else
                    {
                        // Shrinking the capacity below the current tokens trims the tokens first:
                        // with 5 tokens, entering a capacity of 3 sets the tokens to 3 and then
                        // the capacity to 3. A new capacity of 0 keeps the tokens as they are.
                        if(onPlace.getTokens()>i && i!=0)
                        {
                            onPlace.setTokens(i);
                        }
                        onPlace.setCapacity(i);
                    }
                    
                    
                } catch (Exception e)
                {}
                break;
		}
	}

}
