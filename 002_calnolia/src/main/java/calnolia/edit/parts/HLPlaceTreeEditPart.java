/*
 * Presents a high-level place as a node in the editor's tree, labelled with its type and name,
 * with the place's tokens as its child nodes. While active, the part is registered as an EMF
 * adapter on the place, so model notifications drive refreshVisuals or refreshChildren. A "Create
 * Token" request is answered here: depending on the place type, it builds an ObjectNet or a fully
 * set-up Rule and wraps it in a CreateTokenCommand. Other requests go to the installed edit
 * policies. Double-click opens the RON page book view, and direct edit opens a name editor inside
 * the tree.
 */
package calnolia.edit.parts;

import java.util.List;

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
import calnolia.edit.policies.NodeComponentEditPolicy;
import calnolia.edit.utils.TreeDirectEditManager;
import calnolia.editor.CalnoLia;
import calnolia.model.HLNodePropertySource;
import calnolia.model.ZenroNorManager;
import calnolia.ronview.commands.CreateTokenCommand;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.LHS;
import zenronor.NAC;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.ZenronorPackage;
import zenronor.Rule;

public class HLPlaceTreeEditPart extends AbstractTreeEditPart implements
		Adapter {

	/**
	 * Notifier this adapter is attached to, as handed in by EMF through setTarget.
	 */
	private Notifier target;
	/**
	 * Created on the first direct edit and reused for every later one.
	 */
	private TreeDirectEditManager manager;
	private IPropertySource propertySource;

	public HLPlaceTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new NodeComponentEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
	}

	/**
	 * The place's token list supplies the child models, so each token becomes a child tree item.
	 */
	protected List<Object> getModelChildren() {
		return getCastedModel().getTokens();
	}

	public HLPlace getCastedModel() {
		return (HLPlace)getModel();
	}

	protected Image getImage() {
		return null;
	}

	/**
	 * Accepts the custom "Create Token" type on top of what the superclass accepts, so a tool
	 * sending that request reaches getCommand here.
	 */
	public boolean understandsRequest(final Request req) {
		Object type = req.getType();

		if (type.equals("Create Token")
				|| super.understandsRequest(req)) {
			return true;
		}

		return false;
	}

	public Command getCommand(final Request request) {
		if (request.getType().equals("Create Token")) {
			// The token kind follows the place type, and a net place receives a new empty
			// ObjectNet.
			if (getCastedModel().getType().equals(HLPlaceType.NET_LITERAL)) {
				ObjectNet newToken = ZenroNorManager.getFactory()
						.createObjectNet();
				return new CreateTokenCommand(getCastedModel(), newToken);
			} else if (getCastedModel().getType().equals(HLPlaceType.RULE_LITERAL)) {
				Rule newToken = ZenroNorManager.getFactory()
						.createRule();

				LHS newLHS = ZenroNorManager.getFactory()
						.createLHS();
				newLHS.setName("lhs");
				newToken.setLhs(newLHS);

				RHS newRHS = ZenroNorManager.getFactory()
						.createRHS();
				newRHS.setName("rhs");
				newToken.setRhs(newRHS);

				NAC newNAC1 = ZenroNorManager.getFactory()
						.createNAC();
				newNAC1.setName("nac1");
				newToken.getNacs().add(newNAC1);

				return new CreateTokenCommand(getCastedModel(), newToken);
			}
		}

		return super.getCommand(request);
	}

	public void activate() {
		super.activate();
		// Added after super.activate, so changes to the place reach notifyChanged only while the
		// part is live. deactivate removes it again, so a discarded part stops receiving them.
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	/**
	 * For example, a place of type T named p1 shows as "Place (T): p1".
	 */
	protected String getText() {
		return "Place (" + getCastedModel().getType() + "): "
				+ getCastedModel().getName();
	}

	public DragTracker getDragTracker(Request req) {
		return new DragTreeItemsTracker(this);
	}

	public void performRequest(final Request req) {
		if (req.getType().equals(RequestConstants.REQ_DIRECT_EDIT)) {
			performDirectEdit();
		}
		// An open request shows the RON view for the editor's model root, not for this place
		// alone.
		if (req.getType().equals(RequestConstants.REQ_OPEN)) {
			openRONView();
		}
	}

	private void openRONView() {
		// The casts require the viewer to be the editor's own tree viewer, with a CalnoLia as its
		// editor.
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
		// Built once and cached, so the property sheet gets the same source for this place on
		// every request.
		if (propertySource == null) {
			propertySource = new HLNodePropertySource(getCastedModel());
		}

		return propertySource;
	}

	public boolean isAdapterForType(Object type) {
		return type.equals(this.getModel().getClass());
	}

	public void notifyChanged(Notification notification) {
		// The feature ID is resolved relative to ZenronorPackage. IDs 0 and 7 repaint the label, 6
		// rebuilds the token children, and any other ID is ignored.
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		switch (featureId) {
		case 0:
		case 7:
			refreshVisuals();
			break;
		case 6:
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
