/*
 * Moves an ONNode by writing new x and y values into the model, and supports undo and redo.
 * setOnNode and setNewPosition must both be called before execute.
 */
package calnolia.objectnetview.commands;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import zenronor.ONNode;

/**
 * This command is executed when a ONNodePart is moved to a different location.
 * The position is changed inside the model and thus the part will be drawn at
 * the new location.
 * 
 */
public class SetConstraintCommand extends Command {

	private static final String Command_Label_Resize = "Move ONNode Command";

	private Point newPosition;

	private Point oldPosition;

	private ONNode onNode;

	@Override
	public void execute() {
		// The old position is captured at execute time, not when the node is set, so undo returns
		// the node to where it was when the command first ran.
		oldPosition = new Point(onNode.getX(), onNode.getY());
		onNode.setX(newPosition.x);
		onNode.setY(newPosition.y);
	}

	@Override
	public String getLabel() {
		return Command_Label_Resize;
	}

	/**
	 * Does not capture the position again and reuses the one from the first execute, so repeated
	 * undo and redo toggle between the same two points.
	 */
	@Override
	public void redo() {
		onNode.setX(newPosition.x);
		onNode.setY(newPosition.y);
	}

	@Override
	public void undo() {
		onNode.setX(oldPosition.x);
		onNode.setY(oldPosition.y);
	}

	public Point getNewPosition() {
		return newPosition;
	}

	public void setNewPosition(Point newPosition) {
		this.newPosition = newPosition;
	}

	public ONNode getOnNode() {
		return onNode;
	}

	public void setOnNode(ONNode node) {
		onNode = node;
	}
}
