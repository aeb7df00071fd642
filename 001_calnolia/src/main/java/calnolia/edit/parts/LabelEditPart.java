/*
 * Draws the name of a net node as a draw2d Label placed at the node's position plus a label
 * offset. It accepts either a named model element or one of the container objects used by
 * RONEditPart and ObjectNetEditPart, and unwraps the container to the node in getCastedModel.
 * Registration as an EMF adapter on that node happens in activate, so changes to features 0–4
 * re-run refreshVisuals, which updates the text and the layout constraint in the parent. Direct
 * edits use a LabelEditManager that is reloaded with the current name each time.
 */
package calnolia.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.edit.policies.LabelDirectEditPolicy;
import calnolia.edit.utils.LabelEditManager;
import calnolia.objectnetview.edit.parts.ObjectNetEditPart;
import calnolia.objectnetview.model.EObjectPropertySource;
import calnolia.ronview.edit.parts.RONEditPart;

import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.NamedElement;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ZenronorPackage;

public class LabelEditPart extends AbstractGraphicalEditPart implements Adapter {

    public LabelEditPart(Object obj) {
        // The model is set directly, because AbstractGraphicalEditPart has no model constructor.
        setModel(obj);
    }

    @Override
    protected IFigure createFigure() {
        // The initial text comes from the unwrapped node; refreshVisuals overwrites it on
        // activation.
        Label label = new Label();
        label.setText(getCastedModel().getName());
        return label;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    @Override
    protected void createEditPolicies() {
        // Only direct editing is supported; the label has no component policy, so it cannot be
        // deleted on its own.
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new LabelDirectEditPolicy());
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#getTarget()
     */
    public Notifier getTarget() {
        return this.target;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang
     * .Object)
     */
    public boolean isAdapterForType(Object type) {
        return type.equals(this.getModel().getClass());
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

    /**
     * A container is unwrapped to the node it holds, so label text, listeners and properties
     * always refer to the node, not the container. Any other model must itself be a NamedElement,
     * or the cast fails.
     */
    public NamedElement getCastedModel() {
        Object model = getModel();
        if (model instanceof RONEditPart.HLNodeContainer) {
            return (((RONEditPart.HLNodeContainer) model).getHLNode());
        } else if (model instanceof ObjectNetEditPart.ONNodeContainer) {
            return (((ObjectNetEditPart.ONNodeContainer) model).getONNode());
        } else {
            return (NamedElement) model;
        }
    }

    protected Label getLabelFigure() {
        return (Label) getFigure();
    }

    /**
     * updates label
     */
    protected void refreshVisuals() {
        // The parent must be an AbstractGraphicalEditPart, since the constraint is set through it.
        NamedElement node = (NamedElement) getCastedModel();
        getLabelFigure().setText(node.getName());

        /* add to parent */
        Point loc = new Point(node.getX() + node.getLabelX(), node.getY() + node.getLabelY());
        // In the constraint, a size of -1 by -1 lets draw2d's XY layout use the label's preferred
        // size. The location is node position plus label offset: a node at (100, 50) with offset
        // (10, -15) puts the label at (110, 35).
        Dimension size = new Dimension(-1, -1);
        org.eclipse.draw2d.geometry.Rectangle r = new Rectangle(loc, size);
        ((AbstractGraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);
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
     * Returns property Source
     * 
     * @return property Source
     */
    protected IPropertySource getPropertySource() {
        // The source is built once, for the first of the four node kinds that matches. For any
        // other named element it stays null, and null is returned.
        if (propertySource == null) {
            if (getCastedModel() instanceof HLPlace) {
                propertySource = new EObjectPropertySource((HLPlace) getCastedModel());
            } else if (getCastedModel() instanceof HLTransition) {
                propertySource = new EObjectPropertySource((HLTransition) getCastedModel());
            } else if (getCastedModel() instanceof ONPlace) {
                propertySource = new EObjectPropertySource((ONPlace) getCastedModel());
            } else if (getCastedModel() instanceof ONTransition) {
                propertySource = new EObjectPropertySource((ONTransition) getCastedModel());
            }
        }
        return propertySource;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
     */
    public void performRequest(Request request) {
        // The request type is compared by reference against the RequestConstants value; other
        // request types are ignored.
        if (request.getType() == RequestConstants.REQ_DIRECT_EDIT) {
            performDirectEdit();
        }
    }

    /**
     * Performs a direct edit
     */
    protected void performDirectEdit() {
        // The manager is created once and bound to this label's figure.
        if (manager == null) {
            manager = new LabelEditManager(this, TextCellEditor.class, (Label) getFigure());
        }
        // The name is reloaded on every edit, so the editor opens with the current name rather
        // than the one from the first edit.
        manager.setName(getCastedModel().getName());
        manager.show();
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf
     * .common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {
        // Only notifications from a NamedElement are considered, and among those only feature IDs
        // 0 through 4.
        int featureId = notification.getFeatureID(ZenronorPackage.class);

        /* act only on named element notifications */
        if (notification.getNotifier() instanceof NamedElement) {
            switch (featureId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                refreshVisuals();
                break;
            default:
                break;
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#activate()
     */
    @Override
    public void activate() {
        // The guard keeps a second activate from adding this part to the adapter list twice.
        if (isActive()) {
            return;
        }
        ((Notifier) getCastedModel()).eAdapters().add(this);
        // The listener is attached before the superclass activation, and refreshVisuals comes
        // last, once the figure exists and the parent can take the constraint.
        super.activate();

        refreshVisuals();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.EditPart#deactivate()
     */
    @Override
    public void deactivate() {
        // Mirrors activate: a part that is not active has nothing to unregister.
        if (!isActive()) {
            return;
        }

        ((Notifier) getCastedModel()).eAdapters().remove(this);
        super.deactivate();
    }

    /** The target of this Adapter */
    private Notifier target;
    /** The Direct Edit Manager */
    private LabelEditManager manager;
    /** The PropertySource */
    private IPropertySource propertySource = null;

}
