/*
 * Shows an ObjectNet in the tree with its name and a fixed net icon, and can be dragged with
 * DragTreeItemsTracker. While active, the part is its own EMF adapter on the net: a name change
 * refreshes the label and a node-list change refreshes the children. Direct edit goes through a
 * TreeDirectEditManager made on first use. A double-click opens the object-net page-book view for
 * this net, keyed by an ID from IDUtil.
 */
package calnolia.gef.editparts.tree;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.DragTreeItemsTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.NamedElementDirectEditPolicy;
import calnolia.gef.editpolicies.ron.TokenComponentEditPolicy;
import calnolia.gef.tools.tree.TreeDirectEditManager;
import calnolia.model.IDUtil;
import calnolia.ui.part.RONTreeEditor;
import calnolia.ui.utils.RONIconUtil;
import calnolia.ui.views.properties.ObjectNetPropertySource;

import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

public class ObjectNetTreeEditPart extends AbstractTreeEditPart implements Adapter{

	
	/**
	 * Set by EMF when this part is added to the net's adapter list.
	 */
	private Notifier target;
	
	/**
	 * Created on the first direct edit and reused after that.
	 */
	private TreeDirectEditManager manager;
	
	private IPropertySource propertySource;
	
	public ObjectNetTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		installEditPolicy(
				org.eclipse.gef.EditPolicy.COMPONENT_ROLE,
				new TokenComponentEditPolicy());
		installEditPolicy(
				org.eclipse.gef.EditPolicy.DIRECT_EDIT_ROLE,
				new NamedElementDirectEditPolicy());
	}

	public ObjectNet getCastedModel() {
		return (ObjectNet) getModel();
	}

	protected Image getImage() {
		// Icon category 6 with no value, so every net shows the same icon.
		return RONIconUtil.getInstance().getIcon(
				6,	16);
	}

	public DragTracker getDragTracker(Request req) {
		return new DragTreeItemsTracker(this);
	}
	
	public Command getCommand(Request request) {
		return super.getCommand(request);
	}

	public void activate() {
		super.activate();
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	protected String getText() {
		return getCastedModel().getName();
	}

	public void performRequest(Request req) {
		Object type = req.getType();
		// The two checks are separate, but a request has one type, so at most one action runs.
		if (type.equals(RequestConstants.REQ_DIRECT_EDIT)) {
			performDirectEdit();
		}
		if(type.equals(RequestConstants.REQ_OPEN)) {
			openObjectNetView();
		}
	}

	private void openObjectNetView() {
		IWorkbenchPage page = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage();
		try {
			// The secondary ID from IDUtil gives each net its own view instance, and VIEW_ACTIVATE
			// brings it to the front.
			page.showView("calnolia.ui.views.ObjectNetPageBookView", IDUtil
					.createIDForModel(getCastedModel()),
					IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			// A view that fails to open is logged through the RONTreeEditor behind the edit domain
			// instead of being rethrown.
			String message = "View with ID calnolia.ui.views.ObjectNetPageBookView could not be initialied in ObjectNetTreeEditPart.";
			((RONTreeEditor) ((DefaultEditDomain) getViewer()
					.getEditDomain()).getEditorPart())
					.logError(message, e);
		}
		
	}

	private void performDirectEdit() {
		// The manager is made only once the tree item exists; if checkTreeItem fails and none was
		// made before, nothing is shown.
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
		// Made on first use and kept for the life of the part.
		if (propertySource == null) {
				propertySource = new ObjectNetPropertySource(
						(ObjectNet) getCastedModel());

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
		// A name change refreshes the label, a node-list change refreshes the children, and all
		// other features are ignored.
		case ZenronorPackage.OBJECT_NET__NAME:
			this.refreshVisuals();
			break;
		case ZenronorPackage.OBJECT_NET__NODES:
			this.refreshChildren();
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
