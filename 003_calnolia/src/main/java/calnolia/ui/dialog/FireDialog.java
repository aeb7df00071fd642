/*
 * Fire dialog for object nets: it uses edit parts from the object net factory, a transition
 * selection tool tied to this dialog, and a token-count rule for activation.
 */
package calnolia.ui.dialog;

import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.Tool;

import calnolia.gef.editparts.objectnet.ObjectNetEditPartFactory;
import calnolia.gef.tools.objectnet.TransitionSelectionTool;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class FireDialog extends AbstractFireDialog {
	
	public FireDialog(ObjectNet objectNet) {
		super(objectNet);
	}

	protected EditPartFactory getEditPartFactory() {
		return new ObjectNetEditPartFactory();
	}
	
	protected boolean isActivated(ONTransition transition) {
		// A transition is activated when every input place holds at least its arc's weight. For
		// example, 2 tokens on an arc of weight 3 fails, and a transition with no incoming arcs
		// counts as activated.
		for (Object elem: transition.getIncoming()) {
			ONArc arc = (ONArc)elem;
			ONPlace prePlace = (ONPlace)arc.getSource();
			if(prePlace.getTokens() < arc.getWeight()) {
				return false;
			}
		}
		return true;
	}
	
	protected Tool createMappingTool() {
		return new TransitionSelectionTool(this);
	}
	
}
