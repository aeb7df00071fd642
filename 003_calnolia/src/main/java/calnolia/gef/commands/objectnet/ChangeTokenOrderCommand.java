/*
 * Reorders a place's token list so that one token sits just before another, or last when no token
 * follows it; execute fixes both indices, and undo and redo replay them.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.commands.Command;

import calnolia.gef.editparts.ron.HLPlaceEditPart;
import calnolia.gef.editparts.ron.SimpleTokenEditPart;

/**
 * 
 * Command to change the token order
 *
 */
public class ChangeTokenOrderCommand extends Command {

	HLPlaceEditPart context;
	SimpleTokenEditPart child, after;
	int newPosition, oldPosition;
	EList tokens;
	
	public ChangeTokenOrderCommand(HLPlaceEditPart context, SimpleTokenEditPart child, SimpleTokenEditPart after) {
		this.context = context;
		this.child = child;
		this.after = after;
		tokens = context.getCastedModel().getTokens();
	}
	
	public void execute() {
		newPosition = tokens.size();
		if(after != null)
			newPosition = tokens.indexOf(after.getCastedModel());
		oldPosition = tokens.indexOf(child.getCastedModel());
		// Taking the child out first shifts every later token left, so the target index drops by
		// one: in [A,B,C,D], moving A before C gives 2, then 1, and move yields [B,A,C,D].
		if(newPosition > oldPosition)
			newPosition--;
		
		tokens.move(newPosition, oldPosition);
	}
	
	public void undo() {
		tokens.move(oldPosition, newPosition);
	}
	
	public void redo(){
		tokens.move(newPosition, oldPosition);
	}
	
}
