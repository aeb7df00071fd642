/*
 * Detaches a mapping from its source, target and codomain, and resets the target's mapping ID to
 * 0. It remembers the old references so that undo can reconnect them. CreateMappingCommand also
 * uses it to replace earlier mappings.
 */
package calnolia.ruleview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;

/**
 * Command to delete a mapping
 */
public class DeleteMappingCommand extends Command {

	/**
	 * Command label
	 */
	private static final String DeleteCommand_Label = "DeleteMappingCommand";

	/**
	 * Mapped ONNode's codomain
	 */
	private Codomain codomain;

	/**
	 * The mapping to delete.
	 */
	private Mapping mapping;

	/**
	 * Source of the deleted mapping.
	 */
	private ONNode source;

	/**
	 * Target of the deleted mapping.
	 */
	private ONNode target;

	/**
	 * Construct an empty command.
	 */
	public DeleteMappingCommand() {
		super(DeleteCommand_Label);
		setLabel("delete Mapping");
	}

	/**
	 * Performs the delete operation. Deletion disconnects the mapping from its
	 * source, target and codomain.
	 */
	public void execute() {
		// The references are captured on every execute, so a redo after undo records the same
		// endpoints again.
		this.codomain = mapping.getCodomain();
		this.source = mapping.getSource();
		this.target = mapping.getTarget();

		// Reset the mappingID
		target.setMappingID(0);

		// Simply set all references to null in the mapping
		mapping.setSource(null);
		mapping.setTarget(null);
		mapping.setCodomain(null);
	}

	public void redo() {
		execute();
	}

	public void undo() {
		// Reestablish original references
		mapping.setSource(source);
		mapping.setTarget(target);

		// Restore the mappingID from the source
		target.setMappingID(source.getMappingID());

		mapping.setCodomain(codomain);
	}

	/**
	 * All three references must be set, because execute dereferences the target and undo needs the
	 * source and codomain.
	 */
	public boolean canExecute() {
		// only if we have a mapping whose source, target and codomain exist
		if (mapping != null && mapping.getSource() != null
				&& mapping.getTarget() != null && mapping.getCodomain() != null)
			return true;

		return false;
	}

	/**
	 * getMapping
	 *
	 * @return the Mapping which is being deleted by this command.
	 */
	public Mapping getMapping() {
		return mapping;
	}

	/**
	 * setMapping
	 *
	 * @param mapping
	 *            set the Mapping that will be deleted.
	 */
	public void setMapping(final Mapping mapping) {
		this.mapping = mapping;
	}
}
