/*
 * Presents a high-level transition as a leaf node in the editor's tree, labelled with its kind and
 * name. While active, the part listens to the transition as an EMF adapter and repaints its label
 * on matching notifications. Double-click opens the RON view for the editor's model root, and
 * direct edit opens a name editor inside the tree. The property sheet receives a cached
 * HLNodePropertySource.
 */
package calnolia.edit.parts;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.DragTreeItemsTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractTreeEditor;
import calnolia.edit.policies.NamedElementDirectEditPolicy;
import calnolia.edit.policies.NodeComponentEditPolicy;
import calnolia.edit.utils.TreeDirectEditManager;
import calnolia.editor.CalnoLia;
import calnolia.model.HLNodePropertySource;

import zenronor.HLTransition;
import zenronor.ZenronorPackage;

public class HLTransitionTreeEditPart extends AbstractTreeEditPart implements
		Adapter {

	private Notifier target;
	/**
	 * Created on the first direct edit and reused for later ones.
	 */
	private TreeDirectEditManager manager;
	private IPropertySource propertySource;

	public HLTransitionTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new NodeComponentEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
	}

	public HLTransition getCastedModel() {
		return (HLTransition)getModel();
	}

	protected Image getImage() {
		return null;
	}

	public void activate() {
		super.activate();
		// Registered after activation and removed on deactivation, so only a live part reacts to
		// model changes.
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	/**
	 * For example, a transition of kind K named t1 shows as "Transition (K): t1".
	 */
	protected String getText() {
		return "Transition (" + getCastedModel().getKind() + "): "
				+ getCastedModel().getName();
	}

	public DragTracker getDragTracker(Request req) {
		// DragTreeItemsTracker lets the item be dragged within the tree.
		return new DragTreeItemsTracker(this);
	}

	public void performRequest(final Request req) {
		if (req.getType().equals(RequestConstants.REQ_DIRECT_EDIT)) {
			performDirectEdit();
		}
		if (req.getType().equals(RequestConstants.REQ_OPEN)) {
			openRONView();
		}
	}

	private void openRONView() {
		// The casts require the viewer to be the editor's tree viewer, with a CalnoLia as its
		// editor. The view opened covers the whole model root.
		CalnoLia editor = ((CalnoLia)((AbstractTreeEditor.EditorTreeViewer)getViewer()).getEditor());

		editor.showView("calnolia.ronview.RONPageBookView", editor.getModelRoot());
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
		// Created on the first request and cached for all later ones.
		if (propertySource == null) {
			propertySource = new HLNodePropertySource(getCastedModel());
		}

		return propertySource;
	}

	public boolean isAdapterForType(Object type) {
		return type.equals(this.getModel().getClass());
	}

	public void notifyChanged(Notification notification) {
		// IDs 0 and 6 repaint the label, and all others are ignored. With no getModelChildren
		// override the item has no model children, so no ID leads to refreshChildren.
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		switch (featureId) {
		case 0:
		case 6:
			refreshVisuals();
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
