/*
 * Adds a copy of a token to a target HL place and leaves the original token where it was.
 */
package calnolia.ronview.commands;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Token;

public class CopyHLTokenCommand extends Command {

	HLPlace newHLPlace;
	Token token;
	Token newToken;

	public void execute() {
		// The copy is made only on execute; redo adds that same object again rather than copying
		// anew.
		newToken = (Token) EcoreUtil.copy(token);
		newHLPlace.getTokens().add(newToken);
	}

	public void undo() {
		newHLPlace.getTokens().remove(newToken);
	}

	public void redo() {
		newHLPlace.getTokens().add(newToken);
	}

	public void setToken(Token token) {
		this.token = token;
	}

	public void setNewHLPlace(HLPlace newHLPlace) {
		this.newHLPlace = newHLPlace;
	}



}
