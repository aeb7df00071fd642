/*
 * Detaches an arc from its net and from both end nodes, remembering those three references so that
 * undo can put them back.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

/**
 * This class can be used to delete an arc
 */
public class DeleteArcCommand extends Command{

	public static final String LABEL = "DeleteArcCommand";

	private ObjectNet network;
	private ONArc arc;
	private ONNode source;
	private ONNode target;
	
	public DeleteArcCommand(){
		super(LABEL);
	}

	public DeleteArcCommand(ONArc arc) {
		setONArc(arc);
	}

	/**
	 * The three references are read just before they are cleared, so any values given through
	 * setObjectNet, setSource or setTarget are overwritten, and undo restores what the arc held at
	 * that moment.
	 */
	public void execute(){
		source = arc.getSource();
		target = arc.getTarget();	
		network = arc.getObjectNet();
		
		arc.setObjectNet(null);
		arc.setSource(null);
		arc.setTarget(null);
	}

	/**
	 * Repeating execute captures the restored references anew.
	 */
	public void redo(){
		execute();
	}

	public void undo(){
		arc.setObjectNet(network);
		arc.setSource(source);
		arc.setTarget(target);
	}
	public ObjectNet getObjectNet(){
		return network;
	}
	public void setObjectNet(ObjectNet network){
		this.network = network;
	}
	public ONArc getONArc(){
		return arc;
	}
	public void setONArc(ONArc arc){
		this.arc = arc;
	}
	public ONNode getSource() {
		return source;
	}
	public void setSource(ONNode source) {
		this.source = source;
	}
	public ONNode getTarget() {
		return target;
	}
	public void setTarget(ONNode target) {
		this.target = target;
	}
	
	
	
	
}
