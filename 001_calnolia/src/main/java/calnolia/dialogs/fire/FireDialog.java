/*
 * Concrete fire dialog that draws nets with ObjectNetViewEditPartFactory edit parts and counts a
 * transition as activated when the source place of each incoming arc holds at least the arc's
 * weight in tokens.
 */
package calnolia.dialogs.fire;

import java.util.List;

import org.eclipse.gef.EditPartFactory;

import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class FireDialog extends AbstractFireDialog {
	
	public FireDialog(List<ObjectNet> objectNets) {
		super(objectNets);
	}
	
	@Override
	protected EditPartFactory getEditPartFactory() {
		return new ObjectNetViewEditPartFactory();
	}

	@Override
	protected boolean isActivated(ONTransition transition) {
		for (Object elem : transition.getIncoming()) {
			ONArc arc = (ONArc) elem;
			ONPlace prePlace = (ONPlace) arc.getSource();
			if (prePlace.getTokens() < arc.getWeight()) {
				return false;
			}
		}
		return true;
	}
}
