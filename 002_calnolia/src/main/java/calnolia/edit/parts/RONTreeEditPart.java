/*
 * Presents a RON as the root tree node, with its nodes as children. It answers the custom "Create
 * HLPlace" and "Create HLTransition" requests with commands that pair this RON with a fresh
 * element from the ZenroNorManager factory. While active it listens to the RON as an EMF adapter.
 * Its drag tracker only selects, so the root item cannot be dragged.
 */
package calnolia.edit.parts;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.SelectEditPartTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.model.ZenroNorManager;
import calnolia.model.RONPropertySource;
import calnolia.ronview.commands.CreateHLPlaceCommand;
import calnolia.ronview.commands.CreateHLTransitionCommand;

import zenronor.RON;
import zenronor.ZenronorPackage;

public class RONTreeEditPart extends AbstractTreeEditPart implements
		Adapter {

	private Notifier target;
	private IPropertySource propertySource;

	public RONTreeEditPart(Object model) {
		super(model);
	}

	/**
	 * The RON's node list supplies the child models, so places and transitions both appear as
	 * children.
	 */
	protected List<Object> getModelChildren() {
		return getCastedModel().getNodes();
	}

	public RON getCastedModel() {
		return (RON)getModel();
	}

	protected Image getImage() {
		return null;
	}

	/**
	 * Adds the two custom creation types to those the superclass accepts, so creation tools reach
	 * getCommand here.
	 */
	public boolean understandsRequest(final Request req) {
		Object type = req.getType();

		if (type.equals("Create HLPlace")
				|| type.equals("Create HLTransition")
				|| super.understandsRequest(req)) {
			return true;
		}

		return false;
	}

	public Command getCommand(final Request request) {
		// Each call creates a new, unsaved element and wraps it with this RON in the matching
		// command. Any other request type falls back to the superclass.
		if (request.getType().equals("Create HLPlace")) {
			return new CreateHLPlaceCommand(getCastedModel(), ZenroNorManager.getFactory().createHLPlace());
		} else if (request.getType().equals("Create HLTransition")) {
			return new CreateHLTransitionCommand(getCastedModel(), ZenroNorManager.getFactory().createHLTransition());
		}

		return super.getCommand(request);
	}

	public void activate() {
		super.activate();
		// Registered after activation and removed on deactivation, so only a live part handles
		// notifications.
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	public DragTracker getDragTracker(Request req) {
		// SelectEditPartTracker handles selection clicks without starting a drag.
		return new SelectEditPartTracker(this);
	}

	public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	private IPropertySource getPropertySource() {
		// Created on the first request and cached for later ones.
		if (propertySource == null) {
			propertySource = new RONPropertySource(getCastedModel());
		}

		return propertySource;
	}

	public boolean isAdapterForType(Object type) {
		return type.equals(this.getModel().getClass());
	}

	public void notifyChanged(Notification notification) {
		// ID 0 repaints the label, ID 1 rebuilds the node children, and all others are ignored.
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		switch (featureId) {
		case 0:
			refreshVisuals();
			break;
		case 1:
			refreshChildren();
			break;
		}
	}

	public void setTarget(Notifier newTarget) {
		this.target = newTarget;
	}

	public Notifier getTarget() {
		return this.target;
	}
}
