package calnolia.ronview.edit.parts;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

import calnolia.edit.parts.LabelEditPart;

import zenronor.HLNode;

/**
 * Base EditPart for HLNodes.
 */
public abstract class HLNodeEditPart extends AbstractGraphicalEditPart implements NodeEditPart, Adapter {

	/**
	 * LabelEditPart associated with the HLNode
	 */
	private LabelEditPart labelEditPart;

	/**
	 * Called when the model changes; does nothing here.
	 * @param notification
	 */
	public void notifyChanged(Notification notification) {
	}

	/**
	 * Returns the LabelEditPart associated with the HLNode
	 * @return LabelEditPart, or null if the parent has none for this model
	 */
	public LabelEditPart getLabelEditPart() {
		if (labelEditPart == null) {
			Iterator iter = getParent().getChildren().iterator();
			EditPart editPart = null;

			while ((iter.hasNext())) {
				if (((editPart = (EditPart) iter.next()) instanceof LabelEditPart)
						&& (((LabelEditPart) editPart).getCastedModel() == getModel())) {
					labelEditPart = (LabelEditPart) editPart;
					break;
				}
			}
		}

		return labelEditPart;
	}

	/**
	 * Returns the HLNode represented by this EditPart
	 * @return HLNode
	 */
	private HLNode getHLNode() {
		return (HLNode) getModel();
	}

}
