/*
 * Connects an existing Mapping to a source node, a target node and a codomain as an undoable
 * command. canExecute allows this only for two distinct nodes of the same class, with the source
 * in an LHS and the target in a different net. execute sets the three references and notifies both
 * nodes; undo clears them and notifies again; redo repeats execute.
 */
package calnolia.gef.commands.rule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.commands.Command;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONNode;

public class CreateMappingCommand extends Command {

	public final static String LABEL = "CreateMappingCommand";
	public final static String DESCRIPTION = "Create a mapping between Nodes";

	Mapping mapping;
	Codomain codomain;
	ONNode source;
	ONNode target;
	
	ONNode oldSource;
	ONNode oldTarget;
	Codomain oldCodomain;
	
	Mapping oldMapping;

	public CreateMappingCommand(Mapping mapping, Codomain codomain, ONNode source, ONNode target) {
	
		super(LABEL);
		this.mapping = mapping;
		this.codomain = codomain;
		this.source = source;
		this.target = target;
	}

	@Override
	public boolean canExecute() {

		if (source == null || target == null || mapping == null || source == target || codomain == null) return false;
		
		if (!(source.getObjectNet() instanceof LHS)) return false;
		if (source.getObjectNet() == target.getObjectNet()) return false;
		// Compares runtime classes exactly, so a node and an instance of its subclass do not
		// match.
		if (target.getClass() != source.getClass()) return false;

		return true;
	}

	@Override
	public void execute() {
		
		// the mapping joins its codomain last, so no rule check sees it half set
		mapping.setSource(source);
		mapping.setTarget(target);
		mapping.setCodomain(codomain);
		
		// notify the source and target nodes of the change
		Notification notification = new NotificationImpl(0, true, false);

		if(source!=null) source.eNotify(notification);
		if(target!=null) target.eNotify(notification);
	}

	@Override
	public void undo() {
		
		// Codomain is cleared first, the mirror of execute's order.
		mapping.setCodomain(null);
		mapping.setSource(null);
		mapping.setTarget(null);
		
		// notify the source and target nodes of the change
		Notification notification = new NotificationImpl(0, true, false);
		
		if(source!=null) source.eNotify(notification);
		if(target!=null) target.eNotify(notification);
	}
	
	@Override
	public void redo(){
		execute();
	}
}
