/*
 * Moves a token to another high-level place, with undo restoring both its former place and its
 * index in that place's token list. Both are captured when the command is built, so the token must
 * already have a place.
 */
package calnolia.gef.commands.ron;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Token;

/**
 * This command is to move an existing token to a new place.
 * 
 *
 */
public class MoveTokenToHLPlaceCommand extends Command {
	
	Token token;
	HLPlace target;
	HLPlace oldPlace;
	int oldPosition;
	
	public MoveTokenToHLPlaceCommand(Token token, HLPlace target)
	{
		this.token = token;
		this.target = target;
		this.oldPlace = token.getPlace();	
		this.oldPosition = oldPlace.getTokens().indexOf(token);
	}
	
	public void execute() {
		this.token.setPlace(target);
	}

	public void undo() {
		this.token.setPlace(oldPlace);
		int currentPosition = oldPlace.getTokens().indexOf(token);
		// setPlace may leave the token at another index; EMF's move(newIndex, oldIndex) shifts it
		// back, e.g. from index 3 to its old index 1.
		oldPlace.getTokens().move(oldPosition, currentPosition);
	}

	public void redo() {
		execute();
	}

}
