/*
 * Attaches a NAC to a rule and names it after its one-based position in the rule's NAC list; undo
 * detaches it again.
 */
package calnolia.ruleview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.NAC;
import zenronor.Rule;

public class CreateNACCommand extends Command {

	private static final String createCommand_Label = "Create NAC Command";

	protected Rule rule;
	protected NAC nac;

	public CreateNACCommand() {
		super(createCommand_Label);
	}

	public void execute() {
		nac.setRule(rule);
		// setting the default name
		int index = rule.getNacs().indexOf(nac) + 1;
		nac.setName("nac" + index);
	}

	public void undo() {
		nac.setRule(null);
	}

	public void redo() {
		execute();
	}

	/**
	 * Set the nac used by this command.
	 */
	public void setNac(final NAC nac) {
		this.nac = nac;
	}

	public void setRule(final Rule rule) {
		this.rule = rule;
	}

	public boolean canExecute() {
		if (rule == null || nac == null) return false;
		return true;
	}

}
