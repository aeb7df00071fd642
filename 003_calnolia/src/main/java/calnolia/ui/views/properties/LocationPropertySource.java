/*
 * Edits a draw2d Point as two text rows, x and y, in the properties view. The constructor takes a
 * copy, so edits change only this source's own point and never the caller's. The edited
 * coordinates leave this object only through the further copy from getEditableValue or through
 * toString. Both rows use the same kind of validator, set up once in the static block.
 */
package calnolia.ui.views.properties;

import calnolia.model.NumberCellEditorValidator;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class LocationPropertySource
implements IPropertySource
{

    public static final int ID_X = 0;
    public static final int ID_Y = 1;

    private static final IPropertyDescriptor[] descriptors;

    static
    {
        PropertyDescriptor xProp = new TextPropertyDescriptor(ID_X, "x");
        xProp.setValidator(NumberCellEditorValidator.instance(false));
        PropertyDescriptor yProp = new TextPropertyDescriptor(ID_Y, "y");
        yProp.setValidator(NumberCellEditorValidator.instance(false));
        descriptors = new IPropertyDescriptor[] { xProp, yProp };
    }

    private Point location;

    public LocationPropertySource(Point location)
    {
        // Because of this copy, later changes to the passed point do not show here, and edits made
        // here do not reach it.
        this.location = location.getCopy();
    }

    public Object getPropertyValue(Object id)
    {
        switch ((Integer) id)
        {
            case ID_X:
                // Values are returned as strings because the text cell editor works in strings; an
                // x of 12 shows as "12".
                return Integer.valueOf(location.x).toString();
            case ID_Y:
                return Integer.valueOf(location.y).toString();
        }
        return null;
    }

    public void setPropertyValue(Object id, Object value)
    {
        switch ((Integer) id)
        {
            case ID_X:
                // The text is parsed with Integer.valueOf and unboxed, so "-7" sets x to -7.
                // Non-numeric text throws NumberFormatException, which this method does not catch.
                location.x = Integer.valueOf((String) value);
                break;
            case ID_Y:
                location.y = Integer.valueOf((String) value);
                break;
        }

    }

    public Object getEditableValue()
    {
        // A new copy each time means callers cannot change the point this source holds.
        return location.getCopy();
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

    public String toString()
    {
        // For x 3 and y 4 this gives Point(3,4).
        return new StringBuilder("Point(").append(location.x).append(",")
                .append(location.y).append(")").toString();
    }

}
