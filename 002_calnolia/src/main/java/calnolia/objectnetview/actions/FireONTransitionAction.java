/*
 * Fires the selected transition, or a randomly chosen active transition of the net when the whole
 * net is selected, through a FireTransitionCommand. canPerformAction enables the action only for a
 * single selected object and only when firing is possible. The transition must be active, or the
 * net must have at least one active transition, so the random pick in getCommand never works on an
 * empty list.
 */
package calnolia.objectnetview.actions;

import java.util.List;
import java.util.Vector;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;
import calnolia.objectnetview.edit.parts.ObjectNetEditPart;
import calnolia.objectnetview.model.ObjectNetModelUtil;

import zenronor.ONTransition;

/**
 * my own Action to fire ONTransitions
 * 
 */
public class FireONTransitionAction extends SelectionAction {

	public static String ID = "Fire_ONTransition_Action";

	public FireONTransitionAction(IWorkbenchPart part) {
		super(part);
		setDescription("Fire ONTransition Action");
		setText("Fire");
	}

	public void run() {
		execute(getCommand());
	}

	/**
	 * creates the command, depending on the type of model subclass
	 * 
	 */
	public Command getCommand() {
		Object selection = ((StructuredSelection) getSelection())
				.getFirstElement();
		if (selection instanceof ONTransitionEditPart) {
			FireTransitionCommand command = new FireTransitionCommand(null);
			command.setTransition(((ONTransitionEditPart) selection)
					.getONTransition());
			return command;
		} else if (selection instanceof ObjectNetEditPart) {
			ObjectNetEditPart editPart = (ObjectNetEditPart) selection;
			Vector<ONTransition> activeTransitions = ObjectNetModelUtil
			.getActiveONTransitions(editPart.getObjectNet());
			// Math.random() lies in [0,1), so the index runs from 0 to size-1; with 3 active
			// transitions, 0.7 gives 2.1, truncated to 2.
			int random = (int)(Math.random() * activeTransitions.size());
			FireTransitionCommand command = new FireTransitionCommand(null);
			command.setTransition(activeTransitions.get(random));
			return command;
		} else {
			return null;
		}
	}

	protected boolean calculateEnabled() {
		return canPerformAction();
	}

	/**
	 * checks if current action is valid
	 * 
	 * @return true if valid, false if not
	 */
	@SuppressWarnings("unchecked")
	private boolean canPerformAction() {
		// Exactly one selected object is required; an empty or multiple selection disables the
		// action.
		if(getSelectedObjects().size() != 1) {
			return false;
		}
		List parts = getSelectedObjects();
		Object o = parts.get(0);
		if (o instanceof ObjectNetEditPart) {
			ObjectNetEditPart editPart = (ObjectNetEditPart) o;
			Vector<ONTransition> activeTransitions = ObjectNetModelUtil
					.getActiveONTransitions(editPart.getObjectNet());
			return !activeTransitions.isEmpty();
		} else if (o instanceof ONTransitionEditPart) {
			ONTransition onTransition = ((ONTransitionEditPart) o)
					.getONTransition();
			// A transition part enables the action only while ObjectNetModelUtil reports the
			// transition as active.
			return ObjectNetModelUtil.isActive(onTransition);
		}
		return false;
	}

	protected void init() {
		super.init();
		setId(ID);
	}

}
