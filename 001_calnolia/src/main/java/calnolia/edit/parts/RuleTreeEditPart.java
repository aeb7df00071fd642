/*
 * Shows one rule token as a tree item labelled with its name. Opening the item shows the rule in
 * the RulePageBookView through the owning AbstractTreeEditor, and a direct edit renames it inline
 * with a TreeDirectEditManager. While active, the part is registered as an EMF adapter on the
 * rule; notifyChanged reacts only to feature ID 2, by refreshing the label. Its component role
 * uses TokenComponentEditPolicy, the same as object-net tokens.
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
import calnolia.model.RulePropertySource;

import zenronor.ZenronorPackage;
import zenronor.Rule;

/**
 * The model must be a Rule, since getCastedModel casts it unchecked.
 */
public class RuleTreeEditPart extends AbstractTreeEditPart implements Adapter {

    /**
     * The part does not override getModelChildren, so it manages no child items of its own.
     */
    public RuleTreeEditPart(Object model) {
        super(model);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    @Override
    protected void createEditPolicies() {
        // Component requests are handled as for any token, and name edits go to the named-element
        // policy.
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new TokenComponentEditPolicy());
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
    }

    /**
     * Returns the model as Rule
     * 
     * @return The model as Rule
     */
    public Rule getCastedModel() {
        return (Rule) getModel();
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractTreeEditPart#getImage()
     */
    @Override
    protected Image getImage() {
        // No icon for the rule item.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request req) {
        // The rule item can be dragged within the tree.
        return new DragTreeItemsTracker(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getCommand(org.eclipse.gef.Request)
     */
    @Override
    public Command getCommand(Request request) {
        // Delegates unchanged to the installed policies.
        return super.getCommand(request);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#activate()
     */
    @Override
    public void activate() {
        // Notifications reach notifyChanged only between activate and deactivate.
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
        // A rule named "R1" appears as "Rule : R1".
        text.append("Rule : ").append(getCastedModel().getName());
        return text.toString();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request req) {
        Object type = req.getType();
        // Direct edit and open are tested separately; other request types are ignored.
        if (type.equals(RequestConstants.REQ_DIRECT_EDIT)) {
            performDirectEdit();
        }
        if (type.equals(RequestConstants.REQ_OPEN)) {
            // Rules open their own view rather than forwarding the request to the parent.
            openRuleView();
        }
    }

    /**
     * Opens the RuleView
     */
    private void openRuleView() {
        // get EditorTreeViewer
        AbstractTreeEditor.EditorTreeViewer viewer = (AbstractTreeEditor.EditorTreeViewer) getViewer();
        // show RuleView
        viewer.getEditor().showView("calnolia.ruleview.RulePageBookView", getCastedModel());
    }

    /**
     * Performs a direct edit on this token
     */
    private void performDirectEdit() {
        // The manager is created on the first edit and kept.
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

    private IPropertySource getPropertySource() {
        if (propertySource == null) {
            // The RulePropertySource is created once and cached.
            propertySource = new RulePropertySource(getCastedModel());
        }
        return propertySource;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang
     * .Object)
     */
    public boolean isAdapterForType(Object type) {
        // Matches only when given the model's exact runtime class.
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

        // Only feature ID 2 is acted on; every other notification leaves the item unchanged.
        switch (featureId) {
        case 2:
            refreshVisuals();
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
        // EMF passes the rule in here when the part is registered.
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
     * Lazily created by performDirectEdit.
     */
    private TreeDirectEditManager manager;
    /** The property source of this element */
    private IPropertySource propertySource;
}
