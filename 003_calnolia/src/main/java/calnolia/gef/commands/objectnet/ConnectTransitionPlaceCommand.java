/*
 * Attaches a prepared arc from a transition to a place. The caller sets the arc, both ends and
 * optionally a name before execute, which takes the net from the target place and links both ends.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * This class can be used to connect an {@link ONTransition} with an {@link ONPlace}
 */
public class ConnectTransitionPlaceCommand extends Command {

	public static final String LABEL = "ConnectTransitionPlaceCommand";
	public static final String DESCRIPTION = "ONArc: Connect a transition with a place";
	
	protected ONTransition source;
	protected ONPlace target;
	
	protected ONArc arc;
	
	private String name = "";
	
	public ConnectTransitionPlaceCommand() {
		super(LABEL);
	}

	@Override
	public boolean canExecute() {
		return (source != null  && target != null && arc != null && source != target);
	}

	public void execute(){
		// The arc joins the net of its target place, so the place must already belong to a net for
		// the arc to become part of one.
		ObjectNet objectnet = target.getObjectNet();
		arc.setObjectNet(objectnet);
		arc.setSource(source);
		arc.setTarget(target);
		arc.setName(name);
	}
	@Override
	public String getLabel() {
		return DESCRIPTION;
	}

	public void redo(){
		execute();
	}

	/**
	 * Only the net and both ends are cleared, so the arc keeps its name until redo sets it again.
	 */
	public void undo(){
		arc.setObjectNet(null);
		arc.setSource(null);
		arc.setTarget(null);
	}

	public void setArc(ONArc arc){
		this.arc = arc;
	}
	
	public void setSource(ONTransition source){
		this.source = source;
	}
	public void setTarget(ONPlace target){
		this.target = target;
	}
	public ONArc getArc(){
		return arc;
	}
	
	public ONTransition getSource(){
		return source;
	}
	public ONPlace getTarget(){
		return target;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	
}
