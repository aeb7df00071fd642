/*
 * Publishes a single editable Name row for an HLNode in the properties view. The descriptor array
 * is built once in the static block and shared by every instance, and reads and writes of that ID
 * go straight to the node's name.
 */
package calnolia.ui.views.properties;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.HLNode;

public class HLNodePropertySource
implements IPropertySource
{

    public static final int ID_NAME = 0;
	
    /**
     * This one array is shared by all instances and returned as is by getPropertyDescriptors.
     */
    private static final IPropertyDescriptor[] descriptors;
    
    static
    {
	    IPropertyDescriptor nameProp = new TextPropertyDescriptor(ID_NAME, "Name");
	    descriptors = new IPropertyDescriptor[] { nameProp };
    }
    
    private HLNode node;
	
	public HLNodePropertySource(HLNode node)
	{
		this.node = node;
	}
	
	public Object getPropertyValue(Object id)
	{
		// Unknown Integer IDs give null, and a non-Integer ID throws on the cast.
		switch ((Integer) id)
		{
			case ID_NAME:return node.getName();
		}
		return null;
	}

	public void setPropertyValue(Object id, Object value)
	{
		switch ((Integer) id)
		{
			case ID_NAME:node.setName((String)value);
		}
	}
	
    public Object getEditableValue()
    {
        // Returns null, not the node, so this source offers no editable value object.
        return null;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		return descriptors;
	}

	public boolean isPropertySet(Object id)
	{
		return false;
	}

	public void resetPropertyValue(Object id)
	{		
	}
    
    
}
