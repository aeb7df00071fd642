package calnolia.ronview.edit.parts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RelativeBendpoint;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

import calnolia.objectnetview.figures.ONArcLabelFigure;
import calnolia.gef.editpolicies.objectnet.ArcSelectionHandlesEditPolicy;
import calnolia.ronview.edit.policies.ConnectionBendPointEditPolicy;
import calnolia.ronview.edit.policies.HLArcEditPolicy;
import calnolia.ronview.edit.policies.HLArcEndpointEditPolicy;

import zenronor.BendPoint;
import zenronor.HLArc;
import zenronor.ZenronorPackage;

/**
 * The EditPart for a HLArc.
 * @see AbstractConnectionEditPart
 */
public class HLArcEditPart extends AbstractConnectionEditPart{

	/**
	 * Constructor for a HLArcEditPart.
	 * @param hlArc the HLArc to create the EditPart for
	 */
	public HLArcEditPart(HLArc hlArc) {
		setModel(hlArc);
	}

	/** The adapter for this model element. */
	private Notifier target;
	private OnArcAdapter adapter;
	ONArcLabelFigure labelFigure;
	private class OnArcAdapter implements Adapter{
		/**
		 * @see Adapter#notifyChanged(Notification)
		 */
		public void notifyChanged(Notification notification) { // when something changes an notification is sent and the edit part makes sure the changes are updated
			int featureId=notification.getFeatureID(ZenronorPackage.class);
			// feature ids of HLArc: 0-2 visual features, 3 bendpoints, 4 source anchor, 5 target anchor
			switch(featureId){
				case 0:
				case 1:
				case 2:
					refreshVisuals();
					break;
				case 3:
					refreshBendpoints();
					break;
				case 4:
					refreshSourceAnchor();
					break;
				case 5:
					refreshTargetAnchor();
					break;
				default:
					break;
				}
		}
		
		/**
		 * @see Adapter#getTarget()
		 */
		public Notifier getTarget() { //returns the target 
			return target;
		}
		
		/**
		 * @see Adapter#isAdapterForType(Object)
		 */
		public boolean isAdapterForType(Object type) { // checks if the adapter is for the same type of model element
			return type.equals(getModel().getClass());
		}
		
		/**
		 * @see Adapter#setTarget(Notifier)
		 */
		public void setTarget(Notifier newTarget) {
			target = newTarget;
		}
	}
	
	/**
	 * Returns the HLArc for this HLArcEditPart.
	 * @return the HLArc for this HLArcEditPart
	 */
	public HLArc getHLArc(){
		return (HLArc)getModel();
	}
	
	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
	 */
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new HLArcEndpointEditPolicy()); // when a connection has a source and target policy
		// own role: under the bendpoint role it would be replaced by the bendpoint policy below
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,new ArcSelectionHandlesEditPolicy());
		
		//Insert bendpoint policy
		installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE, new ConnectionBendPointEditPolicy());
		
		installEditPolicy(EditPolicy.CONNECTION_ROLE,new HLArcEditPolicy()); // newly created arcs can be deleted

	}
	
	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
	 */
	protected IFigure createFigure(){
		PolylineConnection c = (PolylineConnection) super.createFigure(); // creates the figure initialized by the superclass e.g. a straight line
		
		// Here the decoration and connection setting can be changed
		PolygonDecoration decoration=new PolygonDecoration(); // this an arrow decoration 
		c.setTargetDecoration(decoration);
		c.setConnectionRouter(new BendpointConnectionRouter());
		return c;
	}
	
	/**
	 * Creates and adds an EditPart Adapter to the model element on activate.
	 * @see AbstractConnectionEditPart#activate()
	 */
	public void activate() {
		adapter=new OnArcAdapter();  // all changes are handled by the adapter
		getHLArc().eAdapters().add(adapter);
		super.activate();
	}

	/**
	 * Removes the EditPart Adapter from the model element on deactivate.
	 * @see AbstractConnectionEditPart#deactivate()
	 */
	public void deactivate() {
		if (adapter != null) {
			getHLArc().eAdapters().remove(adapter);
			adapter = null;
		}
		super.deactivate();
	}

	/** 
	 * Refreshes the Bendpoints of this HLArcEditPart.
	 */
	protected void refreshBendpoints() {
		List figureConstraint = new ArrayList();

		for (Object modelConstraint:getHLArc().getBendpoints()) {// goes through all bendpoints and for each bendpoint it creates a new relative bendpoint
			BendPoint wbp = (BendPoint) modelConstraint;

			RelativeBendpoint rbp = new RelativeBendpoint(getConnectionFigure()); // Creating a Relative Bendpoint
			Dimension first = new Dimension((Integer) wbp.getW().get(0), (Integer) wbp.getH().get(0));
			Dimension second = new Dimension((Integer) wbp.getW().get(1), (Integer) wbp.getH().get(1));
			rbp.setRelativeDimensions(first, second);
			figureConstraint.add(rbp); // adding a point with the according dimensions to the list
		}

		getConnectionFigure().setRoutingConstraint(figureConstraint);
	}
	
	
	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#refreshVisuals()
	 */
	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshBendpoints();
	}
	
}
