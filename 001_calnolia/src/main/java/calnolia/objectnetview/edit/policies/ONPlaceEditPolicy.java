package calnolia.objectnetview.edit.policies;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.objectnetview.anchors.ONAnchor;
import calnolia.objectnetview.commands.ConnectionONPlaceONTransCommand;
import calnolia.objectnetview.commands.ConnectionONTransONPlaceCommand;
import calnolia.gef.commands.rule.DeleteMappingCommand;
import calnolia.objectnetview.commands.MappingONPlaceCommand;
import calnolia.objectnetview.commands.ReconnectONArcCommand;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class ONPlaceEditPolicy extends ONNodeEditPolicy {

	/**
	 * Returns the command that completes a connection ending at this place,
	 * or null if the connection is not allowed.
	 * 
	 * ONArcs must lead from an ONTransition to this place and must not exist twice.
	 * Mappings must not end on the LHS; an existing equal mapping is deleted
	 * instead, conflicting mappings are replaced.
	 */

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {

		Command command = request.getStartCommand();

		if (command instanceof ConnectionONTransONPlaceCommand) {

			ConnectionONTransONPlaceCommand commandTP = (ConnectionONTransONPlaceCommand) command;

			if (commandTP.getSource() == getONPlace()) {
				return null;
			}

			commandTP.setTarget(getONPlace());
			if (thereIsAlreadyONArc(commandTP)) {
				//we already have a ONArc, do nothing
				return null;
			}

			// If this position has an anchor, set it. 
			ConnectionAnchor anchor = getONPlaceEditPart()
					.getTargetConnectionAnchor(request);
			if (anchor instanceof ONAnchor) {
				commandTP.setAnchorNrT(((ONAnchor) anchor).getId());
			} else {
				commandTP.setAnchorNrT(-1);
			}
		} else if (command instanceof MappingONPlaceCommand) {
			MappingONPlaceCommand commandP = (MappingONPlaceCommand) command;

			if (commandP.getSource() == null) {
				return null;
			}

			if (commandP.getSource() == getONPlace()) {
				//no mapping from a place to itself
				return null;
			}

			//mappings must not end on the LHS
			if (getONPlace().getObjectNet() instanceof LHS) {
				return null;
			}

			commandP.setTarget(getONPlace());

			Mapping tempMapping = null;
			Mapping tempMapping2 = null;

			//check if we have already such a mapping
			if ((tempMapping = thereIsAlreadyMapping(commandP)) != null) {
				//in case: we create a DeleteMapping request to delete this mapping
				DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
				deleteCommand.setMapping(tempMapping);
				return deleteCommand; 
			} else if (((tempMapping = thereIsAlreadyMappingToSide(commandP)) != null) |
					((tempMapping2 = thereIsAlreadyMappingFromLHS(commandP)) != null)) {
				
				//we create a compound command discarding already existing mapping(s)
				CompoundCommand cmd = new CompoundCommand();
				if (tempMapping != null) {
					DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
					deleteCommand.setMapping(tempMapping);
					cmd.add(deleteCommand);
				}
				if (tempMapping2 != null) {
					DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
					deleteCommand.setMapping(tempMapping2);
					cmd.add(deleteCommand);
				}
				cmd.add(commandP);
				return cmd;
			}
		} else {
			return null;
		}
		return command;
	}

	protected ONPlace getONPlace() {
		return (ONPlace) getHost().getModel();
	}

	protected ONPlaceEditPart getONPlaceEditPart() {
		return (ONPlaceEditPart) getHost();
	}

	/**
	 * Returns the command that starts a connection at this place, depending on
	 * whether an ONArc or a mapping is created. Mappings may only start on the LHS.
	 */

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		Object reqObj = request.getNewObject();
		Command command = null;

		//attach a ONArc
		if (reqObj instanceof ONArc) {
			
			ConnectionONPlaceONTransCommand cmd = new ConnectionONPlaceONTransCommand();
			cmd.setONArc((ONArc) reqObj);
			cmd.setSource(getONPlace());
				
			//remember the anchor under the mouse
			ConnectionAnchor anchor = getONPlaceEditPart()
					.getSourceConnectionAnchor(request);
			if (anchor instanceof ONAnchor) {
				cmd.setAnchorNrS(((ONAnchor) anchor).getId());
			} else {
				cmd.setAnchorNrS(-1);
			}
			command = cmd;
			
			//create Mapping
		} else if (reqObj instanceof Mapping) {

			//mappings start only on the LHS
			if (!(getONPlace().getObjectNet() instanceof LHS)) {
				return null;
			}

			MappingONPlaceCommand cmd = new MappingONPlaceCommand();
			cmd.setMapping((Mapping) reqObj);
			cmd.setSource(getONPlace());

			command = cmd;
		}
		// Be sure you tell the request the start command, or you will mess up GEF
		request.setStartCommand(command);
		return command;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {

		ONArc onArc = (ONArc) request.getConnectionEditPart().getModel();

		if (onArc.getTarget() instanceof ONTransition) {
			return null;
		}

		ReconnectONArcCommand command = new ReconnectONArcCommand(onArc);
		//get the possibly previously selected connectionAnchor
		ConnectionAnchor anchor = getONPlaceEditPart()
				.getTargetConnectionAnchor(request);
		if (anchor instanceof ONAnchor) {
			command.setNewAnchorNrT(((ONAnchor) anchor).getId());
		} else {
			command.setNewAnchorNrT(-1);
		}
		command.setNewTarget(getONPlace());
		//get out if we just find an already existing connection.
		if (thereIsAlreadyONArc(command)) {
			return null;
		}
		//get out if nothing changed
		if (nothingChanged(command)) {
			return null;
		}
		return command;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {

		ONArc onArc = (ONArc) request.getConnectionEditPart().getModel();

		if (onArc.getSource() instanceof ONTransition) {
			return null;
		}

		ReconnectONArcCommand command = new ReconnectONArcCommand(onArc);
		//get the possibly previously selected connectionAnchor
		ConnectionAnchor anchor = getONPlaceEditPart()
				.getSourceConnectionAnchor(request);
		if (anchor instanceof ONAnchor) {
			command.setNewAnchorNrS(((ONAnchor) anchor).getId());
		} else {
			command.setNewAnchorNrS(-1);
		}
		command.setNewSource(getONPlace());
		//get out if we just find an already existing connection.
		if (thereIsAlreadyONArc(command)) {
			return null;
		}
		//get out if nothing changed
		if (nothingChanged(command)) {
			return null;
		}
		return command;
	}
}
