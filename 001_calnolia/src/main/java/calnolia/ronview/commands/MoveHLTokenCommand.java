/*
 * Moves a token from the place that currently holds it to a new HL place; undo moves it back.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Token;

public class MoveHLTokenCommand extends Command {

	HLPlace oldHLPlace, newHLPlace;
	Token token;

	public void execute() {
		// The source place is read from the token when execute runs, so redo after undo picks up
		// the restored place.
		oldHLPlace = token.getPlace();
		oldHLPlace.getTokens().remove(token);
		newHLPlace.getTokens().add(token);
	}
	
	public void undo() {
		newHLPlace.getTokens().remove(token);
		oldHLPlace.getTokens().add(token);		
	}
	public void redo() {
		execute();
	}

	public void setToken(Token token) {
		this.token = token;
	}
	
	public void setNewHLPlace(HLPlace newHLPlace) {
		this.newHLPlace = newHLPlace;
	}


	
}
