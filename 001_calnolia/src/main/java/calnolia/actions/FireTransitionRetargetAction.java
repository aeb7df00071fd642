/*
 * Puts a toolbar entry for the fire action into the workbench, keyed by FireTransitionAction.ID so
 * it forwards to whichever FireTransitionAction the active part has registered.
 */
package calnolia.actions;

import org.eclipse.ui.actions.RetargetAction;

/**
 * Die Klasse FireTransitionRetargetAction ist für das Übertragen des 
 * retargeteten Actions an die globale Aktionsliste und damit in die
 * Toolbar (Werkzeugleiste).
 * 
 */
public class FireTransitionRetargetAction extends RetargetAction {

	public FireTransitionRetargetAction() {
		super(FireTransitionAction.ID, "Fire Transition");
		setToolTipText("Fire the selected Transition.");	
		setText("Fire Transition");
	}
	
}
