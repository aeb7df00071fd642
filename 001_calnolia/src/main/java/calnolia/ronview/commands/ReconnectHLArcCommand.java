package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLArc;
import zenronor.HLNode;

/**
 * Command to relink the source HLNode or the target HLNode of the HLArc.
 * @see Command
 */
public class ReconnectHLArcCommand extends Command {
	
	private HLArc onArc; // Arc to be reconnected.
	private HLNode newSource; // New source on which HLArc is located.
	private HLNode newTarget;// New target on which HLArc is located.
	
	private final HLNode oldSource; // Old source the HLArc connected to
    private final HLNode oldTarget; // Old target the HLArc connected to

    private int newAnchorNrT;
    private int newAnchorNrS;
    
    private int oldAnchorNrT;
    private int oldAnchorNrS;
    

    /**
     * Constructor for a ReconnectHLArcCommand.
     * @param onArc the Arc to be reconnected.
     */
    public ReconnectHLArcCommand(HLArc onArc) {
        this.onArc = onArc;
        oldSource = onArc.getSource();
        oldTarget = onArc.getTarget();
        oldAnchorNrS = onArc.getAnchorNrS();
        oldAnchorNrT = onArc.getAnchorNrT();
    }

    /**
     * If a new HLNode for the source is set execute() reconnects the Arc to the new HLNode.
     * Same with the Target, but only if there is no new Source given.
     * @see Command#execute()
     */
    public void execute() {
        if (newSource != null){
            onArc.setSource(newSource);
            onArc.setAnchorNrS(newAnchorNrS);
        }
        else if (newTarget != null){
            onArc.setTarget(newTarget);
            onArc.setAnchorNrT(newAnchorNrT);
        }
    }
    
    /**
     * @see Command#undo()
     */
    public void undo(){
        if(newSource != null){
            onArc.setSource(oldSource);
            onArc.setAnchorNrS(oldAnchorNrS);
        }
        else if (newTarget != null){
            onArc.setTarget(oldTarget);
            onArc.setAnchorNrT(oldAnchorNrT);
        }
    }
    
    /**
     * Sets the new source HLNode. If a new source HLNode for the HLArc is set, 
     * don't use the setNewTarget method.
     * @param newSource the new source HLNode to set
     */
    public void setNewSource(HLNode newSource){
        this.newSource = newSource;
        this.newTarget = null;
    }
    
    /**
     * Sets the new target HLNode. If a new target HLNode for the HLArc is set, 
     * don't use the setNewSource method.
     * @param newTarget the new target HLNode to set.
     */
    public void setNewTarget(HLNode newTarget){
        this.newTarget = newTarget;
        this.newSource = null;
    }
    
    /**
     * Sets the index of the Anchor on the target HLNode of the HLArc.
     * @param AnchorNrT the index of the Anchor on the target HLNode.
     */
    public void setNewAnchorNrT(int AnchorNrT){
        this.newAnchorNrT = AnchorNrT;
    }
    
    /**
     * Sets the index of the Anchor on the source HLNode of the HLArc.
     * @param AnchorNrS the index of the Anchor on the source HLNode.
     */
    public void setNewAnchorNrS(int AnchorNrS){
        this.newAnchorNrS = AnchorNrS;
    }
    
    /**
     * Returns the new source HLNode of the HLArc.
     * @return the new source HLNode of the HLArc.
     * 			Null if a new target HLNode was given.
     */
    public HLNode getNewSource(){
        return this.newSource;
    }
    
    /**
     * Returns the new target HLNode of the HLArc.
     * @return the new target HLNode of the HLArc. Null if a new source HLNode was given.
     */
    public HLNode getNewTarget(){
        return this.newTarget;
    }
    
    /**
     * Returns the HLArc which is reconnected.
     * @return the HLArc which is reconnected.
     */
    public HLArc getHLArc(){
        return this.onArc;
    }
    
    /**
     * Returns the old source HLNode of the HLArc.
     * @return the old source HLNode of the HLArc.
     */
    public HLNode getOldSource(){
        return this.oldSource;
    }
    
    /**
     * Returns the old target HLNode of the HLArc.
     * @return the old target HLNode of the HLArc.
     */
    public HLNode getOldTarget(){
        return this.oldTarget;
    }
    
    
    /**
     * Returns the new index of the Anchor on the source HLNode of the HLArc.
     * @return the new index of the Anchor on the source HLNode of the HLArc.
     */
    public int getNewAnchorNrS(){
        return this.newAnchorNrS;
    }
    
    /**
     * Returns the new index of the Anchor on the target HLNode of the HLArc.
     * @return the new index of the Anchor on the target HLNode of the HLArc.
     */
    public int getNewAnchorNrT(){
        return this.newAnchorNrT;
    }
    
    /**
     * Returns the old index of the Anchor on the source HLNode of the HLArc.
     * @return the old index of the Anchor on the source HLNode of the HLArc.
     */
    public int getOldAnchorNrS(){
        return this.oldAnchorNrS;
    }
    
    /**
     * Returns the old index of the Anchor on the target HLNode of the HLArc.
     * @return the old index of the Anchor on the target HLNode of the HLArc.
     */
    public int getOldAnchorNrT(){
        return this.oldAnchorNrT;
    }

	
}
