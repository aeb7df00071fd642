/*
 * Lets the properties view edit an HLTransition's name as free text and its kind from a four-entry
 * combo box. The combo deals in indices, so the kind is read out as its numeric value and written
 * back by looking that index up with HLTransitionKind.get. A fresh descriptor list is built on
 * every request.
 */
package calnolia.ui.views.properties;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.HLTransition;
import zenronor.HLTransitionKind;

public class HLTransitionPropertySource implements IPropertySource {

    protected static final int NAME_ID = 0;
    protected static final int KIND_ID = 1;    
    
    protected static final String NAME_LABEL = "Name";
    protected static final String KIND_LABEL = "Kind";  
    
	private HLTransition hlTransition;
	
	public HLTransitionPropertySource(HLTransition onTransition)
	{
		hlTransition = onTransition;
	}
	
    public Object getEditableValue()
    {
        return hlTransition;
    }

	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		Collection<PropertyDescriptor> descriptors = new Vector<PropertyDescriptor>();
		descriptors.add(new TextPropertyDescriptor(NAME_ID, NAME_LABEL));
		// Positions here are the numbers passed to HLTransitionKind.get, so FIRE at index 2 is
		// stored as HLTransitionKind.get(2). Reordering or inserting labels changes which kind is
		// stored.
		String[] values = {"STANDARD", "APPLYRULE", "FIRE", "SPLIT"};
		descriptors.add(new ComboBoxPropertyDescriptor(KIND_ID, KIND_LABEL, values));
		return descriptors.toArray(new IPropertyDescriptor[0]);
	}

	public Object getPropertyValue(Object id)
	{
		switch ((Integer) id)
		{
			case NAME_ID: return hlTransition.getName();
            // The int is returned for the combo box to treat as the index of the selected label.
            case KIND_ID: return hlTransition.getKind().getValue();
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
				hlTransition.setName((String)value);
                break;
            case KIND_ID:
                // The combo's value arrives as an Integer index, and the cast throws if anything
                // else is passed.
                hlTransition.setKind(HLTransitionKind.get((Integer)value));
                break; 
		}
	}

}
