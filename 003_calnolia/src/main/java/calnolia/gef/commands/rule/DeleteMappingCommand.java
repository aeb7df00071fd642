package calnolia.gef.commands.rule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.commands.Command;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONNode;

public class DeleteMappingCommand extends Command{

	public final static String LABEL = "CreateMappingCommand";
	public final static String DESCRIPTION = "Create a mapping between Nodes";
	
	Mapping mapping;
	Codomain codomain;
	ONNode source;
	ONNode target;
	int mappingNr = -1;

	public DeleteMappingCommand() {
		super(LABEL);
	}

	public DeleteMappingCommand(Mapping mapping) {
		super(LABEL);

		this.setMapping(mapping);
	}

	public void setMapping(Mapping mapping) {
		this.mapping = mapping;
	}

	@Override
	public boolean canExecute() {
		if (mapping == null)
			return false;
		return true;
	}

	@Override
	public void execute() {
		
		source = mapping.getSource();
		target = mapping.getTarget();
		codomain = mapping.getCodomain();
		// give the mapping number back to the rule, as MappingONTransitionCommand.undo does
		mappingNr = mapping.getMappingNr();
		if (mappingNr != -1 && source != null && source.getObjectNet() instanceof LHS) {
			((LHS) source.getObjectNet()).getRule().getMappingNumberList().removeMapping(mapping);
		}
		mapping.setMappingNr(-1);
		// the mapping leaves its codomain first, so no rule check sees it half set
		mapping.setCodomain(null);
		mapping.setSource(null);
		mapping.setTarget(null);
		
		// notify the source and target nodes of the change
		Notification notification = new NotificationImpl(0, true, false);

		if(source!=null) source.eNotify(notification);
		if(target!=null) target.eNotify(notification);
	}

	@Override
	public void undo() {
		
		mapping.setMappingNr(mappingNr);
		mapping.setSource(source);
		mapping.setTarget(target);
		mapping.setCodomain(codomain);
		if (mappingNr != -1 && source != null && source.getObjectNet() instanceof LHS) {
			((LHS) source.getObjectNet()).getRule().getMappingNumberList().setMappingNr(mappingNr, mapping);
		}
		
		// notify the source and target nodes of the change
		Notification notification = new NotificationImpl(0, true, false);

		if(source!=null) source.eNotify(notification);
		if(target!=null) target.eNotify(notification);
	}

	@Override
	public void redo() {
		execute();
	}
}
