/*
 * Applies the first token of one high-level place to the first token of another when exactly two
 * places are selected in the RON tree editor. calculateEnabled builds the ApplyRuleCommand and
 * caches it in a field. run executes that cached command, so run relies on calculateEnabled having
 * been called for the current selection.
 */
package calnolia.gef.actions.ron;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;

import calnolia.gef.commands.rule.ApplyRuleCommand;
import calnolia.gef.editparts.tree.HLPlaceTreeEditPart;
import calnolia.ui.part.RONTreeEditor;

import zenronor.HLPlace;
import zenronor.Token;

public class ApplyRulesAction extends SelectionAction {

	public static final String ID  = "calnolia.actions.ApplyRulesAction";

	public static final String NAME = "Apply Rules";

	public static final String DESCRIPTION  = "Apply the Rules of one selected HLPlace to the Object Networks of another HLPlace";

	/**
	 * Set on every calculateEnabled call; null means the selection does not fit.
	 */
	protected Command command;

	public ApplyRulesAction(RONTreeEditor part) {
		super(part);
		setId(ID);
		setText(NAME);
		setDescription(DESCRIPTION);
		setToolTipText(DESCRIPTION);
	}

	@Override
	public void run(){

		if (command!= null) {
			execute(command);
		}
	}

	/**
	 * Selection order matters: the token of the first selected place is the first constructor
	 * argument and the token of the second is the second. Returns null when the selection does not
	 * fit or either place has no tokens.
	 */
	public Command getCommand() {

		HLPlace[] places =getCastedSelection();

		// the first token of the first place (an object net) and of the second place (a rule)
		if (places != null && !places[0].getTokens().isEmpty() && !places[1].getTokens().isEmpty()) {
			return new ApplyRuleCommand((Token) places[0].getTokens().get(0), (Token) places[1].getTokens().get(0));
		}

		return null;

	}


	protected HLPlace[] getCastedSelection() {

		// Any selection size other than exactly two yields null, and so does a pair that is not
		// made up of two HLPlaceTreeEditParts.
		StructuredSelection selection = (StructuredSelection) getSelection();
		if ( selection!=null && selection.size()==2) {


			Object[] selectionElement =  selection.toArray();

			/*
			 * cast the  selected elements to the right type
			 */

			if (selectionElement[0] instanceof HLPlaceTreeEditPart && selectionElement[1] instanceof HLPlaceTreeEditPart) {

				HLPlaceTreeEditPart p1 = (HLPlaceTreeEditPart) selectionElement[0];
				HLPlaceTreeEditPart p2 = (HLPlaceTreeEditPart) selectionElement[1];

				return new HLPlace[] {p1.getCastedModel(), p2.getCastedModel()};

			}

			else return null;


		}

		return null;

	}


	@Override
	protected boolean calculateEnabled() {
		command = getCommand();

		// The action is enabled only when a command could be built and it reports that it can
		// execute.
		if (command!=null && command.canExecute())
			return true;

		return false;
	}

}
