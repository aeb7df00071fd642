/*
 * Shows one high-level transition as a tree item labelled with its kind and name. Like the place
 * part, it installs component and direct-edit policies, edits the name inline through a
 * TreeDirectEditManager, and forwards open requests to its parent. Between activate and deactivate
 * it listens to the transition as an EMF adapter, and notifyChanged maps feature IDs 2 and 10 (name, kind) to
 * refreshVisuals and refreshChildren. It builds no commands itself; every request reaches the
 * installed policies through the superclass.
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

import calnolia.edit.policies.NamedElementDirectEditPolicy;
import calnolia.edit.policies.NodeComponentEditPolicy;
import calnolia.edit.utils.TreeDirectEditManager;
import calnolia.model.HLNodePropertySource;

import zenronor.HLTransition;
import zenronor.ZenronorPackage;

/**
 * Every accessor casts the model to HLTransition, so only transitions may be passed in.
 */
public class HLTransitionTreeEditPart extends AbstractTreeEditPart implements Adapter {

    public HLTransitionTreeEditPart(Object model) {
        super(model);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    @Override
    protected void createEditPolicies() {
        // Deletion-type component requests go to NodeComponentEditPolicy, and name edits from the
        // tree go to NamedElementDirectEditPolicy.
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new NodeComponentEditPolicy());
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
    }

    /**
     * Returns the model as HLTransition
     * 
     * @return The model as HLTransition
     */
    public HLTransition getCastedModel() {
        return (HLTransition) getModel();
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractTreeEditPart#getImage()
     */
    @Override
    protected Image getImage() {
        // No icon is drawn for the tree item.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getCommand(org.eclipse.gef.Request)
     */
    @Override
    public Command getCommand(Request request) {
        // Adds nothing; every request is resolved by the policies installed in createEditPolicies.
        return super.getCommand(request);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#activate()
     */
    @Override
    public void activate() {
        // Observation starts only after the superclass activation, and deactivate undoes it in the
        // same order.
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
        // For a transition of kind K named "t1", the label reads "Transition (K): t1".
        text.append("Transition (").append(getCastedModel().getKind()).append("): ");
        text.append(getCastedModel().getName());
        return text.toString();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request req) {
        // The transition item can be dragged within the tree.
        return new DragTreeItemsTracker(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request req) {
        // The direct-edit and open checks are independent; request types other than these two are
        // silently ignored.
        if (req.getType().equals(REQ_DIRECT_EDIT)) {
            performDirectEdit();
        }

        if (req.getType().equals(RequestConstants.REQ_OPEN)) {
            // The transition has no view of its own; opening it defers to the parent part.
            getParent().performRequest(req);
        }
    }

    /**
     * Performs a direct edit on this transition
     */
    private void performDirectEdit() {
        // The manager is built on the first edit and reused afterwards.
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
     * The HLNodePropertySource is created once and cached for later property queries.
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
        // True only for the exact runtime class of the model.
        return type.equals(getModel().getClass());
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf
     * .common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {
        // Feature IDs are read relative to ZenronorPackage; any ID other than 2 or 10 leaves the
        // item unchanged.
        int featureId = notification.getFeatureID(ZenronorPackage.class);

        switch (featureId) {
        case 2:
            refreshVisuals();
            break;
        // Unlike the place part, this case only refreshes the label and the children and runs no
        // consistency checks.
        case ZenronorPackage.HL_TRANSITION__KIND:
            refreshVisuals();
            refreshChildren();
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
        // EMF calls this when the part is added to the transition's adapter list.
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
     * Kept from the first direct edit onward.
     */
    private TreeDirectEditManager manager;
    /** The property source of this element */
    private IPropertySource propertySource;

}
