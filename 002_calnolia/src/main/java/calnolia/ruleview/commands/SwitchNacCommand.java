/*
 * Cycles the NAC shown in the rule page's first viewer: execute moves to the next NAC in the
 * rule's list, undo moves to the previous one, and both wrap around at the ends.
 */
package calnolia.ruleview.commands;

import java.util.List;

import org.eclipse.gef.commands.Command;

import calnolia.ruleview.RulePage;

import zenronor.NAC;

public class SwitchNacCommand extends Command {
	private static final String SwitchNacCommand_Label = "SwitchNACCommand";

	private RulePage rulePage;

	public SwitchNacCommand(final RulePage rulePage) {
		super(SwitchNacCommand_Label);
		setLabel("Switch NAC");
		this.rulePage = rulePage;
	}

	public void execute() {
		List nacs = rulePage.getRule().getNacs();
		int actualShowing = nacs.lastIndexOf(rulePage.getViewersContents(0));
		// Example: with three NACs and index 2 showing, (2 + 1) % 3 gives 0. If the shown content
		// is not in the list, lastIndexOf gives -1 and index 0 is shown.
		NAC newNACtoShow = (NAC) nacs.get((actualShowing + 1) % nacs.size());
		rulePage.setViewersContents(0, newNACtoShow);
	}

	public void redo() {
		execute();
	}

	public void undo() {
		List nacs = rulePage.getRule().getNacs();
		int actualShowing = nacs.lastIndexOf(rulePage.getViewersContents(0));
		// Going back from index 0 wraps to the last NAC; with three NACs, 0 becomes 2.
		int newNACindex = actualShowing == 0 ? nacs.size() - 1
				: actualShowing - 1;
		NAC newNACtoShow = (NAC) nacs.get(newNACindex);
		rulePage.setViewersContents(0, newNACtoShow);
	}

	public boolean canExecute() {
		// Switching needs at least two NACs to choose between.
		if (rulePage.getRule().getNacs().size() > 1) return true;
		return false;
	}

}
