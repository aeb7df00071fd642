/*
 * Links two ONPlaces through a Mapping object as an undoable GEF command. Callers set source,
 * target and mapping before execute, and canExecute rejects a missing part or a place mapped
 * onto itself. execute wires both ends, takes the codomain from the target's object net and
 * numbers the mapping from the source rule's mapping number list. undo clears these values and
 * removes the mapping from that list.
 */
package calnolia.objectnetview.commands;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONPlace;
import zenronor.ObjectNet;

public class MappingONPlaceCommand extends Command {

	private static final String ConnectionCommand_Description = "Mapping: ONPlace mapping command";

	protected ONPlace source;

	protected ONPlace target;

	protected Mapping mapping;

	protected Integer mappingNr;

	public MappingONPlaceCommand() {
		super(ConnectionCommand_Description);

	}

	public void execute() {
		ObjectNet on = target.getObjectNet();
		mapping.setSource(source);
		mapping.setTarget(target);
		// The target's object net must also be a Codomain, or this cast throws ClassCastException.
		mapping.setCodomain((Codomain) on);

		// set the mapping number
		calculateMappingNumber();
		mapping.setMappingNr(mappingNr);

		// The mapping is detached and then reattached after its number is set, so the final source
		// and target assignment happens with the number already in place.
		mapping.setSource(null);
		mapping.setTarget(null);
		mapping.setSource(source);
		mapping.setTarget(target);
	}

	/**
	 * Assumes the source's object net is an LHS. The mapping number is reset to -1 and the mapping
	 * is removed from the rule's list before both ends are cleared.
	 */
	public void undo() {
		mapping.setCodomain(null);
		mapping.setMappingNr(-1);
		((LHS) source.getObjectNet()).getRule().getMappingNumberList()
				.removeMapping(mapping);
		mapping.setSource(null);
		mapping.setTarget(null);
	}

	public void redo() {
		execute();
	}

	public boolean canExecute() {
		if (source == null || target == null || mapping == null
				|| source == target)
			return false;
		return true;
	}

	@Override
	public String getLabel() {
		return ConnectionCommand_Description;
	}

	public void setSource(ONPlace source) {
		this.source = source;
	}

	public void setTarget(ONPlace target) {
		this.target = target;
	}

	public ONPlace getSource() {
		return source;
	}

	public ONPlace getTarget() {
		return target;
	}

	public Mapping getMapping() {
		return mapping;
	}

	public void setMapping(Mapping mapping) {
		this.mapping = mapping;
	}

	/**
	 * Copies the source's outgoing mappings into a typed list, asks the rule's mapping number list
	 * for a number, and adds one. If the list returns 2, this mapping gets 3.
	 */
	protected void calculateMappingNumber() {
		List mappings = source.getOutgoingM();
		List<Mapping> tempMappings= new ArrayList<>();
		tempMappings.addAll(mappings);
		mappingNr = ((LHS) source.getObjectNet()).getRule()
				.getMappingNumberList().getMappingNumber(tempMappings).intValue() + 1;
	}

}
