/*
 * EMF item provider for named elements: the name is both the tree label and the property
 * descriptor it adds, and a name change reaches viewers as a label update only. The object-net and
 * HL node providers extend it, overriding getText and, for the object net, getChildrenFeatures and
 * notifyChanged.
 */
package calnolia.model.provider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

import zenronor.NamedElement;
import zenronor.ZenronorPackage;

/**
 * This is the item provider adapter for a {@link zenronor.NamedElement} object: the name is its
 * label and its one editable property.
 */
public class NamedElementItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public NamedElementItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List getPropertyDescriptors(Object object) {
		// The list is built on the first call and cached in itemPropertyDescriptors; super creates
		// it so the name descriptor can be appended, and later calls return the cached list
		// without adding a second one.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The cast requires the constructor's factory to be a ComposeableAdapterFactory; the flags
		// after the feature make the name settable, single-line and unsorted, with the generic
		// value image, no category and no filter flags.
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor
					(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
					 getResourceLocator(),
					 getString("_UI_NamedElement_name_feature"),
					 getString("_UI_PropertyDescriptor_description", "_UI_NamedElement_name_feature", "_UI_NamedElement_type"),
					 ZenronorPackage.Literals.NAMED_ELEMENT__NAME,
					 true,
					 false,
					 false,
					 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
					 null,
					 null));
	}

	@Override
	public String getText(Object object) {
		String label = ((NamedElement)object).getName();
		// A null or empty name gives the type string alone; otherwise type and name are joined by
		// one space, so a name "P1" yields the type string followed by " P1".
		return label == null || label.length() == 0 ? getString("_UI_NamedElement_type") : //$NON-NLS-1$
				getString("_UI_NamedElement_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A change of the name updates the label.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs before the switch so cached child lists follow the change before
		// viewers hear of it.
		updateChildren(notification);

		switch (notification.getFeatureID(NamedElement.class)) {
			// A name change fires with contentRefresh false and labelUpdate true, then returns
			// without reaching ItemProviderAdapter.notifyChanged; every other feature goes on to
			// super.
			case ZenronorPackage.NAMED_ELEMENT__NAME:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// The getString calls of this class and its shown subclasses resolve their keys through
		// this locator.
		return RONEditPlugin.INSTANCE;
	}
}
