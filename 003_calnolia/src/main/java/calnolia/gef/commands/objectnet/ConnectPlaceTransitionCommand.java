/*
 * Attaches a prepared arc from a place to a transition. The caller sets the arc, both ends and
 * optionally a name; execute then puts the arc into the target's net and links its ends, and undo
 * detaches it again.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * This class can be used to connect an {@link ONPlace} with an {@link ONTransition}
 */
public class ConnectPlaceTransitionCommand extends Command {

	private static final String LABEL = "ConnectPlaceTransitionCommand";
	private static final String DESCRIPTION = "ONArc: Connect a place with a transition";
	
	protected ONPlace source;
	protected ONTransition target;

	protected ONArc arc;
	
	private String name = "";
	
	public ConnectPlaceTransitionCommand() {
		super(LABEL);
	}

	@Override
	public boolean canExecute() {
		// Arc, source and target must all be set before execute, which dereferences the arc and
		// the target.
		return (source != null && target != null && arc != null && source != target);
	}

	public void execute(){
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

	public void undo(){
		// The name written by execute stays on the arc; redo runs execute again, so the name is
		// written once more anyway.
		arc.setObjectNet(null);
		arc.setSource(null);
		arc.setTarget(null);
	}
	
	public void setArc(ONArc link){
		this.arc = link;
	}

	public void setSource(ONPlace source){
		this.source = source;
	}
	public void setTarget(ONTransition target){
		this.target = target;
	}
	public ONArc getArc(){
		return arc;
	}
	
	public ONPlace getSource(){
		return source;
	}
	public ONTransition getTarget(){
		return target;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
