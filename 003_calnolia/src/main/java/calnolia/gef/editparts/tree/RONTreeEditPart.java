package calnolia.gef.editparts.tree;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.tools.DragTreeItemsTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.commands.ron.CreateHLPlaceCommand;
import calnolia.gef.editpolicies.ron.TokenComponentEditPolicy;
import calnolia.model.IDUtil;
import calnolia.model.ZenroNorManager;
import calnolia.ui.part.RONTreeEditor;
import calnolia.ui.utils.RONIconUtil;
import calnolia.ui.views.properties.RONPropertySource;

import zenronor.RON;
import zenronor.ZenronorPackage;

/**
 * EditPart for RON objects.
 */
public class RONTreeEditPart extends AbstractTreeEditPart implements Adapter {
	private Notifier target;
	private IPropertySource propertySource;

	/**
	 * Constructor
	 * 
	 * @param model
	 *            the zenronor element to use with this controller
	 */
	public RONTreeEditPart(Object model) {
		super(model);
	}

	public void setWidget(Widget widget) {
		Object o = widget;
		if (o instanceof Tree) {
			// a tree gets wrapped into a dedicated item for the RON root
			TreeItem item = new TreeItem((Tree) o, 2);
			o = item;
		}
		super.setWidget((Widget) o);
	}

	/*
	 * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getText()
	 */
	protected String getText() {
		return getCastedModel().getName();
	}

	/*
	 * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
	 */
	protected List<Object> getModelChildren() {
		return getCastedModel().getNodes();
	}

	/**
	 * Returns the model (casted).
	 * 
	 * @return the model
	 */
	public RON getCastedModel() {
		return (RON) getModel();
	}

	/*
	 * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getImage() Returns
	 * the icon for the zenronor object.
	 */
	protected Image getImage() {
		return RONIconUtil.getInstance().getIcon(0,
				16);
	}

	/*
	 * @see org.eclipse.gef.EditPart#createEditPolicies()
	 */
	protected void createEditPolicies() {
		// the RON is the file's root and is not deleted (a token policy would cast it to Token)
		installEditPolicy(EditPolicy.COMPONENT_ROLE,
				new ComponentEditPolicy() { });
	}

	@Override
	public boolean understandsRequest(Request req) {
		Object type = req.getType();
		if (!type.equals("Create HLPlace")
				&& !super.understandsRequest(req)) {
			return false;
		}
		return true;
	}

	@Override
	public Command getCommand(Request request) {
		if (request.getType().equals("Create HLPlace")) {
			return new CreateHLPlaceCommand(getCastedModel(), ZenroNorManager
					.getFactory().createHLPlace());
		}
		return super.getCommand(request);
	}

	/*
	 * @see org.eclipse.gef.EditPart#activate()
	 */
	public void activate() {
		super.activate();
		// add this as an adapter to the model so change notifications can
		// be dispatched
		getCastedModel().eAdapters().add(this);
	}

	/*
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	public void deactivate() {
		super.deactivate();
		// remove this as an adapter from the model so change notifications
		// are no longer dispatched
		getCastedModel().eAdapters().remove(this);
	}

	/*
	 * @see org.eclipse.gef.EditPart#getDragTracker(Request)
	 */
	public DragTracker getDragTracker(Request req) {
		return new DragTreeItemsTracker(this);
	}

	/*
	 * @see org.eclipse.gef.EditPart#getAdapter(Class)
	 */
	public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	/**
	 * returns the property source.
	 * 
	 * @return the {@link IPropertySource}
	 */
	private IPropertySource getPropertySource() {
		if (propertySource == null) {
			propertySource = new RONPropertySource(getCastedModel());
		}
		return propertySource;
	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		return type.equals(getModel().getClass());
	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		int featureId = notification
				.getFeatureID(ZenronorPackage.class);
		switch (featureId) {
		case ZenronorPackage.RON__NAME:
			refreshVisuals();
		break;
		case ZenronorPackage.RON__NODES:
			refreshChildren();
		break;
		}
	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
		target = newTarget;

	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		return target;
	}
	
	@Override
	public void performRequest(Request req) {
		Object type = req.getType();
		if (type.equals(RequestConstants.REQ_OPEN)) {
			openRONView();
		}
	}
	
	private void openRONView() {
		IWorkbenchPage activePage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		try {
			activePage
					.showView("calnolia.ui.views.RONPageBookView",
							IDUtil.createIDForModel(getCastedModel()),
							IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			String message = "View with ID calnolia.ui.views.RONPageBookView could not be initialied in RONTreeEditPart.";
			((RONTreeEditor)((DefaultEditDomain) getViewer()
					.getEditDomain()).getEditorPart()).logError(message, e);
		}
	}
}
