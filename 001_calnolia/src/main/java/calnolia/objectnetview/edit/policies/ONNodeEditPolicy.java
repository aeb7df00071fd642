package calnolia.objectnetview.edit.policies;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.objectnetview.commands.AbstractConnectionCommand;
import calnolia.objectnetview.commands.CreateONArcCommand;
import calnolia.objectnetview.commands.MappingONPlaceCommand;
import calnolia.objectnetview.commands.MappingONTransitionCommand;
import calnolia.objectnetview.commands.ReconnectONArcCommand;
import calnolia.objectnetview.commands.ReconnectONSourceCommand;
import calnolia.objectnetview.commands.ReconnectONTargetCommand;
import calnolia.objectnetview.edit.parts.AbstractONNodeEditPart;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONNode;

public class ONNodeEditPolicy extends GraphicalNodeEditPolicy {
	protected Command getConnectionCompleteCommand(
			CreateConnectionRequest request) {
		Command command = request.getStartCommand();
		AbstractONNodeEditPart sourceEditPart = (AbstractONNodeEditPart) request.getSourceEditPart();
		AbstractONNodeEditPart targetEditPart = (AbstractONNodeEditPart) request.getTargetEditPart();
		if (command instanceof CreateONArcCommand) {
			CreateONArcCommand commandONNode = (CreateONArcCommand) command;
			commandONNode.setTarget(getONNode());
			commandONNode.setSourceAnchorID(sourceEditPart.getAnchorID());
			commandONNode.setTargetAnchorID(targetEditPart.getAnchorID());
		}

		return command;
	}

	/**
	 * Returns the ONNode of the host edit part.
	 * 
	 * @return host ONNode
	 */
	protected ONNode getONNode() {
		return (ONNode) getHost().getModel();
	}
	
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		CreateONArcCommand command = new CreateONArcCommand();
		Object reqObj = request.getNewObject();
		if (reqObj instanceof ONArc) {
			command.setONArc((ONArc) reqObj);
		} 
		command.setSource(getONNode());
		request.setStartCommand(command);

