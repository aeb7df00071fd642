/*
 * Stands in menus and toolbars under FireTransitionAction's id and label, so the active part's
 * registered handler with that id supplies the behaviour.
 */
package calnolia.gef.actions.objectnet;

import org.eclipse.ui.actions.RetargetAction;

import calnolia.ui.utils.RONIconUtil;

/**
 * Proxy für die Action, die eine Transition feuert.
 */
public class FireTransitionRetargetAction extends RetargetAction {
	/**
	 * Initialisiert die Action
	 */
	public FireTransitionRetargetAction() {
		super(FireTransitionAction.ID, FireTransitionAction.LABEL);
		
		setToolTipText(FireTransitionAction.DESCRIPTION);

		setImageDescriptor(RONIconUtil.getInstance().getDescriptor(1025, 16));
	}
}
