/*
 * Ties an object-net transition to its figure and keeps the two in step. While active, the part
 * listens to EMF notifications from the transition and redraws itself, rebuilding connection parts
 * when needed. On each refresh the figure gets the transition's name, a mapping number, its
 * position, and a colour that shows whether the transition can fire. Arc ends are attached to the
 * anchor number stored on each arc. A double click fires the transition through the host page's
 * action.
 */
package calnolia.objectnetview.edit.parts;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractMultiViewerPage;
import calnolia.actions.FireTransitionAction;
import calnolia.objectnetview.edit.policies.ONNodeComponentEditPolicy;
import calnolia.objectnetview.edit.policies.ONTransitionEditPolicy;
import calnolia.objectnetview.figures.ONTransitionFigure;
import calnolia.objectnetview.model.EObjectPropertySource;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ZenronorPackage;

public class ONTransitionEditPart extends AbstractONNodeEditPart implements
		NodeEditPart, Adapter {

	/**
	 * Built lazily by getPropertySource and then reused for the life of this part.
	 */
	private IPropertySource propertySource = null;

	/**
	 * Notifier set through setTarget; it is only stored and returned here.
	 */
	private Notifier target;

	public ONTransitionEditPart(ONTransition onTransition) {
		this.setModel(onTransition);
		// Only transitions in an LHS keep a copy of their outgoing mappings as they were when this
		// part was built; later changes to the model list do not alter this copy.
		if (getONTransition().getObjectNet() instanceof LHS) {
			oldSourceMappings = new ArrayList<Mapping>();
			oldSourceMappings.addAll(getONTransition().getOutgoingM());
		}
	}

	public ONTransition getONTransition() {
		return (ONTransition) getModel();
	}



	protected List getModelSourceConnections() {
		return getONTransition().getOutgoing();
	}

	protected List getModelTargetConnections() {
		return getONTransition().getIncoming();
	}

	protected ONTransitionFigure getONTransitionFigure() {
		return (ONTransitionFigure) getFigure();
	}

	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		// feature ids of the transition as defined in ZenronorPackage
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		// Ids 0, 1, 2, 8 and 9 only redraw. Ids 5 and 6 first rebuild the source or target
		// connection parts and then redraw. Any other id is ignored.
		switch (featureId) {
		case 0:
		case 1:
		case 2:
		case 8:
		case 9:
			refreshVisuals();
			break;
		case 5:
			refreshSourceConnections();
			refreshVisuals();
			break;
		case 6:
			refreshTargetConnections();
			refreshVisuals();
			break;
		default:
			break;
		}
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
				new ONTransitionEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE,
				new ONNodeComponentEditPolicy());
	}

	/**
	 * Takes the mouse location from create and reconnect requests; any other request yields (0,0).
	 */
	protected Point calculatePoint(Request req) {
		Point p = new Point(0, 0);
		if (req instanceof CreateConnectionRequest) {
			CreateConnectionRequest createRequest = (CreateConnectionRequest) req;
			p = createRequest.getLocation();
		} else if (req instanceof ReconnectRequest) {
			ReconnectRequest reconnectRequest = (ReconnectRequest) req;
			p = reconnectRequest.getLocation();
		}
		return p;
	}

	public ConnectionAnchor getSourceConnectionAnchor(
			ConnectionEditPart connection) {
		Object anchor;
		int anchorNr = ((ONArc) connection.getModel()).getAnchorNrS();
		// -1 means the arc has no stored anchor, so anchor 0 is used; an arc that stores 3 gets
		// the figure's anchor 3.
		if (anchorNr != -1) {
			anchor = getONTransitionFigure().getSourceConnectionAnchor(
					anchorNr);
		} else {
			anchor = getONTransitionFigure().getSourceConnectionAnchor(0);
		}
		return (ConnectionAnchor) anchor;
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		// the figure picks the anchor closest to the mouse (calnolia.figures.Mouse)
		return getONTransitionFigure().getSourceConnectionAnchor();
	}

	public ConnectionAnchor getTargetConnectionAnchor(
			ConnectionEditPart connection) {
		Object anchor;
		int anchorNr = ((ONArc) connection.getModel()).getAnchorNrT();
		// The target end uses the same fallback, read from the arc's target anchor number.
		if (anchorNr != -1) {
			anchor = getONTransitionFigure().getTargetConnectionAnchor(
					anchorNr);
		} else {
			anchor = getONTransitionFigure().getTargetConnectionAnchor(0);
		}
		return (ConnectionAnchor) anchor;
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getONTransitionFigure().getTargetConnectionAnchor();
	}

	protected void refreshVisuals() {
		List<Mapping> mappings;
		getONTransitionFigure().setName(getONTransition().getName());
		getONTransitionFigure().setShowingMappingID(true);
		//show the number of the first outgoing mapping,
		//otherwise the number of the first incoming mapping
		if ((mappings = getONTransition().getOutgoingM()).size() > 0) {
			getONTransitionFigure().setMappingID(mappings.get(0).getMappingNr());
		} else if ((mappings = getONTransition().getIncomingM()).size() > 0) {
			getONTransitionFigure().setMappingID(mappings.get(0).getMappingNr());
		} else {
			// -1 marks a transition that has no outgoing or incoming mapping at all.
			getONTransitionFigure().setMappingID(-1);
		}
		
		Point loc = new Point(getONTransition().getX(), getONTransition().getY());
		// A width and height of -1 leave the figure's size to its preferred size instead of a
		// fixed one.
		Dimension size = new Dimension(-1, -1);

		// The colour is recomputed on every refresh, so token or weight changes that reach
		// notifyChanged update it.
		if (fireEnabled()) {
			getONTransitionFigure().setBackgroundColor(ColorConstants.lightGreen);
		} else {
			getONTransitionFigure().setBackgroundColor(ColorConstants.red);
		}

		// The bounds are handed to the parent part as this figure's layout constraint, which
		// places the figure at the model's x and y.
		Rectangle r = new Rectangle(loc, size);
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				r);
	}

	/**
	 * True when every incoming arc's weight is at most the token count of its source place. For
	 * example, weight 2 against 1 token returns false, and a transition with no incoming arcs
	 * returns true. A null arc or a null source also returns false.
	 */
	public boolean fireEnabled() {
		List incoming = getONTransition().getIncoming();
		for (ListIterator iterator = incoming.listIterator(); iterator
				.hasNext();) {
			ONArc arc = (ONArc) iterator.next();
			if (arc == null) {
				return false;
			}
			ONPlace p = (ONPlace) arc.getSource();
			if (p == null) {
				return false;
			}
			if (arc.getWeight() > p.getTokens()) {
				return false;
			}
		}
		return true;

	}

	/**
	 * The guard keeps the adapter from being added twice; once it is added, model changes reach
	 * notifyChanged.
	 */
	public void activate() {
		if (isActive()) {
			return;
		}

		((Notifier) this.getONTransition()).eAdapters().add((Adapter) this);
		super.activate();
	}

	/**
	 * Removing the adapter stops a deactivated part from reacting to the model.
	 */
	public void deactivate() {
		if (!isActive()) {
			return;
		}

		((Notifier) this.getONTransition()).eAdapters().remove((Adapter) this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return this.target;
	}

	public boolean isAdapterForType(Object type) {
		// Matches only the model's exact runtime class, not its supertypes.
		return type.equals(this.getModel().getClass());
	}

	public void setTarget(Notifier newTarget) {
		this.target = newTarget;
	}
	
	/**
	 * return the properties for the properties view
	 */
	public Object getAdapter(Class key) {
		if (IPropertySource.class == key)
			return getPropertySource();
		return super.getAdapter(key);
	}

	/**
	 * create the properties for the properties view
	 */
	protected IPropertySource getPropertySource() {
		if (this.propertySource == null) {
			this.propertySource = new EObjectPropertySource(this
					.getONTransition());
		}

		return this.propertySource;
	}

	/**
	 * creates the figure of the transition
	 */
	protected IFigure createFigure() {
		ONTransitionFigure figure = new ONTransitionFigure();
		return figure;
	}

	@Override
	public void performRequest(Request request) {
		// An open request, such as a double click, runs the fire action from the host page's
		// registry. This happens only when the viewer belongs to a multi-viewer page and the
		// action is enabled. All other requests are ignored here.
		if (request.getType().equals(RequestConstants.REQ_OPEN)) {
			if (!(getViewer() instanceof AbstractMultiViewerPage.MultiViewerPageViewer)) {
				return;
			}
			FireTransitionAction fireAction = (FireTransitionAction)((AbstractMultiViewerPage.MultiViewerPageViewer)getViewer()).getHostPage().getActionRegistry().getAction(FireTransitionAction.ID);
			if (fireAction.isEnabled()) {
				fireAction.run();
			}
		}
	}
}
