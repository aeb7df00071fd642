/*
 * Enabled only when exactly one ONTransitionEditPart is selected and that part reports canFire.
 * run asks the part for the command answering a FIRE_REQUEST and executes it, so the firing itself
 * comes from whichever edit policy handles that request. getFireCommand repeats the selection
 * access without checks and relies on the enablement check.
 */
package calnolia.gef.actions.objectnet;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.gef.editparts.objectnet.ONTransitionEditPart;
import calnolia.gef.editpolicies.objectnet.ONTransitionEditPolicy;

/**
 * Feuert die ausgew\u00e4hlte Transition, sofern sie schalten kann.
 */
public class FireTransitionAction extends SelectionAction {

	/** die ID der Action */
	public static final String ID = "calnolia.actions.FireTransitionAction";
	/**
	 * Shared with FireTransitionRetargetAction as its label and tooltip, so both show the same
	 * text.
	 */
	public static final String LABEL = "Fire Transition";
	public static final String DESCRIPTION = "Fire a transition by redistributing tokens";

	/**
	 * Initialisiert die Action
	 */
	public FireTransitionAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		setText(LABEL);
		setDescription(DESCRIPTION);
		setToolTipText(DESCRIPTION);
	}

	/**
	 * F\u00fchrt die Command-Liste aus.
	 */
	public void run() {
		execute(getFireCommand());
	}
	

	/**
	 * generiert ein command um den druck auf einen transition darzustellen
	 */
	private Command getFireCommand() {
		
		//holen das ausgewaehltes edit part
		StructuredSelection sselection = (StructuredSelection) getSelection();
		// The cast relies on calculateEnabled having accepted exactly this selection.
		ONTransitionEditPart part = (ONTransitionEditPart) sselection.getFirstElement();
		
		return part.getCommand(new Request(ONTransitionEditPolicy.FIRE_REQUEST));
	}
	

	/**
	 * (ueberschrieben)
	 */
	protected boolean calculateEnabled() {

		StructuredSelection sselection = (StructuredSelection) getSelection();

		if(sselection == null) {return false;}
		
		if(sselection.size() != 1) {return false;}

		Object selectionElement = sselection.getFirstElement();

		if(!(selectionElement instanceof ONTransitionEditPart)) {return false;}

		ONTransitionEditPart transitionPart = (ONTransitionEditPart) selectionElement;
		
		// Enablement follows the transition's own firing check and is recomputed whenever the
		// selection changes.
		return transitionPart.canFire();
		
	}
}
