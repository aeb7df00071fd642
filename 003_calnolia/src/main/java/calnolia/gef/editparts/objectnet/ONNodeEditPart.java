/*
 * Shared behaviour for the edit parts that draw object-net nodes. The edit part itself is the EMF
 * adapter on its ONNode: it is registered in activate and removed in deactivate. Subclasses supply
 * the figure, the reaction to notifications and the two editing actions. refreshVisuals reads the
 * node's rule, name and x/y position, pushes them into the NodeFigure and sets the parent's layout
 * constraint, so a position change in the model moves the figure. Connection lists come from the
 * node's incoming and outgoing arcs, anchors come from the figure, and commands run on the edit
 * domain's command stack.
 */
package calnolia.gef.editparts.objectnet;

import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.objectnet.ONNodeComponentEditPolicy;
import calnolia.gef.editpolicies.NamedElementDirectEditPolicy;
import calnolia.gef.figures.objectnet.NodeFigure;
import calnolia.model.RuleUtil;
import calnolia.objectnetview.model.EObjectPropertySource;

import zenronor.ONNode;
import zenronor.Rule;

/**
 * A base class for {@link ONTransitionEditPart} and {@link ONPlaceEditPart}.
 */
public abstract class ONNodeEditPart extends AbstractGraphicalEditPart implements
		NodeEditPart, Adapter {
	/**
	 * The property source, created on first use.
	 */
	protected IPropertySource propertySource = null;

	/**
	 * Needed by the adapter.
	 */
	protected Notifier target;

	/**
	 * Constructor.
	 * 
	 * @param node the connected EObject
	 */
	public ONNodeEditPart(ONNode node) {
		super();
		setModel(node);
	}

	public ONNode getModelAsONNode() {
		return (ONNode) getModel();
	}

	/**
	 * Supplies the node's incoming arcs as the connections GEF treats as starting at this node,
	 * while getModelTargetConnections supplies the outgoing ones. Changing one without the other
	 * changes which end of each arc attaches here.
	 */
	protected List getModelSourceConnections() {
		return getModelAsONNode().getIncoming();
	}

	protected List getModelTargetConnections() {
		return getModelAsONNode().getOutgoing();
	}

	/**
	 * Executing through the domain's command stack keeps the change in the editor's command
	 * history rather than applying it directly to the model.
	 */
	protected void executeCommand(Command command) {
		getEditDomain().getCommandStack().execute(command);
	}

	/**
	 * Return the EditDomain
	 * 
	 * @return the EditDomain
	 */
	protected EditDomain getEditDomain() {
		// Reached through the root's viewer, so this requires the part to be attached under a root
		// that has a viewer.
		return getRoot().getViewer().getEditDomain();
	}

	/**
	 * Open the edition of this node.
	 */
	protected abstract void performDirectEdit();

	/**
	 * Open the edition of this node.
	 */
	protected abstract void performOpen();

	/**
	 * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
	 */
	public void performRequest(Request request) {

		if (request.getType() == RequestConstants.REQ_DIRECT_EDIT) {
			performDirectEdit();
		} else if (request.getType() == RequestConstants.REQ_OPEN) {
			performOpen();
		}
	}

	/**
	 * Returns the GEF default tracker unchanged.
	 */
	@Override
	public DragTracker getDragTracker(Request request) {
		return super.getDragTracker(request);
	}

	/**
	 * Every subclass's createFigure must return a NodeFigure, or refreshVisuals and the anchor
	 * methods fail with a ClassCastException.
	 */
	protected NodeFigure getNodeFigure() {
		return (NodeFigure) getFigure();
	}

	protected void createEditPolicies() {
		// Subclasses call this first and then add their own GRAPHICAL_NODE_ROLE policy.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ONNodeComponentEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new NamedElementDirectEditPolicy());
	}

	/**
	 * Get the source connection anchor from the figure
	 * 
	 * @param connection A connection
	 * @return The source connection anchor
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		// The same anchor is returned whatever the connection, so every arc leaving this node uses
		// the figure's single source anchor.
		return getNodeFigure().getSourceConnectionAnchor();
	}

	/**
	 * Get the source connection anchor from the figure
	 * 
	 * @param request A request
	 * @return The source connection anchor
	 */
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		// Same anchor as for an existing connection, so feedback while creating an arc matches the
		// final attachment.
		return getNodeFigure().getSourceConnectionAnchor();
	}

	/**
	 * Get the target connection anchor from the figure
	 * 
	 * @param connection A connection
	 * @return The target connection anchor
	 */
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		// Every arc arriving at this node shares the figure's single target anchor.
		return getNodeFigure().getTargetConnectionAnchor();
	}

	/**
	 * Get the target connection anchor from the figure
	 * 
	 * @param request A request
	 * @return The target connection anchor
	 */
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getNodeFigure().getTargetConnectionAnchor();
	}

	@Override
	protected void refreshVisuals() {
		// A node that belongs to a rule is drawn in rule mode with the colour RuleUtil picks for
		// it in that rule. Otherwise rule mode is switched off and setColor is not called, so the
		// previous colour stays on the figure.
		Rule rule = RuleUtil.getRuleFromONNode(getModelAsONNode());
		if (rule != null) {
			Color c = RuleUtil.getColorForNode(rule, getModelAsONNode());
			getNodeFigure().setRuleMode(true);
			getNodeFigure().setColor(c);
		} else {
			getNodeFigure().setRuleMode(false);
		}

		getNodeFigure().setName(this.getModelAsONNode().getName());
		// Refresh the layout constraint
		Point loc = new Point(this.getModelAsONNode().getX(), this.getModelAsONNode()
				.getY());
		// A size of -1 by -1 lets the layout use the figure's preferred size. For example, a node
		// at x 40, y 60 gets the constraint (40, 60, -1, -1), so only its position comes from the
		// model.
		Dimension size = new Dimension(-1, -1);
		Rectangle r = new Rectangle(loc, size);
		((GraphicalEditPart) this.getParent()).setLayoutConstraint(this, this
				.getFigure(), r);

		// Refresh validity
		getNodeFigure().validate();

		super.refreshVisuals();
	}

	// Adapter code
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#activate()
	 */
	public void activate() {
		// Guarded so a second activate does not add the edit part to the adapter list twice, which
		// would deliver each notification twice.
		if (isActive())
			return;
		((Notifier) getModel()).eAdapters().add(this);
		super.activate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#deactivate()
	 */
	public void deactivate() {
		// Removing the adapter stops a discarded edit part from reacting to later model changes.
		if (!isActive())
			return;
		((Notifier) getModel()).eAdapters().remove(this);
		super.deactivate();
	}

	/**
	 * Gets the target.
	 * 
	 * @return the target
	 */
	public Notifier getTarget() {
		return target;
	}

	/**
	 * Answers true only for the model object's own class.
	 */
	public boolean isAdapterForType(Object type) {
		return type.equals(getModel().getClass());
	}

	/**
	 * Sets the target.
	 * 
	 * @param newTarget the target
	 */
	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	/**
	 * Subclasses change the answer by overriding getPropertySource, not this method.
	 */
	public Object getAdapter(Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	/**
	 * Return the PropertySource interface for this object
	 */
	protected IPropertySource getPropertySource() {
		// Generic fallback for subclasses that do not override getPropertySource; it is cached
		// after first use.
		if (propertySource == null) {
			propertySource = new EObjectPropertySource(this.getModelAsONNode());
		}
		return propertySource;
	}

}
