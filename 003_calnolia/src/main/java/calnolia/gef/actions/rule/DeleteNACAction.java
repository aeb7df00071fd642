/*
 * Removes the page's active NAC through a DeleteNACCommand and then has the page step to another
 * NAC. The action is enabled only while an active NAC exists.
 */
package calnolia.gef.actions.rule;

import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IEditorPart;

import calnolia.ruleview.commands.DeleteNACCommand;
import calnolia.ui.part.RulePage;

import zenronor.NAC;

public class DeleteNACAction extends WorkbenchPartAction {

	public static final String ID = "DeleteNACAction";
	public static final String TEXT = "Delete NAC";
	public static final String TOOL_TIP_TEXT =
		"Delete the active NAC from the active Rule";

	private RulePage rulePage;

	public DeleteNACAction(RulePage page, IEditorPart editor) {
		super(editor);
		this.rulePage = page;
		setId(ID);
		setText(TEXT);
		setDescription(TEXT);
		setToolTipText(TOOL_TIP_TEXT);
	}

	@Override
	public void run() {
		NAC nac = rulePage.getActiveNAC();
		DeleteNACCommand cmd = new DeleteNACCommand();
		cmd.setNac(nac);
		execute(cmd);
		// This is called after execute, so the page moves on only once the delete command has run.
		rulePage.setNextNAC();
	}

	@Override
	protected boolean calculateEnabled() {
		if (rulePage.getActiveNAC() != null)
			return true;
		return false;
	}

}