		return command;
	}
	
	// the node parts draw the ONArc's source as the connection's source, so a reconnected
	// target end is a new target
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		// get the model element from the connection part
		Object reqObj = request.getConnectionEditPart().getModel();
		ReconnectONTargetCommand command = null;
		if (reqObj instanceof ONArc) {
			command = new ReconnectONTargetCommand();
			command.setONArc((ONArc) reqObj);
			// set the new target element
			command.setNewTarget((ONNode) request.getTarget().getModel());
		}
		return command;
	}
	
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		// get the model element from the connection part
		Object reqObj = request.getConnectionEditPart().getModel();
		ReconnectONSourceCommand command = null;
		if (reqObj instanceof ONArc) {
			command = new ReconnectONSourceCommand();
			command.setONArc((ONArc) reqObj);
			// set the new source element
			command.setNewSource((ONNode) request.getTarget().getModel());
		}
		return command;
	}


	private static Mapping thereIsAlreadyMapping(ONNode source, ONNode target) {
		if (source == null || target == null) {
			return null;
		}

		if (target.getObjectNet() instanceof Codomain) {
			List mappings = ((Codomain) target.getObjectNet()).getMappings();
			for (Iterator iterator = mappings.iterator(); iterator.hasNext();) {
				Mapping m = (Mapping) iterator.next();
				if (m.getSource() == source && m.getTarget() == target) {
					return m;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the mapping from the source to the target if there is one,
	 * otherwise null.
	 */
	protected static Mapping thereIsAlreadyMapping(MappingONPlaceCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyMapping(source, target);
	}

	/**
	 * Same check for mappings between transitions.
	 */
	protected static Mapping thereIsAlreadyMapping(
			MappingONTransitionCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyMapping(source, target);
	}

	private static Mapping thereIsAlreadyMappingFromLHS(ONNode source,
			ONNode target) {
		if (source == null || target == null) {
			return null;
		}

		if (target.getObjectNet() instanceof Codomain) {
			List mappings = ((Codomain) target.getObjectNet()).getMappings();
			for (Iterator iterator = mappings.iterator(); iterator.hasNext();) {
				Mapping m = (Mapping) iterator.next();
				if (m.getTarget() == target) {
					return m;
				}
			}
		}
		return null;
	}

	/**
	 * Returns a mapping that already ends at the target if there is one,
	 * otherwise null.
	 */
	protected static Mapping thereIsAlreadyMappingFromLHS(
			MappingONPlaceCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyMappingFromLHS(source, target);
	}

	/**
	 * Same check for mappings between transitions.
	 */
	protected static Mapping thereIsAlreadyMappingFromLHS(
			MappingONTransitionCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyMappingFromLHS(source, target);
	}

	private static Mapping thereIsAlreadyMappingToSide(ONNode source,
			ONNode target) {
		if (source == null || target == null) {
			return null;
		}

		if (target.getObjectNet() instanceof Codomain) {
			List mappings = ((Codomain) target.getObjectNet()).getMappings();
			for (Iterator iterator = mappings.iterator(); iterator.hasNext();) {
				Mapping m = (Mapping) iterator.next();
				if (m.getSource() == source) {
					return m;
				}
			}
		}
		return null;
	}

	/**
	 * Returns a mapping that already starts at the source and ends in the
	 * object net of the target if there is one, otherwise null.
	 */
	protected static Mapping thereIsAlreadyMappingToSide(
			MappingONPlaceCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyMappingToSide(source, target);
	}

	/**
	 * Same check for mappings between transitions.
	 */
	protected static Mapping thereIsAlreadyMappingToSide(
			MappingONTransitionCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyMappingToSide(source, target);
	}

	private static boolean thereIsAlreadyONArc(ONArc onArc, ONNode source,
			ONNode target) {
		if (source == null || target == null) {
			return false;
		}

		for (Iterator iterator = source.getOutgoing().iterator(); iterator
				.hasNext();) {
			ONArc arc = (ONArc) iterator.next();
			if (arc.getTarget() == target && arc != onArc) {
				return true;
			}
		}
		return false;
	}

	/**
	 * returns true if there is already a ONArc between the source and the
	 * target.
	 */
	protected static boolean thereIsAlreadyONArc(AbstractConnectionCommand command) {
		ONNode source = command.getSource();
		ONNode target = command.getTarget();
		return thereIsAlreadyONArc(null, source, target);
	}

	protected static boolean thereIsAlreadyONArc(ReconnectONArcCommand command) {
		ONArc onArc = command.getONArc();
		ONNode source = command.getNewSource();
		ONNode target = command.getNewTarget();

		//use the current source and target if only one of the ends changed
		if (source == null) {
			source = command.getONArc().getSource();
		}
		if (target == null) {
			target = command.getONArc().getTarget();
		}

		return thereIsAlreadyONArc(onArc, source, target);
	}

	/**
	 * Return true if neither the ends nor the anchors of the arc changed.
	 */
	protected static boolean nothingChanged(ReconnectONArcCommand command) {
		ONNode oldSource = command.getOldSource();
		ONNode oldTarget = command.getOldTarget();
		ONNode newSource = command.getNewSource();
		ONNode newTarget = command.getNewTarget();

		int newAnchorNrS = command.getNewAnchorNrS();
		int newAnchorNrT = command.getNewAnchorNrT();

		//use the current source and target if only one of the ends changed
		if (newSource == null) {
			newSource = command.getONArc().getSource();
			newAnchorNrS = command.getONArc().getAnchorNrS();
		}
		if (newTarget == null) {
			newTarget = command.getONArc().getTarget();
			newAnchorNrT = command.getONArc().getAnchorNrT();
		}

		if (newSource != oldSource) {
			return false;
		}
		if (newTarget != oldTarget) {
			return false;
		}
		if (newAnchorNrS != command.getOldAnchorNrS()) {
			return false;
		}
		if (newAnchorNrT != command.getOldAnchorNrT()) {
			return false;
		}
		return true;
	}
}
