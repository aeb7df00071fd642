/*
 * Moves and resizes a node in one step. Execute records the node's current position and size,
 * fills in any missing new value from them and applies the result; undo and redo replay the stored
 * pairs.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import zenronor.ONNode;

/**
 * This class can be used to move and resize a {@link ONNode} instance
 */
public class SetConstraintCommand extends Command{

	private static final String LABEL = "SetConstraintCommand";
	
	private ONNode node;
	private Point newPosition, oldPosition;
	
	/**
	 * Sizes reuse Point, with x as the width and y as the height.
	 */
	private Point oldSize = null;
	private Point newSize = null;
	
	public void execute() {
		oldPosition = new Point(node.getX(), node.getY());
		oldSize = new Point(node.getWidth(), node.getHeight());
		
		// A null new size or position keeps the current one: with newPosition (10,20) and no new
		// size, a 50×30 node moves to (10,20) and stays 50×30.
		if(newSize == null)
			newSize = oldSize;
		
		if(newPosition == null)
			newPosition = oldPosition;
		
		node.setX(newPosition.x);
		node.setY(newPosition.y);
		node.setWidth(newSize.x);
		node.setHeight(newSize.y);
	}

	public String getLabel() {
		return LABEL;
	}
	
	public void redo() {
		node.setX(newPosition.x);
		node.setY(newPosition.y);
		node.setWidth(newSize.x);
		node.setHeight(newSize.y);
	}

	public void undo() {
		node.setX(oldPosition.x);
		node.setY(oldPosition.y);
		node.setWidth(oldSize.x);
		node.setHeight(oldSize.y);
	}

	public Point getNewPosition() {
		return newPosition;
	}

	public void setNewPosition(Point newPosition) {
		this.newPosition = newPosition;
	}

	public ONNode getONNode() {
		return node;
	}

	public void setONNode(ONNode node) {
		this.node = node;
	}

	public Point getOldSize() {
		return oldSize;
	}

	/**
	 * Any value set here is replaced when execute records the current size.
	 */
	public void setOldSize(Point oldSize) {
		this.oldSize = oldSize;
	}

	public Point getNewSize() {
		return newSize;
	}

	public void setNewSize(Point newSize) {
		this.newSize = newSize;
	}
}
