/*
 * Presents an ObjectNet token as a tree node labelled "ObjectNet : " followed by its name. While
 * active, the part listens to the net as an EMF adapter, repainting or refreshing children when
 * notified. Double-click opens the object net page book view for this net, and direct edit opens a
 * name editor inside the tree. Component requests go to TokenComponentEditPolicy.
 */
package calnolia.edit.parts;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.DragTreeItemsTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractTreeEditor;
import calnolia.edit.policies.NamedElementDirectEditPolicy;
import calnolia.edit.policies.TokenComponentEditPolicy;
import calnolia.edit.utils.TreeDirectEditManager;
import calnolia.model.ObjectNetPropertySource;

import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

public class ObjectNetTreeEditPart extends AbstractTreeEditPart implements
		Adapter {

	private Notifier target;
	/**
	 * Created on the first direct edit and reused afterwards.
	 */
	private TreeDirectEditManager manager;
	private IPropertySource propertySource;

	public ObjectNetTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		// Uses the token policy instead of the node policy installed by the place and transition
		// parts.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new TokenComponentEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
	}

	public ObjectNet getCastedModel() {
		return (ObjectNet)getModel();
	}

	protected Image getImage() {
		return null;
	}

	public DragTracker getDragTracker(Request req) {
		return new DragTreeItemsTracker(this);
	}

	/**
	 * Adds nothing: the superclass asks each installed edit policy for its command.
	 */
	public Command getCommand(final Request request) {
		return super.getCommand(request);
	}

	public void activate() {
		super.activate();
		// Registered after activation and removed on deactivation, so only a live part handles
		// change notifications.
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	protected String getText() {
		return "ObjectNet : "
				+ getCastedModel().getName();
	}

	public void performRequest(final Request req) {
		Object type = req.getType();

		if (type.equals(RequestConstants.REQ_DIRECT_EDIT))
			performDirectEdit();

		// Unlike the place and transition parts, the view opens for this net itself rather than
		// for the model root.
		if (type.equals(RequestConstants.REQ_OPEN)) {
			openObjectNetView();
		}
	}

	/**
	 * The cast requires the viewer to be the editor's own tree viewer.
	 */
	private void openObjectNetView() {
		((AbstractTreeEditor.EditorTreeViewer)getViewer()).getEditor().showView("calnolia.objectnetview.ObjectNetPageBookView", getCastedModel());
	}

	private void performDirectEdit() {
		if (checkTreeItem() && manager == null) {
			manager = new TreeDirectEditManager(this);
		}
		manager.show();
	}

	public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	private IPropertySource getPropertySource() {
		// Created on the first request and cached, so the property sheet reuses one source per
		// part.
		if (propertySource == null) {
			propertySource = new ObjectNetPropertySource(getCastedModel());
		}

		return propertySource;
	}

	public boolean isAdapterForType(Object type) {
		return type.equals(this.getModel().getClass());
	}

	public void notifyChanged(Notification notification) {
		// ID 0 repaints the label, ID 5 refreshes children, and others are ignored.
		// getModelChildren is not overridden, so the refreshed child list stays empty.
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		switch (featureId) {
		case 0:
			refreshVisuals();
			break;
		case 5:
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
