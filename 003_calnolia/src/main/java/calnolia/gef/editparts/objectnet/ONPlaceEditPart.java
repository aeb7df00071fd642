/*
 * Draws an ONPlace as a PlaceFigure showing its tokens and reacts to changes of the place.
 * Notifications for outgoing or incoming rebuild the connection lists, and anything else redraws the
 * figure. Any SET event also notifies the nodes on the far end of every connected arc so they can
 * re-check their own state. Open and direct edit both start the inline name editor.
 */
package calnolia.gef.editparts.objectnet;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.objectnet.ONPlaceEditPolicy;
import calnolia.gef.figures.objectnet.PlaceFigure;
import calnolia.gef.tools.objectnet.ONPlaceCellEditorLocator;
import calnolia.gef.tools.ron.NodeEditManager;
import calnolia.ui.views.properties.ONPlacePropertySource;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ZenronorPackage;

/**
 * EditPart for a Place in an ObjectNet.
 */
public class ONPlaceEditPart extends ONNodeEditPart implements NodeEditPart, Adapter {

	/**
	 * Constructor.
	 * 
	 * @param place the connected EObject
	 */
	public ONPlaceEditPart(ONPlace place) {
		super(place);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshVisuals()
	 */
	@Override
	protected void refreshVisuals() {

		((PlaceFigure) this.getNodeFigure()).setTokens(((ONPlace) this.getModel())
				.getTokens());
		// Tokens are pushed before the shared node refresh, which then sets name, rule colour and
		// position.
		super.refreshVisuals();
	}

	/**
	 * Open the edition of this place.
	 */
	protected void performOpen() {
		performDirectEdit();
	}

	/**
	 * Returns the model
	 * 
	 * @return the model as an {@link ONPlace}
	 */
	public ONPlace getCastedModel() {
		return (ONPlace) getModel();
	}

	public void notifyChanged(Notification notification) {
		// Feature IDs are taken relative to ZenronorPackage; a notification without a feature
		// falls to the default branch and redraws.
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		// If one of the attribute I care about change, then refresh
		switch (featureId) {
		case ZenronorPackage.ON_NODE__OUTGOING:
			refreshTargetConnections();
			break;
		case ZenronorPackage.ON_NODE__INCOMING:
			refreshSourceConnections();
			break;
		default:
			refreshVisuals();
		}

		// Only SET events propagate to neighbours; ADD or REMOVE events refresh connections here
		// but notify no one else.
		if (notification.getEventType() == Notification.SET)
			notifyTransitions();
	}

	/**
	 * Notify the transition related to this, used by adapters
	 */
	public void notifyTransitions() {
		// One synthetic CREATE notification is reused for every neighbour; it carries no feature
		// and changes no model value.
		Notification n = new NotificationImpl(Notification.CREATE, true, false);

		ONPlace place = getCastedModel();
		// For an incoming arc the far end is its source, and for an outgoing arc it is its target.
		// For example, a place fed by T1 and feeding T2 notifies both T1 and T2.
		for (Object eL : place.getIncoming())
			((ONArc) eL).getSource().eNotify(n);

		for (Object eL : place.getOutgoing())
			((ONArc) eL).getTarget().eNotify(n);
	}

	protected IFigure createFigure() {
		PlaceFigure figure = new PlaceFigure();
		return figure;
	}

	protected void createEditPolicies() {
		super.createEditPolicies();
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new ONPlaceEditPolicy());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#performDirectEdit()
	 */
	@Override
	protected void performDirectEdit() {
		// The cell editor is placed using the PlaceFigure returned from createFigure.
		new NodeEditManager(this, new ONPlaceCellEditorLocator(
				(PlaceFigure) this.getFigure())).show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#getPropertySource()
	 */
	@Override
	protected IPropertySource getPropertySource() {
		// Replaces the generic EObject property source with a place-specific one, still cached
		// after first use.
		if (propertySource == null) {
			propertySource = new ONPlacePropertySource((ONPlace) getModel());
		}
		return propertySource;
	}

}
