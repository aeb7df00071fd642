/*
 * Weight label of an ONArc, child of the arc's ONArcEditPart (ObjectNetViewEditPartFactory makes
 * it for any model under an arc part; the model is the arc). The label sits at the middle of the
 * arc plus the arc's weight label offset, is dragged through ONArcLabelMovePolicy
 * (MoveONArcLabelCommand) and follows changes of the weight (feature 3) and of the offset
 * (features 7, 8).
 */
package calnolia.objectnetview.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

import calnolia.objectnetview.edit.policies.ONArcLabelMovePolicy;
import calnolia.objectnetview.figures.ONArcLabelFigure;
import calnolia.objectnetview.figures.ONArcLabelMidPointLocator;

import zenronor.ONArc;
import zenronor.ZenronorPackage;

public class ONArcLabelEditPart extends AbstractGraphicalEditPart implements Adapter {

	private Notifier target;

	public ONArcLabelEditPart(Object obj) {
		setModel(obj);
	}

	public ONArc getONArc() {
		return (ONArc) getModel();
	}

	protected IFigure createFigure() {
		return new ONArcLabelFigure();
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ONArcLabelMovePolicy());
	}

	protected void refreshVisuals() {
		String weight = String.valueOf(getONArc().getWeight());
		((ONArcLabelFigure) getFigure()).setWeight(weight);
		Point offset = new Point(getONArc().getWeightLabelX(), getONArc().getWeightLabelY());
		IFigure arcFigure = ((GraphicalEditPart) getParent()).getFigure();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				new ONArcLabelMidPointLocator(weight, offset, (PolylineConnection) arcFigure));
	}

	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(ZenronorPackage.class)) {
		case 3:
		case 7:
		case 8:
			refreshVisuals();
			break;
		default:
			break;
		}
	}

	public void activate() {
		if (isActive()) {
			return;
		}
		getONArc().eAdapters().add(this);
		super.activate();
	}

	public void deactivate() {
		if (!isActive()) {
			return;
		}
		getONArc().eAdapters().remove(this);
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
}
