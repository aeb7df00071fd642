package calnolia.objectnetview.edit.policies;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;

import calnolia.objectnetview.commands.MoveONArcLabelCommand;

import zenronor.ONArc;

public class ONArcLabelMovePolicy extends NonResizableEditPolicy {

	/**
	 * Returns a command to move the label of an ONArc.
	 * 
	 * @param request
	 *            A move or an add request.
	 * @return Command - A move command for the arc label
	 */

	public Command getMoveCommand(ChangeBoundsRequest request) {
		ONArc arc = (ONArc) getHost().getParent().getModel();
		Point delta = request.getMoveDelta();
		MoveONArcLabelCommand command = new MoveONArcLabelCommand(arc, delta);
		return command;
	}

}
