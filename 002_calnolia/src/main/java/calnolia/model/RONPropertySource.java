/*
 * Exposes a RON's name to the Eclipse Properties view as one editable text property with id 0. Get
 * and set go directly to the wrapped RON; getEditableValue returns null, reset does nothing and
 * isPropertySet always returns false.
 */
package calnolia.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.RON;

public class RONPropertySource implements IPropertySource
{

  private RON ron;

  public static final int ID_NAME = 0;
  
  // construct the descriptors
  static
  {
    IPropertyDescriptor nameProp = new TextPropertyDescriptor(ID_NAME, "Name");
    
    descriptors = new IPropertyDescriptor[] { nameProp };
  }
  
  public RONPropertySource(RON ron)
  {
    this.ron = ron;
  }

  // define the descriptor array
  private static final IPropertyDescriptor[] descriptors;

  public Object getPropertyValue(Object id)
  {
    // The id is cast to Integer, so a non-Integer id throws; any Integer other than ID_NAME
    // returns null.
    switch ((Integer) id)
    {
      case ID_NAME:
        return ron.getName();
    }
    return null;
  }

  public void setPropertyValue(Object id, Object value)
  {
    switch ((Integer) id)
    {
      case ID_NAME:
        // Casts the value to String, so a non-String value throws ClassCastException.
        ron.setName((String) value);
        break;
    }
  }

  public Object getEditableValue()
  {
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
