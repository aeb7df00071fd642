/*
 * Undoable command that detaches a NAC from its rule and updates the rule page's first viewer to
 * show another NAC or switch its visibility. setDeleteNac and setRulePage must be called before
 * execute, and redo runs execute again.
 */
package calnolia.ruleview.commands;

import org.eclipse.gef.commands.Command;

import calnolia.ruleview.RulePage;

import zenronor.NAC;
import zenronor.Rule;

public class DeleteNacCommand extends Command
{
	private Rule oldRule;

	private RulePage rulePage;

	private NAC deleteNac;

	public DeleteNacCommand()
	{
		setLabel("Delete Nac");
	}

	public void execute()
	{
		// The owner is saved before detaching so that undo can reattach the NAC to the same rule.
		oldRule = deleteNac.getRule();
		deleteNac.setRule(null);
		// If other NACs remain, the first one is shown in place of the deleted one.
		if (oldRule.getNacs().size() > 0)
		{
			NAC newNACtoShow = (NAC) oldRule.getNacs().get(0);
			rulePage.setViewersContents(0, newNACtoShow);
		}
		else
		{
			rulePage.switchViewerVisibility(0);
		}
	}

	public void undo()
	{
		deleteNac.setRule(oldRule);
		// A count of one after reattaching means the rule had no NACs, so the viewer's visibility
		// is switched back before the restored NAC is shown.
		if (oldRule.getNacs().size() == 1)
			rulePage.switchViewerVisibility(0);
		rulePage.setViewersContents(0, deleteNac);
	}

	public void redo()
	{
		execute();
	}

	public void setDeleteNac(NAC deleteNac)
	{
		this.deleteNac = deleteNac;
	}
	
	public void setRulePage(RulePage rulePage)
	{
		this.rulePage = rulePage;
	}
}
