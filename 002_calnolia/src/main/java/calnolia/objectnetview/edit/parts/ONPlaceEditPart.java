package calnolia.objectnetview.edit.parts;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.objectnetview.edit.policies.ONNodeComponentEditPolicy;
import calnolia.objectnetview.edit.policies.ONPlaceEditPolicy;
import calnolia.objectnetview.figures.ONPlaceFigure;
import calnolia.objectnetview.model.ONPlacePropertySource;

import zenronor.ONPlace;
import zenronor.ZenronorPackage;

/**
 * EditPart for ONPlace
 */
public class ONPlaceEditPart extends AbstractONNodeEditPart implements NodeEditPart,
		Adapter {
	private IPropertySource propertySource = null;
	private Notifier target;
	
	public ONPlaceEditPart(ONPlace onPlace) {
		setModel(onPlace);
	}
	
	public ONPlace getONPlace() {
		return (ONPlace) getModel();
	}

	
	protected List getModelSourceConnections() {
		List outgoingList = getONPlace().getOutgoing();
		
		return outgoingList;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelTargetConnections
	 * ()
	 */
	protected List getModelTargetConnections() {
		List incomingList = getONPlace().getIncoming();
		return incomingList;
	}
	
	protected ONPlaceFigure getPlaceFigure() {
		return (ONPlaceFigure) getFigure();
	}
	
	public void notifyChanged(Notification notification) {
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		switch(featureId) {
			case ZenronorPackage.ON_NODE__OUTGOING:	// outgoing arcs
				refreshSourceConnections();
				break;
			case ZenronorPackage.ON_NODE__INCOMING:	// incoming arcs
				refreshTargetConnections();
				break;
			default:
				refreshVisuals();
		}
	}

	protected void createEditPolicies() {
		// Create and install EditPolicies
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new ONPlaceEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE,
				new ONNodeComponentEditPolicy());
	}
	
	protected void refreshVisuals() {
		getPlaceFigure().setName(getONPlace().getName());
		getPlaceFigure().setTokens(getONPlace().getTokens());
		getPlaceFigure().setShowingMappingID(!getONPlace().getOutgoingM().isEmpty() || !getONPlace().getIncomingM().isEmpty());
		getPlaceFigure().setMappingID(getONPlace().getMappingID());
		Point loc = new Point(getONPlace().getX(), getONPlace().getY());
		Dimension size = new Dimension(-1, -1);
		Rectangle r = new Rectangle(loc, size);
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				r);
	}
	
	public void activate() {
		if (isActive()) {
			return;
		}
		getONPlace().eAdapters().add(this);
		super.activate();
	}
	
	public void deactivate() {
		if (!isActive()) {
			return;
		}
		getONPlace().eAdapters().remove(this);
		super.deactivate();
	}
	
	/**
	 * Returns the target, which is the resource.
	 * 
	 * @return The target for this adapter. In this case, the resource.
	 */
	public Notifier getTarget() {
		return target;
	}
	
	/**
	 * Tests whether this adapter corresponds to the given type.
	 * 
	 * @param type
	 *            The type to test for.
	 * @return Whether this type is for the model.
	 */
	public boolean isAdapterForType(Object type) {
		return type.equals(getModel().getClass());
	}
	
	/**
	 * Sets the target, i.e., the resource.
	 * 
	 * @param newTarget
	 *            The target, i.e., resource.
	 */
	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	/**
	 * return the property source interface
	 */
	public Object getAdapter(Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	/**
	 * return the property source for current edit part
	 */
	protected IPropertySource getPropertySource() {
		if (propertySource == null) {
			propertySource = new ONPlacePropertySource(getONPlace());
		}
		return propertySource;
	}

	protected IFigure createFigure() {
		ONPlaceFigure figure = new ONPlaceFigure();
		return figure;
	}
}
