package calnolia.objectnetview.commands;

import zenronor.BendPoint;

public class DeleteBendpointCommand extends AbstractBendpointCommand {

	public DeleteBendpointCommand() {
	}

	public void execute() {
		bendPoint = (BendPoint) getONArc().getBendPoints().get(getIndex());
		getONArc().getBendPoints().remove(bendPoint);
	}

	public void undo() {
		getONArc().getBendPoints().add(getIndex(), bendPoint);
	}
}
