/*
 * Rebuilds, on each update call, a compound of mapping commands from the values given to the
 * setters. Every mapping in the codomain that uses this source or this target is queued for
 * deletion. A CreateMappingCommand for the set mapping follows unless that exact pair already
 * existed, in which case the pair is only deleted.
 */
package calnolia.gef.commands.rule;

import org.eclipse.gef.commands.CompoundCommand;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;

public class UpdateMappingCommand extends CompoundCommand{

	public final static String LABEL = "UpdateMappingCommand";
		
	Mapping mapping;
	Codomain codomain;
	ONNode source;
	ONNode target;
	
	public UpdateMappingCommand(){
		super();
	}
	
	public void update(){
		
		// Drops earlier commands so update can run again after the setters change.
		getCommands().clear();
		
		boolean createNewMapping = true;
		
		// Without a codomain or mapping the compound stays empty.
		if(codomain == null || mapping == null) return;
		
		//delete existing mappings
		for(Object mappingObject : codomain.getMappings()){
			Mapping map = (Mapping)mappingObject;
			
			if(map.getTarget()==target || map.getSource()==source){
				//is the complete mapping there? dont create a new one
				if(map.getSource()==source && map.getTarget()==target) createNewMapping = false;
				
				DeleteMappingCommand deleteMappingCommand = new DeleteMappingCommand();
				deleteMappingCommand.setMapping(map);
				this.add(deleteMappingCommand);
			}
		}
		
		//create new mapping
		if(createNewMapping){
			CreateMappingCommand createMappingCommand = new CreateMappingCommand(mapping, codomain, source, target);
			this.add(createMappingCommand);
		}
	}
	
	public void setMapping(Mapping mapping) {
		this.mapping = mapping;
	}

	public void setCodomain(Codomain codomain) {
		this.codomain = codomain;
	}

	public void setSource(ONNode source) {
		this.source = source;
	}

	public void setTarget(ONNode target) {
		this.target = target;
	}	

}
