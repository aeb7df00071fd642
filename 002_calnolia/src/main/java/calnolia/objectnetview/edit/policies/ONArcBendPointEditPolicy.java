/*
 * Bend point policy of ONArcEditPart: dragging the arc's handles adds, moves or removes a bend
 * point through CreateBendpointCommand, MoveBendpointCommand and DeleteBendpointCommand. A
 * bend point is stored as the two dimensions of a draw2d RelativeBendpoint, i.e. its offsets
 * from the source and from the target anchor, as ONArcEditPart reads them back.
 */
package calnolia.objectnetview.edit.policies;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.BendpointEditPolicy;
import org.eclipse.gef.requests.BendpointRequest;

import calnolia.objectnetview.commands.AbstractBendpointCommand;
import calnolia.objectnetview.commands.CreateBendpointCommand;
import calnolia.objectnetview.commands.DeleteBendpointCommand;
import calnolia.objectnetview.commands.MoveBendpointCommand;

import zenronor.ONArc;

public class ONArcBendPointEditPolicy extends BendpointEditPolicy {

	protected Command getCreateBendpointCommand(BendpointRequest request) {
		CreateBendpointCommand command = new CreateBendpointCommand();
		prepare(command, request);
		return command;
	}

	protected Command getMoveBendpointCommand(BendpointRequest request) {
		MoveBendpointCommand command = new MoveBendpointCommand();
		prepare(command, request);
		return command;
	}

	protected Command getDeleteBendpointCommand(BendpointRequest request) {
		DeleteBendpointCommand command = new DeleteBendpointCommand();
		prepare(command, request);
		return command;
	}

	private void prepare(AbstractBendpointCommand command, BendpointRequest request) {
		Point p = request.getLocation().getCopy();
		Connection conn = getConnection();
		conn.translateToRelative(p);
		Point ref1 = conn.getSourceAnchor().getReferencePoint().getCopy();
		Point ref2 = conn.getTargetAnchor().getReferencePoint().getCopy();
		conn.translateToRelative(ref1);
		conn.translateToRelative(ref2);
		command.setRelativeDimensions(p.getDifference(ref1), p.getDifference(ref2));
		command.setONArc((ONArc) request.getSource().getModel());
		command.setIndex(request.getIndex());
	}
}
