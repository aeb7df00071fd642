/*
 * Concrete rule chooser that draws rule parts with ObjectNetViewEditPartFactory and treats a
 * transition as activated when every incoming arc's source place holds enough tokens.
 */
package calnolia.dialogs.chooseRule;

import java.util.List;

import org.eclipse.gef.EditPartFactory;

import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.Rule;

public class ChooseRuleDialog extends AbstractChooseRuleDialog {

	public ChooseRuleDialog(List<Rule> rules) {
		super(rules);
	}

	@Override
	protected EditPartFactory getEditPartFactory() {
		// A new factory is built on every call, so each of the three viewers gets its own.
		return new ObjectNetViewEditPartFactory();
	}

	/**
	 * @param transition the transition to check
	 * @return <code>true</code> if the transition is activated, otherwise <code>false</code>
	 */
	@Override
	protected boolean isActivated(ONTransition transition) {
		// Stops at the first incoming arc whose source place has fewer tokens than the arc weight.
		// Example: 3 tokens against weight 3 passes, 2 fails, and no incoming arcs gives true. The
		// casts throw ClassCastException on other element types.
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
