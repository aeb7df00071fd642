/*
 * Shows an HLTransition as a leaf item in the tree, with its name and an icon chosen by its kind.
 * The part is its own EMF adapter while active and refreshes its label and icon whenever the name
 * or kind changes. Properties are given by an HLTransitionPropertySource made on first use.
 * performRequest is empty, so this part handles no request itself.
 */
package calnolia.gef.editparts.tree;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.NamedElementDirectEditPolicy;
import calnolia.gef.editpolicies.ron.HLNodeComponentEditPolicy;
import calnolia.gef.tools.tree.TreeDirectEditManager;
import calnolia.ui.utils.RONIconUtil;
import calnolia.ui.views.properties.HLTransitionPropertySource;

import zenronor.HLTransition;
import zenronor.ZenronorPackage;

public class HLTransitionTreeEditPart extends AbstractTreeEditPart implements Adapter{

	private Notifier target;
	
	private TreeDirectEditManager manager;
	
	private IPropertySource propertySource;

	public HLTransitionTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		installEditPolicy(
				org.eclipse.gef.EditPolicy.COMPONENT_ROLE,
				new HLNodeComponentEditPolicy());
		installEditPolicy(
				org.eclipse.gef.EditPolicy.DIRECT_EDIT_ROLE,
				new NamedElementDirectEditPolicy());
	}

	public HLTransition getCastedModel() {
		return (HLTransition) getModel();
	}

	protected Image getImage() {
		// Icon category 4, keyed by the kind value, so a kind change shows a new icon once
		// notifyChanged calls refreshVisuals.
		return RONIconUtil.getInstance().getIcon(
				4,
				getCastedModel().getKind().getValue(), 16);
	}

	public Command getCommand(Request request) {
		return super.getCommand(request);
	}

	public void activate() {
		super.activate();
		// The adapter is attached only between activate and deactivate, after the superclass has
		// done its own activation.
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	protected String getText() {
		return getCastedModel().getName();
	}

	/**
	 * Every request, direct edit and open included, is ignored.
	 */
	public void performRequest(Request req) {
	}

	private void performDirectEdit() {
		if (checkTreeItem() && manager == null) {
			manager = new TreeDirectEditManager(this);
		}

		if (manager != null) {
			manager.show();
		}
	}

	public Object getAdapter(Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	private IPropertySource getPropertySource() {
		if (propertySource == null) {
			// Made on first use and kept for the life of the part.
			propertySource = new HLTransitionPropertySource(
					getCastedModel());
		}
		return propertySource;
	}

	public boolean isAdapterForType(Object type) {
		// True only when the given type is the model's exact runtime class.
		return type.equals(getModel().getClass());
	}

	public void notifyChanged(Notification notification) {
		int featureID = notification
				.getFeatureID(ZenronorPackage.class);
		switch (featureID) {
			// Name and kind both feed the label and icon, so either refreshes the visuals; other
			// features are ignored.
			case ZenronorPackage.HL_TRANSITION__NAME:
			case ZenronorPackage.HL_TRANSITION__KIND:
				this.refreshVisuals();
				break;
		}
	}

	public void setTarget(Notifier newTarget) {
		// Set by EMF when this part is added to the transition's adapter list.
		this.target = newTarget;
	}

	public Notifier getTarget() {
		return this.target;
	}

}
