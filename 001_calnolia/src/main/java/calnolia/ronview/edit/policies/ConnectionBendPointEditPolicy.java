/*
 * Bend point policy of HLArcEditPart: dragging the arc's handles adds, moves or removes a bend
 * point through CreateHLBendpointCommand, MoveHLBendpointCommand and DeleteHLBendpointCommand. A
 * bend point is stored as the two dimensions of a draw2d RelativeBendpoint, i.e. its offsets from
 * the source and from the target anchor, as HLArcEditPart.refreshBendpoints reads them back.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.BendpointEditPolicy;
import org.eclipse.gef.requests.BendpointRequest;

import calnolia.ronview.commands.AbstractHLBendpointCommand;
import calnolia.ronview.commands.CreateHLBendpointCommand;
import calnolia.ronview.commands.DeleteHLBendpointCommand;
import calnolia.ronview.commands.MoveHLBendpointCommand;

import zenronor.HLArc;

public class ConnectionBendPointEditPolicy extends BendpointEditPolicy {

	protected Command getCreateBendpointCommand(BendpointRequest request) {
		CreateHLBendpointCommand command = new CreateHLBendpointCommand();
		prepare(command, request);
		return command;
	}

	protected Command getMoveBendpointCommand(BendpointRequest request) {
		MoveHLBendpointCommand command = new MoveHLBendpointCommand();
		prepare(command, request);
		return command;
	}

	protected Command getDeleteBendpointCommand(BendpointRequest request) {
		DeleteHLBendpointCommand command = new DeleteHLBendpointCommand();
		prepare(command, request);
		return command;
	}

	private void prepare(AbstractHLBendpointCommand command, BendpointRequest request) {
		Point p = request.getLocation().getCopy();
		Connection conn = getConnection();
		conn.translateToRelative(p);
		Point ref1 = conn.getSourceAnchor().getReferencePoint().getCopy();
		Point ref2 = conn.getTargetAnchor().getReferencePoint().getCopy();
		conn.translateToRelative(ref1);
		conn.translateToRelative(ref2);
		command.setRelativeDimensions(p.getDifference(ref1), p.getDifference(ref2));
		command.setHLArc((HLArc) request.getSource().getModel());
		command.setIndex(request.getIndex());
	}
}
