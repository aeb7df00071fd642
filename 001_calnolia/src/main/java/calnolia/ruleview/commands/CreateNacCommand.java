/*
 * Undoable command that attaches an already built NAC to a rule and shows it in the rule page's
 * first viewer. setRule, setNewNac and setRulePage must be called first, and redo just runs
 * execute again.
 */
package calnolia.ruleview.commands;

import org.eclipse.gef.commands.Command;

import calnolia.ruleview.RulePage;

import zenronor.NAC;
import zenronor.Rule;

public class CreateNacCommand extends Command
{
	private Rule rule;

	private RulePage rulePage;

	private NAC newNac;

	public CreateNacCommand()
	{
		setLabel("Create Nac");
	}

	public void execute()
	{
		newNac.setRule(rule);
		// A NAC count of one after attaching means this is the only NAC, so the viewer's
		// visibility is switched before the viewer is given the NAC.
		if (rule.getNacs().size() == 1)
			rulePage.switchViewerVisibility(0);
		rulePage.setViewersContents(0, newNac);
	}

	public void undo()
	{
		// Once the NAC is detached, if no NAC is left the viewer's visibility is switched back;
		// otherwise the first remaining NAC is shown.
		newNac.setRule(null);
		if (rule.getNacs().size() == 0)
			rulePage.switchViewerVisibility(0);
		else
			rulePage.setViewersContents(0, (NAC) rule.getNacs().get(0));
	}

	public void redo()
	{
		execute();
	}

	public void setRule(Rule _rule)
	{
		rule = _rule;
	}
	
	public void setNewNac(NAC newNac)
	{
		this.newNac = newNac;
	}
	
	public void setRulePage(RulePage rulePage)
	{
		this.rulePage = rulePage;
	}
}
