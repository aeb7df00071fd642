/*
 * Draws a Mapping as a GEF connection and keeps it current through an inner EMF adapter. A fresh
 * LinkAdapter is made on each activate, attached to the mapping, and removed from it on
 * deactivate. Notifications with feature ID 0 or 1 refresh the visuals. Editing goes through
 * MappingEditPolicy in the connection role.
 */
package calnolia.gef.editparts.rule;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

import calnolia.gef.editpolicies.rule.MappingEditPolicy;

import zenronor.Mapping;
import zenronor.ZenronorPackage;

public class MappingEditPart extends AbstractConnectionEditPart {

	private LinkAdapter adapter;

	private Notifier target;

	public MappingEditPart(Mapping model) {
		setModel(model);
	}

	public void activate() {
		// The adapter is attached before super.activate, and deactivate removes this same stored
		// instance.
		adapter = new LinkAdapter();
		getCastedModel().eAdapters().add(adapter);
		super.activate();
	}

	public void deactivate() {
		getCastedModel().eAdapters().remove(adapter);
		super.deactivate();
	}

	public Mapping getCastedModel() {
		return (Mapping) getModel();
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ROLE,
				new MappingEditPolicy());
	}

	private class LinkAdapter implements Adapter {

		public void notifyChanged(Notification notification) {
			int featureID = notification.getFeatureID(ZenronorPackage.class);
			switch (featureID) {
			// Only feature IDs 0 and 1 cause a refresh; all other features are ignored.
			case 0:
			case 1:
				refreshVisuals();
				break;
			}
		}

		public Notifier getTarget() {
			return MappingEditPart.this.target;
		}

		public boolean isAdapterForType(Object type) {
			System.out.println("LinkAdapter.isAdapterForType() =>" + type
					+ " =>" + type.getClass());
			return type.equals(type.getClass());
		}

		public void setTarget(Notifier newTarget) {
			// The adapter's target is stored on the outer part and returned by getTarget.
			MappingEditPart.this.target = newTarget;

		}

	}

}
