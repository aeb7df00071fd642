package calnolia.ronview.commands;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import zenronor.HLNode;

/**
 * Command to move a HLNode.
 * @see Command
 */
public class SetHLConstraintCommand extends Command {
	
	private static final String Command_Label_Resize = "Move HLNode Command";
	
 	private Point newPosition; // New position of the HLNode. 
	private Point oldPosition; // Old position of the HLNode.
    private HLNode onNode; // HLNode to be moved.
    
    /**
     * @see Command#execute()
     */
    public void execute() {
        oldPosition = new Point(onNode.getX(), onNode.getY());
        onNode.setX(newPosition.x);
        onNode.setY(newPosition.y);
    }
    
    /**
     * @see Command#getLabel()
     */
    public String getLabel() {
        return Command_Label_Resize;
    }
    
    /**
     * @see Command#redo()
     */
    public void redo() {
        onNode.setX(newPosition.x);
        onNode.setY(newPosition.y);
    }
    
    /**
     * @see Command#undo()
     */
    public void undo() {
        onNode.setX(oldPosition.x);
        onNode.setY(oldPosition.y);
    }
    
    /**
     * Returns the new position of the HLNode.
     * @return the new position of the HLNode 
     */
    public Point getNewPosition() {
        return newPosition;
    }

    /**
     * Sets the new position of the HLNode.
     * @param newPosition the new position of the HLNode 
     */
    public void setNewPosition(Point newPosition) {
        this.newPosition = newPosition;
    }
    
    /**
     * Returns the HLNode to be moved.
     * @return the HLNode to be moved.
     */
    public HLNode getHLNode() {
        return this.onNode;
    }
    
    /**
     * Sets the HLNode to be moved.
     * @param node the HLNode
     */
    public void setHLNode(HLNode node) {
        this.onNode = node;
    }

}
