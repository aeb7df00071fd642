/*
 * Item provider for object nets: nodes and arcs are the child features, a change to either list
 * refreshes the net's subtree, and new-child descriptors offer an ON place, an ON transition and
 * an ON arc. The name property and name-change handling come from NamedElementItemProvider, which
 * receives every notification this class does not consume.
 */
package calnolia.model.provider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

import zenronor.ObjectNet;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

/**
 * This is the item provider adapter for a {@link zenronor.ObjectNet} object: its places,
 * transitions and arcs are its children.
 */
public class ObjectNetItemProvider extends NamedElementItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public ObjectNetItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection getChildrenFeatures(Object object) {
		// Built once and cached: super creates the list, then the nodes feature and the arcs
		// feature are appended in that order.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(ZenronorPackage.Literals.OBJECT_NET__NODES);
			this.childrenFeatures.add(ZenronorPackage.Literals.OBJECT_NET__ARCS);
		}
		return this.childrenFeatures;
	}

	@Override
	public String getText(Object object) {
		String label = ((ObjectNet)object).getName();
		// Same rule as the superclass label: the object-net type string alone for a null or empty
		// name, otherwise type, space and name.
		return label == null || label.length() == 0 ? getString("_UI_ObjectNet_type") : //$NON-NLS-1$
				getString("_UI_ObjectNet_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Added or removed nodes and arcs refresh the children.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Nodes and arcs changes fire with contentRefresh true and labelUpdate false and stop
		// here; any other feature, including the name, falls through to
		// NamedElementItemProvider.notifyChanged.
		switch (notification.getFeatureID(ObjectNet.class)) {
			case ZenronorPackage.OBJECT_NET__NODES:
			case ZenronorPackage.OBJECT_NET__ARCS:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		// Each descriptor pairs a containment feature with a fresh prototype from the factory;
		// places and transitions both go into the nodes feature, arcs into the arcs feature.
		newChildDescriptors.add(createChildParameter(ZenronorPackage.Literals.OBJECT_NET__NODES, ZenronorFactory.eINSTANCE.createONPlace()));
		newChildDescriptors.add(createChildParameter(ZenronorPackage.Literals.OBJECT_NET__NODES, ZenronorFactory.eINSTANCE.createONTransition()));
		newChildDescriptors.add(createChildParameter(ZenronorPackage.Literals.OBJECT_NET__ARCS, ZenronorFactory.eINSTANCE.createONArc()));
	}
}
