/*
 * Lets the Eclipse Properties view edit an ObjectNet's name and its x and y coordinates as three
 * text properties with ids 0, 1 and 2. The source holds the ObjectNet itself, so each set call
 * writes straight into the model object, and getEditableValue returns that same object.
 * Coordinates are shown and entered as decimal strings.
 */
package calnolia.model;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.ObjectNet;

/**
 * Manages the name and the x,y position properties of an ObjectNet
 */
public class ObjectNetPropertySource implements IPropertySource
{

  public static final int ID_NAME = 0;
  public static final int ID_X = 1;
  public static final int ID_Y = 2;

  private static final IPropertyDescriptor[] descriptors;

  static
  {
    PropertyDescriptor nameProp = new TextPropertyDescriptor(ID_NAME, "name");
    PropertyDescriptor xProp = new TextPropertyDescriptor(ID_X, "x");
    xProp.setValidator(NumberCellEditorValidator.instance(false));
    PropertyDescriptor yProp = new TextPropertyDescriptor(ID_Y, "y");
    yProp.setValidator(NumberCellEditorValidator.instance(false));
    descriptors = new IPropertyDescriptor[] { nameProp, xProp, yProp };
  }

  private ObjectNet objectNet;

  public ObjectNetPropertySource(ObjectNet objectNet)
  {
    this.objectNet = objectNet;
  }

  public Object getPropertyValue(Object id)
  {
    // Ids outside 0 to 2 fall through to null; for an ObjectNet at x 10, ID_X yields "10".
    switch ((Integer) id)
    {
      case ID_NAME:
        return objectNet.getName();
      case ID_X:
        return Integer.valueOf(objectNet.getX()).toString();
      case ID_Y:
        return Integer.valueOf(objectNet.getY()).toString();
    }
    return null;
  }

  public void setPropertyValue(Object id, Object value)
  {
    switch ((Integer) id)
    {
      case ID_NAME:
        objectNet.setName((String) value);
        break;
      case ID_X:
        // The string is parsed with Integer.valueOf before setX is called, so non-numeric text
        // throws NumberFormatException and x keeps its old value.
        objectNet.setX(Integer.valueOf((String) value));
        break;
      case ID_Y:
        objectNet.setY(Integer.valueOf((String) value));
        break;
      default:
    }
  }

  public Object getEditableValue()
  {
    // Returns the live model object rather than a copy.
    return objectNet;
  }

  public IPropertyDescriptor[] getPropertyDescriptors()
  {
    return descriptors;
  }

  public void resetPropertyValue(Object propName)
  {
  }

  public boolean isPropertySet(Object propName)
  {
    return false;
  }

  /**
   * Prints the name, then the coordinates, for example ObjectNet(net,10,20).
   */
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("ObjectNet(");
    builder.append(objectNet.getName());
    builder.append(",");
    builder.append(objectNet.getX());
    builder.append(",");
    builder.append(objectNet.getY());
    builder.append(")");
    return builder.toString();
  }
}
