/*
 * Workbench placeholder that forwards to whichever handler the active part registers under
 * EditAction.ID.
 */
package calnolia.objectnetview.actions;

import org.eclipse.ui.actions.RetargetAction;

public class EditRetargetAction extends RetargetAction {

	public EditRetargetAction() {
		super(EditAction.ID, "Edit Action");
		setToolTipText("Open the properties dialog of the selected item.");
		setDescription("Properties Dialog Action");
		setText("Edit");
	}
}
