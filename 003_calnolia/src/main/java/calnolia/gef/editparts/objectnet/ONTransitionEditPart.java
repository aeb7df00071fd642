/*
 * Draws an ONTransition as a TransitionFigure whose fire colour shows whether ONTransitionUtil
 * says it can fire. An open request, such as a double-click, fires it through a
 * FireTransitionCommand on the command stack, while direct edit opens the name editor. Outgoing
 * or incoming notifications rebuild connections. Every other notification, including the featureless ones
 * sent by arcs and places, recomputes the fire colour.
 */
package calnolia.gef.editparts.objectnet;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.gef.editpolicies.objectnet.ONTransitionEditPolicy;
import calnolia.gef.figures.objectnet.TransitionFigure;
import calnolia.gef.tools.objectnet.ONTransitionCellEditorLocator;
import calnolia.gef.tools.ron.NodeEditManager;
import calnolia.model.ONTransitionUtil;
import calnolia.ui.views.properties.ONTransitionPropertySource;

import zenronor.ONTransition;
import zenronor.ZenronorPackage;

/**
 * EditPart for a Transition in an ObjectNet.
 */
public class ONTransitionEditPart extends ONNodeEditPart implements NodeEditPart,
		Adapter {

	/**
	 * Constructor.
	 * 
	 * @param server the connected EObject
	 */
	public ONTransitionEditPart(ONTransition server) {
		super(server);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#performOpen()
	 */
	@Override
	protected void performOpen() {
		// Firing goes through the edit domain's command stack rather than changing the model
		// directly.
		executeCommand(new FireTransitionCommand(this.getCastedModel()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#createEditPolicies()
	 */
	@Override
	protected void createEditPolicies() {
		super.createEditPolicies();
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new ONTransitionEditPolicy());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#refreshVisuals()
	 */
	@Override
	protected void refreshVisuals() {
		((TransitionFigure) this.getFigure()).setFireColor(canFire());
		// canFire is evaluated on every refresh before the shared node refresh, so any
		// notification that redraws this part also updates the fire colour.
		super.refreshVisuals();
	}

	public void notifyChanged(Notification notification) {
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		// Unlike places, transitions do not forward notifications to neighbours; there is no SET
		// check here.
		switch (featureId) {
		case ZenronorPackage.ON_NODE__OUTGOING:
			refreshTargetConnections();
			break;
		case ZenronorPackage.ON_NODE__INCOMING:
			refreshSourceConnections();
			break;
		default:
			// Reached by attribute changes and by the featureless notifications that ONArcEditPart
			// and ONPlaceEditPart send.
			refreshVisuals();
		}
	}

	/**
	 * Returns the model
	 * 
	 * @return the model as an {@link ONTransition}
	 */
	public ONTransition getCastedModel() {
		return (ONTransition) getModel();
	}

	/**
	 * Verify if this transition can fire
	 * 
	 * @return true if it can
	 */
	public boolean canFire() {
		// Recomputed on every call with no caching, so the result follows the current model state.
		return ONTransitionUtil.transitionCanFire(getCastedModel());
	}

	protected IFigure createFigure() {
		TransitionFigure figure = new TransitionFigure();
		return figure;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#performDirectEdit ()
	 */
	@Override
	protected void performDirectEdit() {
		// The editor is positioned from the TransitionFigure returned by createFigure.
		new NodeEditManager(this,
				new ONTransitionCellEditorLocator((TransitionFigure) this.getFigure()))
				.show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see calnolia.gef.editparts.objectnet.ONNodeEditPart#getPropertySource()
	 */
	@Override
	protected IPropertySource getPropertySource() {
		if (propertySource == null) {
			// Transition-specific property source, built once and reused.
			propertySource = new ONTransitionPropertySource((ONTransition) getModel());
		}
		return propertySource;
	}

}
