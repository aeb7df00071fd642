/*
 * Shows one object-net token as a tree item labelled with its name. Opening the item shows the
 * object net in the ObjectNetPageBookView through the owning AbstractTreeEditor, and a direct edit
 * renames it inline. While active, the part observes the net as an EMF adapter, and notifyChanged
 * maps feature ID 2 to a label refresh and feature ID 6 to a rebuild of the children. Its
 * component role is filled by TokenComponentEditPolicy rather than the node policy used for places
 * and transitions.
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

/**
 * The model must be an ObjectNet, because every accessor casts to it.
 */
public class ObjectNetTreeEditPart extends AbstractTreeEditPart implements Adapter {

    public ObjectNetTreeEditPart(Object model) {
        super(model);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    @Override
    protected void createEditPolicies() {
        // The token-specific component policy handles component requests on this token, separately
        // from the node policy on places.
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new TokenComponentEditPolicy());
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
    }

    /**
     * Returns the model as ObjectNet
     * 
     * @return The model as ObjectNet
     */
    public ObjectNet getCastedModel() {
        return (ObjectNet) getModel();
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractTreeEditPart#getImage()
     */
    @Override
    protected Image getImage() {
        // The item has no icon.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request req) {
        // The token item can be dragged in the tree.
        return new DragTreeItemsTracker(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#getCommand(org.eclipse.gef.Request)
     */
    @Override
    public Command getCommand(Request request) {
        // Pure delegation; the installed policies produce any command.
        return super.getCommand(request);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#activate()
     */
    @Override
    public void activate() {
        // The part listens only while active; deactivate removes it again.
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
        // A net named "N1" appears as "ObjectNet : N1".
        text.append("ObjectNet : ").append(getCastedModel().getName());
        return text.toString();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request req) {
        Object type = req.getType();
        // Both request checks run in turn; a request that is neither direct edit nor open does
        // nothing.
        if (type.equals(RequestConstants.REQ_DIRECT_EDIT)) {
            performDirectEdit();
        }
        if (type.equals(RequestConstants.REQ_OPEN)) {
            // Unlike places and transitions, an object net handles open itself instead of
            // forwarding it to the parent.
            openObjectNetView();
        }
    }

    /**
     * Opens the ObjectNetView
     */
    private void openObjectNetView() {
        // get EditorTreeViewer
        AbstractTreeEditor.EditorTreeViewer viewer = (AbstractTreeEditor.EditorTreeViewer) getViewer();
        // show ObjectNetView
        viewer.getEditor()
                .showView("calnolia.objectnetview.ObjectNetPageBookView", getCastedModel());
    }

    /**
     * Performs a direct edit on this token
     */
    private void performDirectEdit() {
        // The manager is created on the first edit and reused afterwards.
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
            // An ObjectNetPropertySource is cached after the first call.
            propertySource = new ObjectNetPropertySource(getCastedModel());
        }
        return propertySource;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang
     * .Object)
     */
    public boolean isAdapterForType(Object type) {
        // Matches the model's exact runtime class only.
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

        // Feature IDs come from ZenronorPackage; anything other than 2 or 6 is ignored.
        switch (featureId) {
        case 2:
            refreshVisuals();
            break;
        case 6:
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
        // EMF supplies the notifier when this part is added as an adapter.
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
     * Built once on the first direct edit.
     */
    private TreeDirectEditManager manager;
    /** The property source of this element */
    private IPropertySource propertySource;
}
