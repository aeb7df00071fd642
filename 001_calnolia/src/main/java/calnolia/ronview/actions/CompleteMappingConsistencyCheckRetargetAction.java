/*
 * Workbench retarget action that uses the ID of CompleteMappingConsistencyCheckAction, so the
 * handler the active editor registers under that ID runs when it is invoked.
 */
package calnolia.ronview.actions;

import org.eclipse.ui.actions.RetargetAction;

public class CompleteMappingConsistencyCheckRetargetAction extends RetargetAction {
	public CompleteMappingConsistencyCheckRetargetAction() {
		super(CompleteMappingConsistencyCheckAction.ID, CompleteMappingConsistencyCheckAction.ID);
		setDescription("Does a complete mapping-consistency-check for the whole RON");
		setToolTipText("Does a complete mapping-consistency-check for the whole RON");
		setText("Update Markers");
	}
}
