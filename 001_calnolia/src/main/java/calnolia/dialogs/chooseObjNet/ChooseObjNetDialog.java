/*
 * Concrete object net chooser that draws nets with ObjectNetViewEditPartFactory and treats a
 * transition as activated when each incoming arc's source place holds enough tokens.
 */
package calnolia.dialogs.chooseObjNet;

import java.util.List;

import org.eclipse.gef.EditPartFactory;

import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class ChooseObjNetDialog extends AbstractChooseObjNetDialog {

	public ChooseObjNetDialog(List<ObjectNet> objectNets) {
		super(objectNets);
	}

	@Override
	protected EditPartFactory getEditPartFactory() {
		// A new factory is created on every call.
		return new ObjectNetViewEditPartFactory();
	}

	/**
	 * @param transition the transition to check
	 * @return <code>true</code> if the transition is activated, otherwise <code>false</code>
	 */
	@Override
	protected boolean isActivated(ONTransition transition) {
		// Returns false at the first incoming arc whose source place holds fewer tokens than the
		// arc weight. Example: 1 token against weight 2 gives false, and no incoming arcs gives
		// true. The casts throw ClassCastException if an element is not an ONArc or a source is
		// not an ONPlace.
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
