/*
 * Shows a Rule as a tree item whose label is the rule's name and whose icon is a fixed entry from
 * RONIconUtil. While active, the part sits in the rule's EMF adapter list, so a name change
 * refreshes the label. Double-clicking opens the rule's page-book view. A direct-edit request
 * opens an in-tree rename editor backed by NamedElementDirectEditPolicy. The properties view gets
 * a RulePropertySource that is created the first time it is asked for.
 */
package calnolia.gef.editparts.tree;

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
import calnolia.ui.views.properties.RulePropertySource;

import zenronor.ZenronorPackage;
import zenronor.Rule;

public class RuleTreeEditPart extends AbstractTreeEditPart implements Adapter {
	private Notifier target;
	/**
	 * Created on the first direct edit that passes checkTreeItem and reused for every later one.
	 */
	private TreeDirectEditManager manager;
	private IPropertySource propertySource;
	/**
	 * Recomputed from the model through IDUtil on every activation.
	 */
	String modelId;

	public RuleTreeEditPart(Object model) {
		super(model);
	}

	/**
	 * The direct-edit policy turns the entered value into a rename command for this rule.
	 */
	protected void createEditPolicies() {
		// allow removal of the associated model element
		installEditPolicy(EditPolicy.COMPONENT_ROLE,
				new TokenComponentEditPolicy());
		// allow the rule to be renamed
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE,
				new NamedElementDirectEditPolicy());
	}

	public Rule getCastedModel() {
		return (Rule) getModel();
	}

	@Override
	protected Image getImage() {
		return RONIconUtil.getInstance().getIcon(11,
				16);
	}

	public DragTracker getDragTracker(Request req) {
		return new DragTreeItemsTracker(this);
	}

	@Override
	public Command getCommand(Request request) {
		return super.getCommand(request);
	}

	@Override
	public void activate() {
		// The adapter is added here and removed in deactivate. Without the removal, the model
		// would keep a reference to this part and keep refreshing it after it leaves the viewer.
		super.activate();
		// add this as an adapter to the model so change notifications can
		// be dispatched
		getCastedModel().eAdapters().add(this);
		modelId = IDUtil.createIDForModel(getCastedModel());
	}

	@Override
	public void deactivate() {
		super.deactivate();
		// remove this as an adapter from the model so change notifications
		// are no longer dispatched
		getCastedModel().eAdapters().remove(this);
	}

	@Override
	protected String getText() {
		return getCastedModel().getName();
	}

	/**
	 * Capable of performing the following requests:
	 * 
	 * <UL>
	 * <LI>RequestConstants#REQ_DIRECT_EDIT
	 * <LI>RequestConstants#REQ_OPEN
	 * </UL>
	 * 
	 * @param req
	 *            a request to perform
	 */
	public void performRequest(Request req) {
		Object type = req.getType();
		// The two checks are independent, but a request type equals at most one of the two
		// constants, so at most one action runs.
		if (type.equals(RequestConstants.REQ_DIRECT_EDIT)) {
			performDirectEdit();
		}
		if (type.equals(RequestConstants.REQ_OPEN)) {
			openRuleView();
		}
	}

	private void openRuleView() {
		IWorkbenchPage activePage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		try {
			// The secondary id from IDUtil gives each rule its own instance of the view, and
			// VIEW_ACTIVATE brings that instance to the front.
			activePage
					.showView("calnolia.ui.views.RulePageBookView",
							IDUtil.createIDForModel(getCastedModel()),
							IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			// Logging the error requires the viewer's edit domain to be a DefaultEditDomain whose
			// editor part is a RONTreeEditor; otherwise the casts fail.
			String message = "View with ID calnolia.ui.views.RulePageBookView could not be initialied in RuleTreeEditPart.";
			((RONTreeEditor) ((DefaultEditDomain) getViewer().getEditDomain()).getEditorPart()).logError(message, e);
		}
	}

	private void performDirectEdit() {
		// If checkTreeItem fails while no manager exists yet, the request does nothing. Once a
		// manager exists, it is shown again without repeating the check.
		if (checkTreeItem() && manager == null) {
			manager = new TreeDirectEditManager(this);
		}
		if (manager != null) {
			manager.show();
		}
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	/**
	 * Built on the first IPropertySource request and then reused for the lifetime of this part.
	 */
	private IPropertySource getPropertySource() {
		if (propertySource == null) {
			propertySource = new RulePropertySource(getCastedModel());
		}
		return propertySource;
	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Matches only the model's exact runtime class, not its supertypes.
		return type.equals(getModel().getClass());
	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		// Feature ids are resolved against ZenronorPackage. Only a name change is handled, by
		// refreshing the label; child refreshes are never triggered from here.
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		switch (featureId) {
		case ZenronorPackage.RULE__NAME:
			refreshVisuals();
			break;

		default:
			break;
		}
	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
		// Called by EMF when this part is added to the model's adapter list.
		target = newTarget;

	}

	/*
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		return target;
	}
}
