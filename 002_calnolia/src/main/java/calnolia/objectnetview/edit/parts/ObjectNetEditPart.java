/*
 * Content edit part of the object-net view (and, through LHSEditPart, RHSEditPart and NACEditPart,
 * of the rule view): a freeform layer whose children are the net's nodes, with the net's name in
 * a grey label at the top left. It sits in the net's eAdapters: a SET updates the name label, a
 * list change rebuilds the children. Nodes are created and moved through
 * ObjectNetXYLayoutEditPolicy.
 */
package calnolia.objectnetview.edit.parts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;

import calnolia.objectnetview.edit.policies.ObjectNetEditPolicy;
import calnolia.objectnetview.edit.policies.ObjectNetXYLayoutEditPolicy;

import zenronor.ONNode;
import zenronor.ObjectNet;

public class ObjectNetEditPart extends AbstractGraphicalEditPart implements Adapter {

	/**
	 * Holds a node of the net as the model of its name label (LabelEditPart unwraps it).
	 * Two containers of the same node are equal, so GEF keeps one label part per node.
	 */
	public static class ONNodeContainer {
		private final ONNode onNode;

		public ONNodeContainer(ONNode onNode) {
			this.onNode = onNode;
		}

		public ONNode getONNode() {
			return onNode;
		}

		public boolean equals(Object o) {
			return o instanceof ONNodeContainer && ((ONNodeContainer) o).onNode == onNode;
		}

		public int hashCode() {
			return onNode.hashCode();
		}
	}

	/** shows the name of the net */
	protected Label nameLabel;

	private Notifier target;

	public ObjectNetEditPart(ObjectNet objectNet) {
		setModel(objectNet);
	}

	public ObjectNet getObjectNet() {
		return (ObjectNet) getModel();
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		layer.setOpaque(true);
		layer.setBackgroundColor(ColorConstants.white);

		nameLabel = new Label();
		nameLabel.setForegroundColor(ColorConstants.gray);
		nameLabel.setText(getObjectNet().getName());
		layer.add(nameLabel, new Rectangle(10, 10, -1, -1));
		return layer;
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new ObjectNetEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ObjectNetXYLayoutEditPolicy());
		// the net itself cannot be deleted from its own view
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
	}

	/**
	 * The nodes of the net; the arcs come from the nodes' connection lists. Places and
	 * transitions draw their own names (ONPlaceFigure, ONTransitionFigure).
	 */
	protected List getModelChildren() {
		List children = new ArrayList();
		children.addAll(getObjectNet().getNodes());
		return children;
	}

	public void notifyChanged(Notification notification) {
		int type = notification.getEventType();
		switch (type) {
		case Notification.SET:
			nameLabel.setText(getObjectNet().getName());
			refreshVisuals();
			break;
		case Notification.ADD:
		case Notification.ADD_MANY:
		case Notification.REMOVE:
		case Notification.REMOVE_MANY:
			refreshChildren();
			break;
		default:
			break;
		}
	}

	public void activate() {
		if (isActive()) {
			return;
		}
		getObjectNet().eAdapters().add(this);
		super.activate();
	}

	public void deactivate() {
		if (!isActive()) {
			return;
		}
		getObjectNet().eAdapters().remove(this);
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
