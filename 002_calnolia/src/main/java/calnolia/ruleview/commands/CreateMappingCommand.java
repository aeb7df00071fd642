/*
 * Connects a given Mapping from a source node to a target node within a codomain, as an undoable
 * command. Before connecting, it removes any mapping already entering the target and any mapping
 * leaving the source into the same codomain. Each removal runs through an embedded
 * DeleteMappingCommand, so undo can put it back. The target also takes over the source's mapping
 * ID. Source, target, mapping and codomain must all be set before execution.
 */
package calnolia.ruleview.commands;

import org.eclipse.gef.commands.Command;

import calnolia.ruleview.model.RuleModelUtil;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;

/**
 * This command creates a mapping from source to target
 */
public class CreateMappingCommand extends Command {

	/**
	 * Command label
	 */
	private static final String ConnectionCommand_Label = "Mapping";

	/**
	 * Command logical label
	 */
	private static final String ConnectionCommand_Description = "Mapping: ONNode connection command";

	/**
	 * Source ONNode of the mapping.
	 */
	protected ONNode source;

	/**
	 * Target ONNode of the mapping.
	 */
	protected ONNode target;

	/**
	 * mapping is the Mapping instance being controlled by this command.
	 */
	protected Mapping mapping;

	/**
	 * Codomain the mapping belongs to.
	 */
	protected Codomain codomain;

	/**
	 * Defines the old outgoing mapping, if any
	 */
	protected Mapping oldOutgoingMapping;

	/**
	 * Defines the old incoming mapping, if any.
	 */
	protected Mapping oldIncomingMapping;

	/**
	 * Removes the old outgoing mapping of the source.
	 */
	protected DeleteMappingCommand deleteOldOutgoingMappingCommand;

	/**
	 * Removes the old incoming mapping of the target.
	 */
	protected DeleteMappingCommand deleteOldIncomingMappingCommand;

	/**
	 * getLabel is overridden below, so neither label set here is what getLabel returns.
	 */
	public CreateMappingCommand() {
		super(ConnectionCommand_Label);
		setLabel("create Mapping");

		// Initialize the embedded delete commands
		deleteOldOutgoingMappingCommand = new DeleteMappingCommand();
		// Both delete commands are created once and reused on every execute, so redo refreshes the
		// mappings they hold.
		deleteOldIncomingMappingCommand = new DeleteMappingCommand();
	}

	/**
	 * The two nodes must have the same runtime class, and they must not already be linked by a
	 * mapping.
	 */
	public boolean canExecute() {
		// check mapping command attributes
		if (source != null && target != null && mapping != null
				&& codomain != null && source.getClass() == target.getClass()) {
			// a mapping has to be unique
			if (RuleModelUtil.getMapping(source, target) == null) return true;
		}
		return false;
	}

	public void execute() {
		// Save any old mappings
		oldIncomingMapping = RuleModelUtil.getIncomingMapping(target);
		// The outgoing lookup is limited to this codomain, so mappings from the source into other
		// codomains survive.
		oldOutgoingMapping = RuleModelUtil.getOutgoingMapping(source, codomain);

		// Either old mapping may be null; the delete command's canExecute rejects null, so nothing
		// is deleted in that case.
		deleteOldIncomingMappingCommand.setMapping(oldIncomingMapping);
		deleteOldOutgoingMappingCommand.setMapping(oldOutgoingMapping);

		// Delete any existing mapping into the current target
		if (deleteOldIncomingMappingCommand.canExecute())
			deleteOldIncomingMappingCommand.execute();

		// Delete any existing mapping from the source into this codomain
		if (deleteOldOutgoingMappingCommand.canExecute())
			deleteOldOutgoingMappingCommand.execute();

		// Connect the mapping to its source and target
		mapping.setSource(source);
		mapping.setTarget(target);

		// Set mapping id from source
		// NOTE: source and target have to have the same mappingID
		target.setMappingID(source.getMappingID());

		// Set the codomain
		mapping.setCodomain(codomain);
	}

	public String getLabel() {
		return ConnectionCommand_Description;
	}

	public void redo() {
		execute();
	}

	/**
	 * The new mapping is detached and the target's ID reset before the old mappings are restored.
	 * The delete commands' undo then sets the target IDs again from their sources, so the target
	 * ends with its old incoming mapping's ID.
	 */
	public void undo() {
		// Disconnect the mapping from its source and target
		mapping.setCodomain(null);
		mapping.setSource(null);
		mapping.setTarget(null);

		// Reset the mappingID
		target.setMappingID(0);

		// Put back the old mappings if any
		if (oldOutgoingMapping != null) deleteOldOutgoingMappingCommand.undo();
		// The null checks mirror execute, where a delete ran only if there was an old mapping to
		// remove.
		if (oldIncomingMapping != null) deleteOldIncomingMappingCommand.undo();
	}

	/**
	 * @return the codomain used by this command.
	 */
	public Codomain getCodomain() {
		return codomain;
	}

	/**
	 * Set the codomain used by this command.
	 */
	public void setCodomain(final Codomain codomain) {
		this.codomain = codomain;
	}

	/**
	 * getMapping
	 *
	 * @return The Mapping instance being controlled by this command.
	 */
	public Mapping getMapping() {
		return mapping;
	}

	/**
	 * setMapping
	 *
	 * @param mapping
	 *            Set the Mapping instance controlled by this command.
	 */
	public void setMapping(final Mapping mapping) {
		this.mapping = mapping;
	}

	/**
	 * getSource
	 *
	 * @return the ONNode which is used by this command as its source endpoint.
	 */
	public ONNode getSource() {
		return source;
	}

	/**
	 * setSource
	 *
	 * @param newSource
	 *            Sets the source endpoint to newSource.
	 */
	public void setSource(final ONNode newSource) {
		source = newSource;
	}

	/**
	 * getTarget
	 *
	 * @return the ONNode which is used by this command as its target endpoint.
	 */
	public ONNode getTarget() {
		return target;
	}

	/**
	 * setTarget
	 *
	 * @param new_target
	 *            Sets the target endpoint to new_target.
	 */
	public void setTarget(final ONNode new_target) {
		target = new_target;
	}
}
