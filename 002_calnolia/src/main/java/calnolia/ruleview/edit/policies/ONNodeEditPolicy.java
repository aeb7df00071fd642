/*
 * Allows a mapping connection to be drawn only from a node inside an LHS to a node inside a
 * Codomain, and hands every other connection to the inherited object-net policy. Starting the
 * connection stores a CreateMappingCommand in the request, and completing it fills in the target
 * and codomain of that same command.
 */
package calnolia.ruleview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;

import calnolia.ruleview.commands.CreateMappingCommand;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;

public class ONNodeEditPolicy extends calnolia.objectnetview.edit.policies.ONNodeEditPolicy {

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		
		// This holds the command stored when the connection was started, so it is a
		// CreateMappingCommand only for mapping connections.
		Command command = (Command) request.getStartCommand();
		
		if (command instanceof CreateMappingCommand) {
						
			CreateMappingCommand mappingCommand = (CreateMappingCommand) command;
			mappingCommand.setTarget(getONNode());
			
			if (getONNode().getObjectNet() instanceof Codomain) {
				mappingCommand.setCodomain(
						(Codomain) getONNode().getObjectNet());
			} else {
				// Returning null refuses the connection, so a mapping cannot end on a node outside
				// a Codomain.
				return null;
			}
			
			return command;
		}
		
		return super.getConnectionCompleteCommand(request);
	}

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		
		Object reqObj = request.getNewObject();
		
		if (reqObj instanceof Mapping) {
			
			// Mappings may start only from nodes of an LHS; null disallows them anywhere else.
			if (getONNode().getObjectNet() instanceof LHS) {
				
				CreateMappingCommand command = new CreateMappingCommand();
				command.setMapping((Mapping) reqObj);
				command.setSource(getONNode());
				request.setStartCommand(command);			
				
				return command;
			} else {
				return null;
			}
		}
		
		return super.getConnectionCreateCommand(request);
	}
}
