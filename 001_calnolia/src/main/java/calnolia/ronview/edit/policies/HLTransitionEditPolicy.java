/*
 * Handles arc creation and reconnection when a high-level transition is an arc end. Starting an
 * arc at a transition builds a transition-to-place command and stores it on the request, and
 * finishing at a transition only accepts a place-to-transition command begun at another node. Each
 * path records the id of the chosen HLAnchor, or -1 for any other anchor, and vetoes duplicates,
 * unchanged reconnects and arcs that isAllowedArc refuses.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.ronview.anchors.HLAnchor;
import calnolia.ronview.commands.ConnectionHLPlaceHLTransCommand;
import calnolia.ronview.commands.ConnectionHLTransHLPlaceCommand;
import calnolia.ronview.commands.ReconnectHLArcCommand;
import calnolia.ronview.edit.parts.HLTransitionEditPart;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;

public class HLTransitionEditPolicy extends HLNodeEditPolicy{
	
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request){
		Command command = ((CreateConnectionRequest)request).getStartCommand();
		if (command instanceof ConnectionHLPlaceHLTransCommand){
			ConnectionHLPlaceHLTransCommand commandPT = (ConnectionHLPlaceHLTransCommand) command;
			
			// Refuses a command whose source is this same transition.
			if (commandPT.getSource() == getHLTransition())  return null;
			
			// The target must be set before thereIsAlreadyHLArc is asked, since the command
			// carries both ends.
			commandPT.setTarget(getHLTransition());
			
			if (thereIsAlreadyHLArc(commandPT)) return null;
			
			ConnectionAnchor anchor = getHLTransitionEditPart().getTargetConnectionAnchor(request);
			if (anchor instanceof HLAnchor){
				commandPT.setAnchorNrT(((HLAnchor) anchor).getId());
			}else{
				commandPT.setAnchorNrT(-1);
			}
			
			if (isAllowedArc(commandPT.getSource(),commandPT.getTarget(),false))
				return command;
			
		}
		return null;
	}
	
	protected HLTransition getHLTransition(){
		return (HLTransition)getHost().getModel();
	}
	
	protected HLTransitionEditPart getHLTransitionEditPart(){
		return (HLTransitionEditPart)getHost();
	}

	protected Command getConnectionCreateCommand(CreateConnectionRequest request){
		Object reqObj = request.getNewObject();
		Command command = null;
		if (reqObj instanceof HLArc){
			ConnectionHLTransHLPlaceCommand cmd = new ConnectionHLTransHLPlaceCommand();
			cmd.setHLArc((HLArc) reqObj);
			cmd.setSource(getHLTransition());
			ConnectionAnchor anchor = getHLTransitionEditPart().getSourceConnectionAnchor(request);
			if (anchor instanceof HLAnchor){
				cmd.setAnchorNrS(((HLAnchor) anchor).getId());
			}else{
				cmd.setAnchorNrS(-1);
			}
			command = cmd;
		}
		// Stores the command, or null for a non-HLArc object, so the completing node's policy can
		// fetch it through getStartCommand.
		request.setStartCommand(command);
		
		return command;
	}

	
	protected Command getReconnectTargetCommand(ReconnectRequest request){
		HLArc onArc = (HLArc) request.getConnectionEditPart().getModel();

		// An arc whose target is a place runs from a transition to a place, so its end cannot be
		// moved onto this transition.
		if (onArc.getTarget() instanceof HLPlace) return null;

		ReconnectHLArcCommand command = new ReconnectHLArcCommand(onArc);
		ConnectionAnchor anchor = getHLTransitionEditPart().getTargetConnectionAnchor(request);
			if (anchor instanceof HLAnchor){
				command.setNewAnchorNrT(((HLAnchor) anchor).getId());
			}else{
				command.setNewAnchorNrT(-1);
			}
		command.setNewTarget(getHLTransition());
		
		if (thereIsAlreadyHLArc(command)) return null;
		
		// Rejects a reconnect when nothingChanged reports that the command would leave the arc as
		// it is.
		if (nothingChanged(command)) return null;

		if (isAllowedArc(onArc.getSource(),getHLTransition(),onArc.getTarget() == getHLTransition()))
			return command;
		
		return null;
	}

	
	protected Command getReconnectSourceCommand(ReconnectRequest request){
		HLArc onArc = (HLArc) request.getConnectionEditPart().getModel();
		
		// Likewise, an arc leaving a place cannot have its source moved onto a transition.
		if (onArc.getSource() instanceof HLPlace) return null;

		ReconnectHLArcCommand command = new ReconnectHLArcCommand(onArc);
		ConnectionAnchor anchor = getHLTransitionEditPart().getSourceConnectionAnchor(request);
			if (anchor instanceof HLAnchor){
				command.setNewAnchorNrS(((HLAnchor) anchor).getId());
			}else{
				command.setNewAnchorNrS(-1);
			}
		command.setNewSource(getHLTransition());
		
		if (thereIsAlreadyHLArc(command)) return null;
		
		if (nothingChanged(command)) return null;

		// The arc keeps its current target, and only the source is swapped for this transition
		// when asking isAllowedArc; it counts as a reconnect only while it stays at this
		// transition, since only then is it among the arcs counted there.
		if (isAllowedArc(getHLTransition(),onArc.getTarget(),onArc.getSource() == getHLTransition()))
			return command;
		
		return null;
	}


}
