/*
 * Shows an HLPlace in the tree with its name and a type icon, and its tokens as child items. The
 * part is its own EMF adapter: a name change refreshes the label and a token change rebuilds the
 * children. A "Create Token" request is answered with a CreateHLTokenCommand whose new token is an
 * ObjectNet or a fully built Rule, depending on the place type. Direct edit goes through a
 * TreeDirectEditManager created on first use.
 */
package calnolia.gef.editparts.tree;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.DragTreeItemsTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.commands.CreateHLTokenCommand;
import calnolia.gef.editpolicies.NamedElementDirectEditPolicy;
import calnolia.gef.editpolicies.ron.HLNodeComponentEditPolicy;
import calnolia.gef.editpolicies.ron.HLPlaceLayoutEditPolicy;
import calnolia.gef.tools.tree.TreeDirectEditManager;
import calnolia.model.ZenroNorManager;
import dorsazo.RuleIDManager;
import calnolia.ui.utils.RONIconUtil;
import calnolia.ui.views.properties.HLPlacePropertySource;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ObjectNet;
import zenronor.ZenronorPackage;
import zenronor.Rule;

public class HLPlaceTreeEditPart extends AbstractTreeEditPart implements Adapter {
	
	/**
	 * Set by EMF when this part is added to the place's adapter list.
	 */
	private Notifier target;
	
	/**
	 * Created on the first direct edit and reused after that.
	 */
	private TreeDirectEditManager manager;

	private IPropertySource propertySource;
	
	public HLPlaceTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		installEditPolicy(
				org.eclipse.gef.EditPolicy.COMPONENT_ROLE,
				new HLNodeComponentEditPolicy());
		installEditPolicy(
				org.eclipse.gef.EditPolicy.DIRECT_EDIT_ROLE,
				new NamedElementDirectEditPolicy());
		installEditPolicy(
				org.eclipse.gef.EditPolicy.LAYOUT_ROLE,
				new HLPlaceLayoutEditPolicy());
	}

	/**
	 * The place's token list is returned directly, so GEF makes one child item per token in list
	 * order.
	 */
	protected List<Object> getModelChildren() {
		return getCastedModel().getTokens();
	}

	public HLPlace getCastedModel() {
		return (HLPlace) getModel();
	}

	protected Image getImage() {
		// Icon category 3, keyed by the place's type value.
		return RONIconUtil.getInstance().getIcon(
				3,
				getCastedModel().getType().getValue(), 16);
	}

	public boolean understandsRequest(Request req) {
		Object type = req.getType();
		// Accepts "Create Token" besides whatever the superclass understands, so such a request is
		// routed here even without an edit policy for it.
		if (!((type.equals("Create Token")) 
				|| super.understandsRequest(req)))
			return false;
		return true;
	}

	public Command getCommand(Request request) {
		if (request.getType()
				.equals("Create Token")) {
			// NET places get an empty ObjectNet; RULE places get a Rule with new LHS, RHS and one
			// NAC; any other type, and any other request, falls through to the superclass.
			if (getCastedModel().getType().equals(HLPlaceType.NET_LITERAL)) {
				ObjectNet newToken = ZenroNorManager.getFactory()
						.createObjectNet();	
				return new CreateHLTokenCommand(getCastedModel(),newToken);
			} else if (getCastedModel().getType().equals(HLPlaceType.RULE_LITERAL)) {
				Rule newToken = ZenroNorManager.getFactory().createRule();
				newToken.setLhs(ZenroNorManager.getFactory().createLHS());
				newToken.setRhs(ZenroNorManager.getFactory().createRHS());				
				newToken.getNacs().add(
						ZenroNorManager.getFactory().createNAC());
				// a rule token is created only with a rule ID
				return new CreateHLTokenCommand(getCastedModel(),newToken,RuleIDManager.getNextID());
			}
		}
		return super.getCommand(request);

	}

	public void activate() {
		super.activate();
		// The adapter is added after super.activate and removed after super.deactivate, so it is
		// attached only while the part is active.
		getCastedModel().eAdapters().add(this);
	}

	public void deactivate() {
		super.deactivate();
		getCastedModel().eAdapters().remove(this);
	}

	protected String getText() {
		return getCastedModel().getName();
	}

	public DragTracker getDragTracker(Request req) {
		return new DragTreeItemsTracker(this);
	}

	public void performRequest(Request req) {
		// Only direct edit is handled; open and other requests are ignored.
		if (req.getType().equals(RequestConstants.REQ_DIRECT_EDIT)) {
			performDirectEdit();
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
		if (propertySource == null) {
			// Made on first use and kept for the life of the part.
			propertySource = new HLPlacePropertySource(getCastedModel());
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
		// A name change refreshes the label, a token-list change rebuilds the child items, and all
		// other features are ignored.
		case ZenronorPackage.HL_PLACE__NAME:
			this.refreshVisuals();
			break;
		case ZenronorPackage.HL_PLACE__TOKENS:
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
