/*
 * Fires a transition inside an object net for a selected high-level transition whose kind value is
 * 2. run follows the transition's first incoming arc to its source place and takes that place's
 * first token as the object net. It lets the user pick an inner transition in a FireDialog and
 * executes a FireTransitionCommand for it on the command stack.
 */
package calnolia.gef.actions.ron;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.gef.editparts.ron.HLTransitionEditPart;
import calnolia.model.HLTransitionUtil;
import calnolia.ui.dialog.FireDialog;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class FireDialogAction extends SelectionAction {

	public static final String ID = "calnolia.actions.FireAction";

	public static final String NAME = "Fire Dialog";

	public FireDialogAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(NAME);
	}

	@Override
	public void run() {

		HLTransitionEditPart transitionEditpart = (HLTransitionEditPart) getSelectedObjects().get(0);
		HLTransition hltransition = transitionEditpart.getCastedModel();

		// Only the first incoming arc is followed, so with several source places the net from the
		// first one is used.
		HLArc arc = (HLArc) hltransition.getIncoming().get(0);

		HLPlace place = (HLPlace) arc.getSource();

		// The place's first token is cast to ObjectNet and shown in the dialog.
		FireDialog dialog = new FireDialog((ObjectNet) (place.getTokens()).get(0));
	
		dialog.open();

		if(dialog.isCanceled())
			return;

		ONTransition transition = dialog.getTransitionToFire();

		FireTransitionCommand command = new FireTransitionCommand(transition);


		// Executed through the command stack so the firing can be undone.
		getCommandStack().execute(command);

	}


	@Override
	protected boolean calculateEnabled() {

		if (getSelection()==null || getSelection().isEmpty()) {
			return false;
		}

		// Only the first selected object is checked; the transition must also be able to fire and
		// be valid.
		if(getSelectedObjects().get(0) instanceof HLTransitionEditPart) {

			HLTransitionEditPart transitionEditpart = (HLTransitionEditPart) getSelectedObjects().get(0);
			HLTransition t = transitionEditpart.getCastedModel();

			// kind value 2: net transition
			if (t.getKind().getValue()==2 && HLTransitionUtil.canFire(t) && HLTransitionUtil.isValid(t))
				return true;

		}

		return false;
	}

}
