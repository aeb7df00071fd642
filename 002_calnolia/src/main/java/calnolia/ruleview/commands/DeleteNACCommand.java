/*
 * Removes a NAC from its rule and detaches all of the NAC's mappings. Each mapping's source and
 * target are stored in two maps keyed by the mapping, so undo can reattach the NAC and restore
 * every mapping.
 */
package calnolia.ruleview.commands;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.gef.commands.Command;

import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONNode;
import zenronor.Rule;

public class DeleteNACCommand extends Command {

	private static final String deleteCommand_Label = "delete NAC Command";

	protected Rule rule;
	protected NAC nac;
	protected HashMap<Mapping, ONNode> sourceMappings = new HashMap<Mapping, ONNode>();
	protected HashMap<Mapping, ONNode> targetMappings = new HashMap<Mapping, ONNode>();

	public DeleteNACCommand() {
		super(deleteCommand_Label);
	}

	public void execute() {
		// The rule is taken from the NAC itself so that undo can reattach the NAC to it.
		rule = nac.getRule();
		deleteMappings();
		nac.setRule(null);
	}

	public void undo() {
		nac.setRule(rule);
		addMappings();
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

	public boolean canExecute() {
		// The NAC must still belong to a rule, and that rule must have more than one NAC, so a
		// rule always keeps at least one.
		if (nac != null && nac.getRule().getNacs().size() > 1) return true;
		return false;

	}

	protected void deleteMappings() {
		Mapping mapping = null;
		// Endpoints are collected before anything is detached, because detaching may change the
		// NAC's live mapping list.
		for (final Iterator i = nac.getMappings().iterator(); i.hasNext();) {
			mapping = (Mapping) i.next();
			sourceMappings.put(mapping, mapping.getSource());
			targetMappings.put(mapping, mapping.getTarget());
		}
		for (Iterator i = sourceMappings.keySet().iterator(); i.hasNext();) {
			mapping = (Mapping) i.next();
			mapping.setSource(null);
			mapping.setTarget(null);
			mapping.setCodomain(null);
		}
	}

	protected void addMappings() {
		Mapping mapping = null;
		for (Iterator i = sourceMappings.keySet().iterator(); i.hasNext();) {
			mapping = (Mapping) i.next();
			mapping.setSource(sourceMappings.get(mapping));
			mapping.setTarget(targetMappings.get(mapping));
			mapping.setCodomain(nac);
		}
		// The maps are cleared after restoring, so a following redo starts with empty maps.
		sourceMappings.clear();
		targetMappings.clear();
	}

}
