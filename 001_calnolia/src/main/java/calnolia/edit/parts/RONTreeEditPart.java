/*
 * Represents the root RON of the tree, with the RON's nodes as child items. It answers a plain
 * "Create HLPlace" request with a CreateHLPlaceCommand that carries a new HLPlace, and opening the
 * item shows the RON in the RONPageBookView. While active, it observes the RON as an EMF adapter.
 * Feature ID 2 refreshes the label, and feature ID 5 rebuilds the children and then reruns the
 * mapping consistency passes against the editor's resource. It defines no direct edit and only a
 * select tracker, so the root cannot be renamed inline or dragged.
 */
package calnolia.edit.parts;

import torravel.MappingConsistencyCheck;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.tools.SelectEditPartTracker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractTreeEditor;
import calnolia.model.ZenroNorManager;
import calnolia.model.RONPropertySource;
import calnolia.ronview.commands.CreateHLPlaceCommand;

import zenronor.RON;
import zenronor.ZenronorPackage;

/**
 * The model must be a RON; getCastedModel casts it unchecked.
 */
public class RONTreeEditPart extends AbstractTreeEditPart implements Adapter {

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request req) {
        Object type = req.getType();
        if (type.equals(RequestConstants.REQ_OPEN)) {
            openRONView();
        }

    }

    /**
     * Opens the RONView
     */
    private void openRONView() {
        // get EditorTreeViewer
        AbstractTreeEditor.EditorTreeViewer viewer = (AbstractTreeEditor.EditorTreeViewer) getViewer();
        // show RONView
        viewer.getEditor().showView("calnolia.ronview.RONPageBookView", getCastedModel());
    }

    public RONTreeEditPart(Object model) {
        super(model);
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractTreeEditPart#getModelChildren()
     */
    @Override
    protected List<Object> getModelChildren() {
        // Each node in the RON becomes one child item, in list order.
        return getCastedModel().getNodes();
    }

    /**
     * Returns the model as RON
     * 
     * @return The model as RON
     */
    public RON getCastedModel() {
        return (RON) getModel();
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
        // The request type is a plain string compared with equals, so a request must use exactly
        // "Create HLPlace" to be claimed here.
        Object type = req.getType();

        // check for permissible actions
        if (type.equals("Create HLPlace") || super.understandsRequest(req)) {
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
        // The command is given the RON and a freshly made HLPlace. No place is added until the
        // command itself runs; other requests go to the superclass.
        if ("Create HLPlace".equals(request.getType())) {
            CreateHLPlaceCommand create;
            create = new CreateHLPlaceCommand();
            create.setRON(getCastedModel());
            create.setHLPlace(ZenroNorManager.getFactory().createHLPlace());
            return create;
        }
        return super.getCommand(request);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#activate()
     */
    @Override
    public void activate() {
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
     * @see org.eclipse.gef.EditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request req) {
        // A select-only tracker: the root item can be selected but not dragged.
        return new SelectEditPartTracker(this);
    }

    /* (non-Javadoc)
     * @see org.eclipse.gef.editparts.AbstractEditPart#getAdapter(java.lang.Class)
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
            // A RONPropertySource is built once and returned on every later request.
            propertySource = new RONPropertySource(getCastedModel());
        }
        return propertySource;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type) {
        // Only the model's exact runtime class counts as a match.
        return type.equals(getModel().getClass());
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {

        // The RON and the resource are fetched before the switch, on every notification. The
        // resource comes from the editor's IResource adapter.
        RON ron = (RON) getModel();

        // get current resource
        IResource res = (IResource) ((AbstractTreeEditor.EditorTreeViewer) getViewer()).getEditor()
                .getAdapter(IResource.class);

        int featureId = notification.getFeatureID(ZenronorPackage.class);

        switch (featureId) {
        case 2:
            refreshVisuals();
            break;
        // Feature ID 5 rebuilds the child items first. Markers of rules that no longer exist are
        // then removed, and rules with no marker are checked, over the whole RON.
        case 5:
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
     * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
     */
    public void setTarget(Notifier newTarget) {
        // Set by EMF when this part joins the RON's adapter list.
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
    /** The property source of this element */
    private IPropertySource propertySource;
}
