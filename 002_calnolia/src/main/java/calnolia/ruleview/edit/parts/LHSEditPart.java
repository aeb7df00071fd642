package calnolia.ruleview.edit.parts;

import org.eclipse.emf.common.notify.Notification;

import calnolia.AbstractMultiViewerPage;
import calnolia.objectnetview.edit.parts.ObjectNetEditPart;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONNode;

/**
 * Rule EditPart for showing a Rule LHS diagram within a Rule
 * 
 */
public class LHSEditPart extends ObjectNetEditPart {

	/**
	 * Constructor
	 * 
	 * @param model
	 *            represented model instanceof LHS
	 */
	public LHSEditPart(LHS model) {
		super(model);
	}

	/**
	 * lets the codomains mapped from the current LHS refresh their markers
	 */
	public void refreshMarkers() {
		if (getViewer() instanceof AbstractMultiViewerPage.MultiViewerPageViewer) {
			LHS lhs = (LHS) getModel();
			ONNode node = null;
			Mapping mapping = null;

			for (Object onNode : lhs.getNodes()) {
				node = (ONNode) onNode;

				for (Object onMapping : node.getOutgoingM()) {
					mapping = (Mapping) onMapping;
					if (mapping.getCodomain() instanceof Codomain) {
						((Codomain) mapping.getCodomain()).eNotify(null);
					}

				}
			}
			return;
		}
	}

	/**
	 * 
	 * overwritten method for calnolia.objectnetview.edit.parts package
	 */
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
			refreshMarkers();
			break;
		default:
			break;
		}
	}

}
