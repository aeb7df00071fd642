package calnolia.gef.commands.ron;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import zenronor.HLNode;

/**
 * the specialization of SetConstraintCommand for  HighLevel Nodes. It sets the
 * position and the size of an HLNode.
 */
public class SetConstraintCommand extends Command {

	private final static String LABEL = "SetConstraintCommand";


	private Point oldPosition, newPosition;
	private HLNode node;
	private Point oldSize=null,
	newSize=null;
	
	public void execute() {	
		this.oldPosition = new Point(this.node.getX(), this.node.getY());
		this.oldSize=new Point(this.node.getWidth(), this.node.getHeight());
		if(this.newSize==null) this.newSize=this.oldSize;
		if(this.newPosition == null) this.newPosition=this.oldPosition;
		this.node.setX(newPosition.x);
		this.node.setY(newPosition.y);
		this.node.setWidth(newSize.x);
		this.node.setHeight(newSize.y);
		
		}

	public String getLabel() {
		return LABEL;
	}

	public void redo() {
		this.node.setX( newPosition.x );
		this.node.setY( newPosition.y );
		this.node.setWidth(newSize.x);
		this.node.setHeight(newSize.y);
	}

	public void undo() {
		this.node.setX(this.oldPosition.x);
		this.node.setY(this.oldPosition.y);
		this.node.setWidth(this.oldSize.x);
		this.node.setHeight(this.oldSize.y);
	}

	/**
	 *  get the new position.
	 *  
	 * @return new position
	 */
	public Point getNewPosition() {
		return newPosition;
	}

	/**
	 *  set the new position
	 *  
	 * @param newPosition
	 */
	public void setNewPosition(Point newPosition) {
		this.newPosition = newPosition;
	}

	/**
	 * get the HLNode, whose position should be set by this command
	 * 
	 * @return the node to be moved
	 */
	public HLNode getHLNode() {
		return node;
	}

	/**
	 * set the HLNode, whose coordinates are to be modified
	 * 
	 * @param node must not be null
	 */
	public void setHLNode(HLNode node) {
		this.node = node;
	}

	/**
	 * @return the oldSize
	 */
	public Point getOldSize() {
		return oldSize;
	}

	/**
	 * @param oldSize the oldSize to set
	 */
	public void setOldSize(Point oldSize) {
		this.oldSize = oldSize;
	}

	/**
	 * @return the newSize
	 */
	public Point getNewSize() {
		return newSize;
	}

	/**
	 * @param newSize the newSize to set
	 */
	public void setNewSize(Point newSize) {
		this.newSize = newSize;
	}

		
}
