/*
 * Shared base for place and transition edit parts. Each node edit part is itself the EMF adapter
 * on its HLNode, so model changes arrive in the subclass's notifyChanged. Activation registers the
 * part on the model and deactivation removes it, guarded so each happens once per cycle. Layout
 * comes from the model's x and y, connections from the node's arc lists and anchors from the
 * NodeFigure. Double-click and direct-edit requests go to the abstract performOpen and
 * performDirectEdit hooks, and commands run through the edit domain's command stack.
 */
package calnolia.gef.editparts.ron;

import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.ron.HLNodeComponentEditPolicy;
import calnolia.gef.editpolicies.NamedElementDirectEditPolicy;
import calnolia.gef.figures.objectnet.NodeFigure;
import calnolia.objectnetview.model.EObjectPropertySource;

import zenronor.HLNode;

@SuppressWarnings("unchecked")
public abstract class HLNodeEditPart extends AbstractGraphicalEditPart implements NodeEditPart, Adapter {

    /**
     * Cached by getPropertySource; subclasses that override getPropertySource fill this same
     * field.
     */
    protected IPropertySource propertySource = null;

    /**
     * Set by EMF through setTarget when this part is added to the model's adapter list.
     */
    protected Notifier target;

    public HLNodeEditPart(HLNode node) {
        setModel(node);
    }

    public HLNode getModelAsHLNode(){
        return (HLNode)getModel();
    }

    /**
     * Source connections are the node's incoming arc list and target connections its outgoing
     * list; GEF builds the arc edit parts from these two lists.
     */
    protected List getModelSourceConnections() {
        return getModelAsHLNode().getIncoming();
    }

    protected List getModelTargetConnections() {
        return getModelAsHLNode().getOutgoing();
    }

    protected void executeCommand(Command command){
        // Running through the command stack makes the change undoable.
        getEditDomain().getCommandStack().execute(command);
    }

    protected EditDomain getEditDomain(){
        return getRoot().getViewer().getEditDomain();
    }

    protected abstract void performDirectEdit();
    protected abstract void performOpen();

    @Override
    public void performRequest(Request request) {
        // Any other request type is ignored, and the superclass handling is not called.
        if (request.getType() == RequestConstants.REQ_DIRECT_EDIT) {
            performDirectEdit();
        }else if (request.getType() == RequestConstants.REQ_OPEN) {
            performOpen();
        }
    }

    protected NodeFigure getNodeFigure() {
        return (NodeFigure) getFigure();
    }

    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new HLNodeComponentEditPolicy());
        installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
    }

    public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
        return getNodeFigure().getSourceConnectionAnchor();
    }

    /**
     * The request-based variant is used while a connection is being created, so the feedback snaps
     * to the same anchor as the finished arc.
     */
    public ConnectionAnchor getSourceConnectionAnchor(Request request) {
        return getNodeFigure().getSourceConnectionAnchor();
    }

    public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
        return getNodeFigure().getTargetConnectionAnchor();
    }

    public ConnectionAnchor getTargetConnectionAnchor(Request request) {
        return getNodeFigure().getTargetConnectionAnchor();
    }

    @Override
    protected void refreshVisuals() {

        getNodeFigure().setRuleMode(false);
        getNodeFigure().setName(getModelAsHLNode().getName());

        //Set the bounds of the element
        Point loc = new Point(getModelAsHLNode().getX(),getModelAsHLNode().getY());
        // A size of -1 by -1 lets the parent's layout use the figure's preferred size, so only the
        // position is taken from the model.
        Dimension size = new Dimension(-1, -1);
        Rectangle r = new Rectangle(loc, size);
        ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);

        // Validating here lays the figure out with its new name before the superclass refresh.
        getNodeFigure().validate();

        super.refreshVisuals();
    }

    @Override
    public void activate() {
        // Without this guard, a second activate would add the part to eAdapters twice and every
        // notification would be handled twice.
        if (isActive()) {
            return;
        }

        ((Notifier) getModel()).eAdapters().add(this);
        super.activate();
    }

    @Override
    public void deactivate() {
        if (!isActive()) {
            return;
        }
        ((Notifier) getModel()).eAdapters().remove(this);
        super.deactivate();
    }

    public Notifier getTarget() {
        return target;
    }

    public boolean isAdapterForType(Object type) {
        return type.equals(getModel().getClass());
    }

    public void setTarget(Notifier newTarget) {
        target = newTarget;
    }

    public Object getAdapter(Class key) {
        if (IPropertySource.class == key) {
            return getPropertySource();
        }
        return super.getAdapter(key);
    }

    protected IPropertySource getPropertySource() {
        if (propertySource == null) {
            propertySource = new EObjectPropertySource(getModelAsHLNode());
        }
        return propertySource;
    }

}
