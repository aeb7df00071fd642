package calnolia.objectnetview.edit.parts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RelativeBendpoint;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.objectnet.ArcSelectionHandlesEditPolicy;
import calnolia.objectnetview.edit.policies.ONArcBendPointEditPolicy;
import calnolia.objectnetview.edit.policies.ONArcEditPolicy;
import calnolia.objectnetview.edit.policies.ONArcEndpointEditPolicy;
import calnolia.objectnetview.figures.ONArcFigure;
import calnolia.objectnetview.model.ONArcPropertySource;

import zenronor.BendPoint;
import zenronor.ONArc;
import zenronor.ZenronorPackage;

/**
 * EditPart for ONArc
 */
public class ONArcEditPart extends AbstractConnectionEditPart {

	private Notifier target;
	private ONArcAdapter adapter;
	private IPropertySource propertySource = null;

	public ONArcEditPart(ONArc onArc) {
		setModel(onArc);
	}
	
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ONArcEndpointEditPolicy());
		// Selection handle edit policy. Makes the connection show a feedback,
		// when selected by the user.
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new ArcSelectionHandlesEditPolicy());	
		installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE, new ONArcBendPointEditPolicy());
		// allows the arc to be deleted
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new ONArcEditPolicy());
	}
	
	public ONArc getONArc() {
		return (ONArc) getModel();
	}
	
	protected IFigure createFigure() {
		Connection c = (Connection) super.createFigure();
		return new ONArcFigure(c);
	}
	
	/**
	 * activate the diagram connection model's adapter
	 */
	public void activate() {
		adapter = new ONArcAdapter();
		getONArc().eAdapters().add(adapter);
		super.activate();
	}

	/**
	 * deactivate the diagram connection model's adapter
	 */
	public void deactivate() {
		getONArc().eAdapters().remove(adapter);
		super.deactivate();
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		ONArcFigure onArcFigure = (ONArcFigure) getConnectionFigure();
		onArcFigure.setWeight(getONArc().getWeight());
		refreshBendpoints();
	}
	
	private class ONArcAdapter implements Adapter {
		/**
		 * Receives notification of a change in a resource.
		 * @param notification The notification object.
		 */
		public void notifyChanged(Notification notification) {
			int featureId = notification.getFeatureID(ZenronorPackage.class);
			switch(featureId){
				case 3:	// arc weight
					refreshVisuals();
					break;
				case 6:	// arc bend points
					refreshBendpoints();
					break;
			}	
		}
		
		/**
		 * Returns the target, which is the resource.
		 * @return The target for this adapter. In this case, the resource.
		 */
		public Notifier getTarget() {
			return target;
		}

		/**
		 * Tests whether this adapter corresponds to the given type.
		 * @param type The type to test for.
		 * @return Whether the candidate corresponds to the type.
		 */
		public boolean isAdapterForType(Object type) {
			return type.equals(type.getClass());
		}
		
		/**
		 * Sets the target, i.e., the resource.
		 * @param newTarget The target, i.e., resource.
		 */
		public void setTarget(Notifier newTarget) {
			target = newTarget;			
		}
		
	}
	
	/**
	 * Update the bendpoints constraint
	 */
	private void refreshBendpoints() {
		List modelConstraint = getONArc().getBendpoints();
		List figureConstraint = new ArrayList();
		if(modelConstraint != null){
			for (int i = 0; i < modelConstraint.size(); i++) {
				BendPoint wbp = (BendPoint) modelConstraint.get(i);
				RelativeBendpoint rbp = new RelativeBendpoint(getConnectionFigure());
				Dimension first = new Dimension((Integer)wbp.getW().get(0), (Integer)wbp.getH().get(0));
				Dimension second;
				if(wbp.getW().size() == 1){
					second = new Dimension((Integer)wbp.getW().get(0), (Integer)wbp.getH().get(1));
				}
				else{
					second = new Dimension((Integer)wbp.getW().get(1), (Integer)wbp.getH().get(1));
				}
				rbp.setRelativeDimensions(first, second);
				figureConstraint.add(rbp);
			}
			getConnectionFigure().setRoutingConstraint(figureConstraint);
		}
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
			propertySource = new ONArcPropertySource(getONArc());
		}
		return propertySource;
	}
}
