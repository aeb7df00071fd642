package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;

/**
 * Basic class to reconnect an ONArc with an ONNode (ONPlace or ONTransition)
 */
public class ReconnectCommand extends Command {

	private static final String LABEL = "ReconnectCommand";
	private static final String DESCRIPTION = "Command to reconnect an ONPlace / ONTransition";
	
	private ONNode oldSource, oldTarget;
	private ONNode source, target;

	private ONArc arc;
	
	public ReconnectCommand() {
		super(LABEL);
	}

	public void execute(){
		oldSource = arc.getSource();
		oldTarget = arc.getTarget();
		arc.setSource(source);
		arc.setTarget(target);
	}
	
	public String getLabel() {
		return DESCRIPTION;
	}

	public void redo(){
		arc.setSource(source);
		arc.setTarget(target);
	}

	public void undo(){
		arc.setSource(oldSource);
		arc.setTarget(oldTarget);
	}
	
	public void setArc(ONArc arc){
		this.arc = arc;
	}
	
	public ONArc getArc(){
		return arc;
	}

	/**
	 * @return Returns the source.
	 */
	public ONNode getSource() {
		return source;
	}
	/**
	 * @param source The source to set.
	 */
	public void setSource(ONNode source) {
		this.source = source;
	}
	/**
	 * @return Returns the target.
	 */
	public ONNode getTarget() {
		return target;
	}
	/**
	 * @param target The target to set.
	 */
	public void setTarget(ONNode target) {
		this.target = target;
	}

	
}
