package calnolia.commands;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import zenronor.NamedElement;

/**
 * moves the label of a NamedElement 
 * 
 *
 */
public class MoveLabelCommand extends Command {
	private static final String Command_Label_Resize = "Move Label Command";
	private Point newPosition;
	private Point oldPosition;
	private NamedElement node;
	
	@Override
	public void execute() {
		this.oldPosition = new Point(this.node.getLabelX(), this.node.getLabelY());
		this.node.setLabelX(this.newPosition.x);
		this.node.setLabelY(this.newPosition.y);
	}
	public String getLabel() {
		return Command_Label_Resize;
	}

	public void redo() {
		this.node.setLabelX(this.newPosition.x);
		this.node.setLabelY(this.newPosition.y);
	}

	public void undo() {
		this.node.setLabelX(this.oldPosition.x);
		this.node.setLabelY(this.oldPosition.y);
	}
	/**
	 * returns the new Position
	 * @return
	 */
	public Point getNewPosition() {
		return newPosition;
	}
	/**
	 * sets the new Position
	 * @param newPosition
	 */
	public void setNewPosition(Point newPosition) {
		this.newPosition = newPosition;
	}
	/**
	 * returns the NamedElement
	 * @return
	 */
	public NamedElement getNode() {
		return node;
	}
	/**
	 * sets the NamedElement
	 * @param node
	 */
	public void setNode(NamedElement node) {
		this.node = node;
	}
}
