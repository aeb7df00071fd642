/*
 * Descriptors are keyed by the EAttribute itself, so the id that the properties view passes back
 * is cast to EStructuralFeature or EAttribute in the getters and setters. Values go out as
 * strings, and integer text is parsed on the way in.
 */
package calnolia.objectnetview.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import calnolia.model.NumberCellEditorValidator;

/**
 * Shows the single-valued attributes of any model object in the properties view. Names and
 * integers are editable as text; other attributes (kinds, types) are shown read-only.
 */
public class EObjectPropertySource implements IPropertySource {

	private final EObject object;

	public EObjectPropertySource(EObject object) {
		this.object = object;
	}

	public Object getEditableValue() {
		return object;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		List<IPropertyDescriptor> descriptors = new ArrayList<IPropertyDescriptor>();
		// getEAllAttributes also lists inherited attributes, and multi-valued ones are skipped.
		for (Iterator<?> iter = object.eClass().getEAllAttributes().iterator(); iter.hasNext();) {
			EAttribute attribute = (EAttribute) iter.next();
			if (attribute.isMany()) {
				continue;
			}
			PropertyDescriptor descriptor;
			if (isText(attribute)) {
				descriptor = new TextPropertyDescriptor(attribute, attribute.getName());
			} else if (isInt(attribute)) {
				descriptor = new TextPropertyDescriptor(attribute, attribute.getName());
				descriptor.setValidator(NumberCellEditorValidator.instance(false));
			} else {
				descriptor = new PropertyDescriptor(attribute, attribute.getName());
			}
			descriptors.add(descriptor);
		}
		return descriptors.toArray(new IPropertyDescriptor[descriptors.size()]);
	}

	public Object getPropertyValue(Object id) {
		Object value = object.eGet((EStructuralFeature) id);
		// A null value shows as an empty string, and an int 5 shows as "5".
		return value == null ? "" : value.toString();
	}

	public boolean isPropertySet(Object id) {
		return object.eIsSet((EStructuralFeature) id);
	}

	public void resetPropertyValue(Object id) {
		object.eUnset((EStructuralFeature) id);
	}

	public void setPropertyValue(Object id, Object value) {
		EAttribute attribute = (EAttribute) id;
		if (isInt(attribute)) {
			// The text is trimmed before parsing, so " 12 " stores 12; text that is not a number
			// throws NumberFormatException.
			object.eSet(attribute, Integer.valueOf(String.valueOf(value).trim()));
		} else if (isText(attribute)) {
			object.eSet(attribute, value);
		}
	}

	private static boolean isText(EAttribute attribute) {
		return attribute.getEAttributeType().getInstanceClass() == String.class;
	}

	private static boolean isInt(EAttribute attribute) {
		Class<?> type = attribute.getEAttributeType().getInstanceClass();
		// Both the primitive and the boxed type count as integers.
		return type == int.class || type == Integer.class;
	}
}
