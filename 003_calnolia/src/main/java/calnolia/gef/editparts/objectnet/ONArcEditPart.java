/*
 * Shows one ONArc model object as a connection on the GEF canvas and keeps it in step with the
 * model. The figure is an ArcFigure seeded with the arc's name and weight. refreshVisuals copies
 * those two values again whenever the inner LinkAdapter, attached to the model in activate, sees
 * name or weight changes. After such a refresh the arc's target node gets a synthetic
 * notification so its own adapters can react. Direct-edit and open requests both open the inline
 * label editor, and the properties view gets a lazily built ONArcPropertySource.
 */
package calnolia.gef.editparts.objectnet;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.objectnet.ArcSelectionHandlesEditPolicy;
import calnolia.gef.editpolicies.objectnet.ONArcDirectEditPolicy;
import calnolia.gef.editpolicies.objectnet.ONArcEditPolicy;
import calnolia.gef.editpolicies.objectnet.ONArcEndpointEditPolicy;
import calnolia.gef.figures.objectnet.ArcFigure;
import calnolia.gef.tools.objectnet.ONArcCellEditorLocator;
import calnolia.gef.tools.objectnet.ONArcEditManager;
import calnolia.ui.views.properties.ONArcPropertySource;

import zenronor.ONArc;
import zenronor.ZenronorPackage;

/**
 * EditPart for a Link in an ObjectNet.
 */
public class ONArcEditPart extends AbstractConnectionEditPart {

	/**
	 * The property source, created on first use.
	 */
	private IPropertySource propertySource = null;
	/**
	 * Notifier the LinkAdapter is attached to, recorded by EMF through setTarget; it lives on the
	 * edit part so the inner adapter can store and return it.
	 */
	private Notifier target;
	/**
	 * Created fresh in each activate call and added to the model's adapter list; it is how model
	 * changes reach refreshVisuals here.
	 */
	private LinkAdapter adapter;

	/******************************************************************************************
	 * Constructor.
	 * 
	 * @param link the connected Link
	 *****************************************************************************************/
	public ONArcEditPart(ONArc link) {
		super();
		setModel(link);
	}

	/**
	 * Open the label editing.
	 */
	protected void performDirectEdit() {
		// The locator is built from the arc's figure so the cell editor appears over the arc; the
		// cast holds because createFigure in this class always returns an ArcFigure.
		new ONArcEditManager(this, new ONArcCellEditorLocator((ArcFigure) getFigure()))
				.show();
	}

	private void performOpen() {
		performDirectEdit();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.EditPart#performRequest(org.eclipse.gef.Request)
	 */
	public void performRequest(Request request) {
		// Request types are compared by reference against the RequestConstants values; any other
		// request type is ignored.
		if (request.getType() == RequestConstants.REQ_DIRECT_EDIT) {
			performDirectEdit();
		} else if (request.getType() == RequestConstants.REQ_OPEN) {
			performOpen();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editparts.AbstractConnectionEditPart#createEditPolicies ()
	 */
	protected void createEditPolicies() {
		// Four roles are filled: endpoint dragging, selection handles in the bendpoint slot,
		// connection-level commands through ONArcEditPolicy, and direct edit through
		// ONArcDirectEditPolicy.
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE,
				new ONArcEndpointEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE,
				new ArcSelectionHandlesEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new ONArcEditPolicy());
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new ONArcDirectEditPolicy());
	}

	/**
	 * Returns the model
	 * 
	 * @return the model as an {@link ONArc}
	 */
	public ONArc getCastedModel() {
		return (ONArc) getModel();
	}

	/**
	 * Notify the target of this arc, used by adapters
	 */
	public void notifyTransition() {
		// Builds a bare CREATE notification with old and new boolean values true and false, and
		// sends it straight to the target node's adapters without changing the model. Because it
		// carries no feature, an adapter that switches on feature ID, such as
		// ONTransitionEditPart, falls to its default refreshVisuals branch.
		Notification n = new NotificationImpl(Notification.CREATE, true, false);
		ONArc arc = (ONArc) getCastedModel();
		arc.getTarget().eNotify(n);
	}

	protected IFigure createFigure() {
		// Name and weight are read once here to seed the figure; later changes arrive through
		// refreshVisuals.
		return new ArcFigure(getCastedModel().getName(), getCastedModel().getWeight());
	}

	public void activate() {
		// The adapter is attached before super.activate, so the model is already observed by the
		// time the part becomes active.
		adapter = new LinkAdapter();
		getCastedModel().eAdapters().add(adapter);
		super.activate();
	}

	public void deactivate() {
		getCastedModel().eAdapters().remove(adapter);
		super.deactivate();
	}

	// Adapters for notifications

	private class LinkAdapter implements Adapter {

		public void notifyChanged(Notification notification) {
			// Feature IDs are resolved relative to ZenronorPackage; changes to any other feature,
			// and notifications without a feature, are ignored.
			int featureId = notification.getFeatureID(ZenronorPackage.class);

			// If one of the attribute I care about change, then refresh
			switch (featureId) {
			case ZenronorPackage.ON_ARC__NAME:
			case ZenronorPackage.ON_ARC__WEIGHT:
				// Visuals are refreshed first so the figure shows the new value, then the target
				// node is told to re-evaluate.
				refreshVisuals();
				notifyTransition();
				break;
			}
		}

		public Notifier getTarget() {
			return (Notifier) target;
		}

		public boolean isAdapterForType(Object type) {
			return type.equals(type.getClass());
		}

		public void setTarget(Notifier newTarget) {
			// EMF calls this when the adapter is added to a notifier; the value is kept in the
			// outer edit part's field.
			target = newTarget;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editparts.AbstractConnectionEditPart#refreshVisuals()
	 */
	@Override
	protected void refreshVisuals() {
		// This is the ArcFigure from createFigure; weight and name are both pushed to it before
		// the GEF default refresh runs.
		Connection c = this.getConnectionFigure();

		((ArcFigure) c).setWeight(this.getCastedModel().getWeight());

		((ArcFigure) c).setName(this.getCastedModel().getName());

		super.refreshVisuals();
	}

	/**
	 * Return the PropertySource interface for this object
	 */
	protected IPropertySource getPropertySource() {
		// Built on first request and reused afterwards, so the properties view always works
		// through the same ONArcPropertySource for this edit part.
		if (propertySource == null) {
			propertySource = new ONArcPropertySource((ONArc) getModel());
		}
		return propertySource;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getAdapter (java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class key) {
		// Only IPropertySource is answered locally; every other key goes to the GEF default
		// lookup.
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

}
