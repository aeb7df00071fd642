package calnolia.ui.views.properties;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

import zenronor.RON;

/**
 * Allows editing the properties of a {@link RON} model element
 *
 */
public class RONPropertySource implements IPropertySource {
	
	/**
	 * ID of the name property
	 */
	public final static int ID_NAME = 0;

	private static final IPropertyDescriptor[] descriptors;

	/**
	 * {@link RON} element whose properties will be edited
	 */
	private RON ron;
	static {

		IPropertyDescriptor nameProp = new TextPropertyDescriptor(RONPropertySource.ID_NAME, "Name");

		descriptors = new IPropertyDescriptor[] {nameProp};
	}

	/**
	 * Creates a new property source for the supplied {@link RON} element
	 * 
	 * @param ron
	 *            model element whose properties should be edited by this view
	 */
	public RONPropertySource(RON ron) {
		this.ron = ron;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
	 */
	public Object getEditableValue() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return descriptors;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
	 */
	public Object getPropertyValue(Object id) {
		switch (((Integer) id).intValue()) {
			case ID_NAME:
				return ron.getName();
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
	 */
	public boolean isPropertySet(Object id) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
	 */
	public void resetPropertyValue(Object id) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object, java.lang.Object)
	 */
	public void setPropertyValue(Object id, Object value) {
		switch (((Integer) id).intValue()) {
			case ID_NAME:
				ron.setName((String) value);
				break;
		}
	}
}
