/*
 * Builds the GEF commands for connections that start or end at a transition node: arcs between
 * places and transitions, and mappings between transitions. getConnectionCreateCommand makes a
 * transition-to-place arc command, or a mapping command if the transition's net is an LHS, and
 * stores it on the request as the start command. getConnectionCompleteCommand later takes that
 * same start command, fills in this transition as target and anchor, and may wrap it with deletes
 * of mappings it replaces. The reconnect methods move one end of an existing arc onto this
 * transition and return null when the inherited thereIsAlreadyONArc or nothingChanged checks
 * report true.
 */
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
import calnolia.objectnetview.commands.MappingONTransitionCommand;
import calnolia.objectnetview.commands.ReconnectONArcCommand;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class ONTransitionEditPolicy extends ONNodeEditPolicy {

	@Override
	protected Command getConnectionCompleteCommand(
			final CreateConnectionRequest request) {
		
		// The command stored on the request when the connection began at its source node.
		final Command command = request.getStartCommand();
		
		// check whether the user wants to add a Mapping or an ONArc
		if (command instanceof ConnectionONPlaceONTransCommand) {
			final ConnectionONPlaceONTransCommand commandPT = 
				(ConnectionONPlaceONTransCommand) command;
			
			// check for a loop
			if (commandPT.getSource() == getONTransition())
				return null;
			
			// The target is set before the duplicate check, so the check receives the command with
			// both ends filled in.
			commandPT.setTarget(getONTransition());
			
			// check whether there is already an ONArc
			if (thereIsAlreadyONArc(commandPT)) {
				return null;
			}
			
			final ConnectionAnchor anchor = 
				((ONTransitionEditPart) getHost()).getTargetConnectionAnchor(request);        
			
			// set anchor id (anchor nr.)
			if (anchor instanceof ONAnchor) {
				commandPT.setAnchorNrT(((ONAnchor) anchor).getId());
			}
			else
				commandPT.setAnchorNrT(-1);
			
		} else if (command instanceof MappingONTransitionCommand) {
			
			// Creation only lets a mapping start in an LHS net, and here it may not end in one, so
			// a mapping always leads out of an LHS.
			if (getONTransition().getObjectNet() instanceof LHS)
				return null;
			
			final MappingONTransitionCommand commandT = 
				(MappingONTransitionCommand) command;
			
			commandT.setTarget(getONTransition());
			Mapping tempMapping = null;
			Mapping tempMapping2 = null;
			
			// If the very same mapping already exists, completing the gesture returns only a
			// delete of it, so drawing it twice removes it.
			if ((tempMapping = thereIsAlreadyMapping(commandT)) != null) {
				final DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
				deleteCommand.setMapping(tempMapping);
				return deleteCommand;
			}
			
			// non-short-circuit: both existing mappings are looked up
			if (((tempMapping = thereIsAlreadyMappingToSide(commandT)) != null) 
					| ((tempMapping2 = thereIsAlreadyMappingFromLHS(commandT)) != null)){
				// Deletes are added before commandT, so for example an existing mapping to the
				// target side is removed first and the new mapping is then added, all as one
				// undoable step.
				final CompoundCommand cmd = new CompoundCommand();
				if (tempMapping != null) {
					final DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
					deleteCommand.setMapping(tempMapping);
					cmd.add(deleteCommand);
				}
					
				if (tempMapping2 != null) {
					final DeleteMappingCommand deleteCommand = new DeleteMappingCommand();
					deleteCommand.setMapping(tempMapping2);
					cmd.add(deleteCommand);
				}
				cmd.add(commandT);
				return cmd;
			}
			
		} else {
			// Any other start command, including null from a refused creation, gives no completion
			// command.
			return null;
		}
		// Arcs and mappings that replace nothing return the start command unchanged.
		return command;
	}

	/**
	 * Returns the ONTransition model of the host.
	 */
	protected ONTransition getONTransition() {
		return (ONTransition) getHost().getModel();
	}

	/**
	 * Returns the ONTransition edit part.
	 */
	protected ONTransitionEditPart getONTransitionEditPart() {
		return (ONTransitionEditPart) getHost();
	}

	@Override
	protected Command getConnectionCreateCommand(
			final CreateConnectionRequest request) {
		
		final Object reqObj = request.getNewObject();
		Command command = null;
		
		if (reqObj instanceof ONArc) {
			final ConnectionONTransONPlaceCommand cmd = 
				new ConnectionONTransONPlaceCommand();
			
			cmd.setONArc((ONArc) reqObj);
			cmd.setSource(getONTransition());

			final ConnectionAnchor anchor = 
				((ONTransitionEditPart) getHost()).getSourceConnectionAnchor(request);        
			
			// set anchor id (anchor nr.)
			if (anchor instanceof ONAnchor) {
				cmd.setAnchorNrS(((ONAnchor) anchor).getId());
			} else
				cmd.setAnchorNrS(-1);
			
			command = cmd;
		} else if (reqObj instanceof Mapping) {
			// Only a transition inside an LHS may start a mapping; elsewhere null is returned and
			// also stored as start command.
			if (!(getONTransition().getObjectNet() instanceof LHS))
				return null;
			
			final MappingONTransitionCommand cmd = new MappingONTransitionCommand();
			cmd.setMapping((Mapping) reqObj);
			cmd.setSource(getONTransition());
			command = cmd;
		}
		
		// Stored even when null, so the target's policy sees no usable start command and refuses
		// to complete.
		request.setStartCommand(command);
		return command;
	}

	@Override
	protected Command getReconnectTargetCommand(final ReconnectRequest request) {
		final ONArc onArc = (ONArc) request.getConnectionEditPart().getModel();
		// An arc whose target is a place runs transition to place; moving that end onto this
		// transition would join two transitions.
		if (onArc.getTarget() instanceof ONPlace)
			return null;
		
		final ReconnectONArcCommand command = 
			new ReconnectONArcCommand(onArc);
		
		final ConnectionAnchor anchor = 
			((ONTransitionEditPart) getHost()).getTargetConnectionAnchor(request);        

		// set anchor id (anchor nr.)
		if (anchor instanceof ONAnchor) {
			command.setNewAnchorNrT(((ONAnchor) anchor).getId());
		} else
			command.setNewAnchorNrT(-1);
		
		command.setNewTarget(getONTransition());
		
		// check whether there is already an ONArc
		if (thereIsAlreadyONArc(command))
			return null;
		
		// Dropping the arc end back where it was yields no command, so nothing enters the undo
		// stack.
		if (nothingChanged(command)) 
			return null;
		
		return command;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		final ONArc onArc = (ONArc) request.getConnectionEditPart().getModel();
		// An arc whose source is a place runs place to transition; moving its source onto this
		// transition would join two transitions.
		if (onArc.getSource() instanceof ONPlace)
			return null;
		
		final ReconnectONArcCommand command = 
			new ReconnectONArcCommand(onArc);
		
		final ConnectionAnchor anchor = 
			((ONTransitionEditPart) getHost()).getSourceConnectionAnchor(request);        

		// set anchor id (anchor nr.)
		if (anchor instanceof ONAnchor) {
			command.setNewAnchorNrS(((ONAnchor) anchor).getId());
		} else
			command.setNewAnchorNrS(-1);
		
		command.setNewSource(getONTransition());
		// check whether there is already an ONArc
		if (thereIsAlreadyONArc(command))
			return null;

		if (nothingChanged(command)) 
			return null;
		
		return command;
	}

}
