/*
 * Base undoable command that attaches an HLArc between two HL nodes: subclasses set the source,
 * target and arc and decide canExecute. Execute stores both anchor numbers, puts the arc into the
 * target's RON and links its ends; undo detaches the arc from the RON and from both ends, and redo
 * simply runs execute again.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLTransition;
import zenronor.RON;

public abstract class AbstractHLConnectionCommand extends Command {
	private static final String ConnectionCommand_Label = "HLArc";
	protected HLArc hlArc;
	protected HLNode source;
	protected HLNode target;
	protected int anchorNrT, anchorNrS;

	public AbstractHLConnectionCommand() {
		super(ConnectionCommand_Label);
	}

	public abstract boolean canExecute();

	public void execute() {
		hlArc.setAnchorNrS(anchorNrS);
		hlArc.setAnchorNrT(anchorNrT);
		// The RON comes from the target node, so target must be set and belong to a RON before
		// execute.
		RON on = ((HLNode) target).getRon();
		hlArc.setRon(on);
		// Both branches set the same two ends; only the order differs, with target set first when
		// the source is a transition.
		if(source instanceof HLTransition){
			hlArc.setTarget((HLNode)target);
			hlArc.setSource((HLNode)source);
		}else{
			hlArc.setSource((HLNode)source);
			hlArc.setTarget((HLNode)target);
		}
	}

	public void undo() {
		hlArc.setRon(null);
		hlArc.setSource(null);
		hlArc.setTarget(null);
	}
	public void redo(){
		execute();
	}
	public int getAnchorNrS(){
		return anchorNrS;
	}
	public int getAnchorNrT(){
		return anchorNrT;
	}
	public void setAnchorNrS(int anchorNrS){
		this.anchorNrS = anchorNrS;
	}
	
	public void setAnchorNrT(int anchorNrT){
		this.anchorNrT = anchorNrT;
	}
	
	public void setHLArc(HLArc onarc){
		this.hlArc = onarc;
	}	
	
	public HLArc getHLArc(){
		return hlArc;
	}
	
	protected void setSource(HLNode source){
		this.source = source;
	}
	
	protected void setTarget(HLNode target){
		this.target = target;
	}
	
	public HLNode getSource(){
		return source;
	}
	
	public HLNode getTarget(){
		return target;
	}
}
