/*
 * Shows one high-level place as a tree item whose children are its tokens, and turns the add-token
 * request into a command that creates a token suited to the place's type. While active, the part
 * is registered as an EMF adapter on the place, so model notifications reach notifyChanged.
 * Depending on the feature ID, notifyChanged refreshes the label or the child items, and for token
 * changes it also runs the mapping consistency passes against the editor's resource. Direct edits
 * use a lazily created TreeDirectEditManager, and open requests are handed to the parent part.
 */
package calnolia.edit.parts;

import torravel.MappingConsistencyCheck;

import dorsazo.RuleIDManager;

import java.util.List;

import org.eclipse.core.resources.IResource;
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
import calnolia.actions.AddTokenAction;
import calnolia.commands.CreateHLTokenCommand;
import calnolia.edit.policies.NamedElementDirectEditPolicy;
import calnolia.edit.policies.NodeComponentEditPolicy;
import calnolia.edit.utils.TreeDirectEditManager;
import calnolia.model.HLNodePropertySource;
import calnolia.model.ZenroNorManager;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.LHS;
import zenronor.NAC;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.RON;
import zenronor.ZenronorPackage;
import zenronor.Rule;

/**
 * The model given to the constructor must be an HLPlace, because every accessor below casts it.
 */
public class HLPlaceTreeEditPart extends AbstractTreeEditPart implements Adapter {

    public HLPlaceTreeEditPart(Object model) {
        super(model);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new NodeComponentEditPolicy());
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
     */
    @Override
    protected List<Object> getModelChildren() {
        // The token list is returned as is, so there is one child item per token, in list order;
        // refreshChildren re-reads it.
        return getCastedModel().getTokens();
    }

    /**
     * Returns the model as HLPlace
     * 
     * @return The model as HLPlace
     */
    public HLPlace getCastedModel() {
        return (HLPlace) getModel();
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractTreeEditPart#getImage()
     */
    @Override
    protected Image getImage() {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.EditPart#understandsRequest(org.eclipse.gef.Request)
     */
    @Override
    public boolean understandsRequest(Request req) {
        // The add-token request type is accepted alongside whatever the installed policies
        // understand; every other type gets the superclass answer.
        Object type = req.getType();

        // check for permissible actions
        if (type.equals(AddTokenAction.ID) || super.understandsRequest(req)) {
            return true;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getCommand(org.eclipse.gef.Request)
     */
    @Override
    public Command getCommand(Request request) {
        // Two cases fall through to super.getCommand, where the policies answer: any other
        // request, and an add-token request on a place whose type is neither NET_LITERAL nor
        // RULE_LITERAL.
        if (request.getType().equals(AddTokenAction.ID)) {
            if (getCastedModel().getType().equals(HLPlaceType.NET_LITERAL)) {
                // The token is only built here; adding it to the place is left to the returned
                // CreateHLTokenCommand.
                ObjectNet newToken = ZenroNorManager.getFactory().createObjectNet();
                return new CreateHLTokenCommand(getCastedModel(), newToken);
            } else if (getCastedModel().getType().equals(HLPlaceType.RULE_LITERAL)) {
                // A rule token is built with a named LHS, a named RHS and one NAC named "NAC 1",
                // so it never starts without its sides.
                Rule newToken = ZenroNorManager.getFactory().createRule();
                // add LHS
                LHS lhs = ZenroNorManager.getFactory().createLHS();
                lhs.setName("LHS");
                newToken.setLhs(lhs);
                // add RHS
                RHS rhs = ZenroNorManager.getFactory().createRHS();
                rhs.setName("RHS");
                newToken.setRhs(rhs);
                // add first NAC
                NAC nac = ZenroNorManager.getFactory().createNAC();
                nac.setName("NAC 1");
                newToken.getNacs().add(nac);
                // The ID is taken from RuleIDManager when the command is built, not when it is
                // executed.
                return new CreateHLTokenCommand(getCastedModel(), newToken, RuleIDManager.getNextID());
            }
        }
        return super.getCommand(request);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#activate()
     */
    @Override
    public void activate() {
        // EMF calls setTarget when this part joins the place's adapter list; from then on, changes
        // reach notifyChanged.
        super.activate();
        // Add as observer
        getCastedModel().eAdapters().add(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    @Override
    public void deactivate() {
        super.deactivate();
        // Remove as observer
        getCastedModel().eAdapters().remove(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.editparts.AbstractTreeEditPart#getText()
     */
    @Override
    protected String getText() {
        StringBuilder text = new StringBuilder();
        // Produces "Place (<type>): <name>", with the place type's string form inside the
        // parentheses.
        text.append("Place (").append(getCastedModel().getType()).append("): ");
        text.append(getCastedModel().getName());
        return text.toString();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request req) {
        return new DragTreeItemsTracker(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request req) {
        if (req.getType().equals(REQ_DIRECT_EDIT)) {
            performDirectEdit();
        }

        if (req.getType().equals(RequestConstants.REQ_OPEN)) {
            // Opening a place shows nothing of its own; the parent part receives the same request
            // and decides.
            getParent().performRequest(req);
        }
    }

    /**
     * Performs a direct edit on this place
     */
    private void performDirectEdit() {
        // The manager is created once and reused for every later edit.
        if (checkTreeItem() && manager == null) {
            manager = new TreeDirectEditManager(this);
        }
        if (manager != null) {
            manager.show();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractEditPart#getAdapter(java.lang.Class)
     */
    @Override
    public Object getAdapter(Class key) {
        if (IPropertySource.class == key) {
            return getPropertySource();
        }
        return super.getAdapter(key);
    }

    /**
     * Built on first request and cached, so the properties view always gets the same
     * HLNodePropertySource for this part.
     */
    private IPropertySource getPropertySource() {
        if (propertySource == null) {
            propertySource = new HLNodePropertySource(getCastedModel());
        }
        return propertySource;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang
     * .Object)
     */
    public boolean isAdapterForType(Object type) {
        // Matches only the model's exact runtime class; an interface the model implements does not
        // match.
        return type.equals(getModel().getClass());
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf
     * .common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {
        int featureId = notification.getFeatureID(ZenronorPackage.class);

        // The RON and the resource are looked up on every notification, including ignored ones.
        // The resource cast assumes the part lives in an AbstractTreeEditor.EditorTreeViewer.
        RON ron = ((HLPlace) getModel()).getRon();

        // get current resource
        IResource res = (IResource) ((AbstractTreeEditor.EditorTreeViewer) getViewer()).getEditor()
                .getAdapter(IResource.class);

        switch (featureId) {
        case 2:
            refreshVisuals();
            break;
        // The tokens feature rebuilds the child items and then runs both consistency passes on the whole
        // RON. The pass for markers of non-existing rules runs before the check of rules without
        // any marker.
        case ZenronorPackage.HL_PLACE__TOKENS:
            refreshChildren();
            MappingConsistencyCheck.deleteAllMarkersOfNonExistingRules(ron, res);
            MappingConsistencyCheck.checkMappingConsistencyOfRulesWithoutAnyMarker(ron, res);
            break;
        default:
            break;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common
     * .notify.Notifier)
     */
    public void setTarget(Notifier newTarget) {
        this.target = newTarget;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#getTarget()
     */
    public Notifier getTarget() {
        return this.target;
    }

    /** The target of this adapter */
    private Notifier target;
    /**
     * Created on the first direct edit and kept for the life of the part.
     */
    private TreeDirectEditManager manager;
    /** The property source of this element */
    private IPropertySource propertySource;

}
