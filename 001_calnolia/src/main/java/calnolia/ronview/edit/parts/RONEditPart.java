package calnolia.ronview.edit.parts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;

import calnolia.ronview.edit.policies.RONEditPolicy;
import calnolia.ronview.edit.policies.RONXYLayoutEditPolicy;

import zenronor.HLNode;
import zenronor.RON;
import zenronor.ZenronorPackage;

/**
 * The EditPart for a RON: the diagram of the RON view. Its children are the HL nodes of the RON
 * and, for each node, an {@link HLNodeContainer} that stands for the node's name label (drawn by a
 * LabelEditPart). The arcs are the connections of the node EditParts.
 */
public class RONEditPart extends AbstractGraphicalEditPart implements Adapter {

	/**
	 * Holds an HLNode as the model of its label EditPart, so that the label and the node are two
	 * different children of the RONEditPart. Two containers of the same node are equal.
	 */
	public static class HLNodeContainer {

		private HLNode hlNode;

		public HLNodeContainer(HLNode hlNode) {
			this.hlNode = hlNode;
		}

		public HLNode getHLNode() {
			return hlNode;
		}

		public boolean equals(Object obj) {
			return obj instanceof HLNodeContainer && ((HLNodeContainer) obj).hlNode == hlNode;
		}

		public int hashCode() {
			return hlNode.hashCode();
		}
	}

	/** The target of this Adapter */
	private Notifier target;

	/** One container per node, kept so that a refresh finds the same model objects again. */
	private Map containers = new HashMap();

	/**
	 * Constructor for a RONEditPart.
	 * @param ron the RON to create the EditPart for
	 */
	public RONEditPart(RON ron) {
		setModel(ron);
	}

	/**
	 * Returns the RON of this EditPart.
	 * @return the RON of this EditPart
	 */
	public RON getRON() {
		return (RON) getModel();
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
	 */
	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		layer.setBorder(new MarginBorder(5));
		return layer;
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
	 */
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new RONEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new RONXYLayoutEditPolicy());
	}

	/**
	 * The nodes first, then one label container per node, so the labels lie above the nodes.
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
	 */
	protected List getModelChildren() {
		List children = new ArrayList(getRON().getNodes());
		for (Object node : getRON().getNodes()) {
			if (!containers.containsKey(node)) {
				containers.put(node, new HLNodeContainer((HLNode) node));
			}
			children.add(containers.get(node));
		}
		return children;
	}

	/**
	 * Adds this EditPart as Adapter of the RON.
	 * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
	 */
	public void activate() {
		if (isActive())
			return;
		getRON().eAdapters().add(this);
		super.activate();
	}

	/**
	 * Removes this EditPart from the Adapters of the RON.
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	public void deactivate() {
		if (!isActive())
			return;
		getRON().eAdapters().remove(this);
		super.deactivate();
	}

	/**
	 * A change of the RON's nodes adds or removes node and label EditParts.
	 * @see Adapter#notifyChanged(Notification)
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(ZenronorPackage.class)) {
		case ZenronorPackage.RON__NODES:
			refreshChildren();
			break;
		default:
			break;
		}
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
