/*
 * Removes a token from its place's token list as an undoable command. The constructor takes the
 * place from the token, and execute records the token's position so that undo can put it back
 * there.
 */
package calnolia.ronview.commands;

import java.util.List;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Token;

public class OrphanChildCommand extends Command{
	
	/** HLPlace token is removed from*/
	private HLPlace place;
	
	/** Token to be removed from place */
	private Token token;
	
	/**
	 * Position recorded by execute. Undo reinserts at this index, so execute must run before undo.
	 */
	private int index;
	
	public OrphanChildCommand(Token _token){
		super("Orphan Token");
		token = _token;
		place = token.getPlace();
	}
	
	public void execute(){
		List children = place.getTokens();
		index = children.indexOf(token);
		place.getTokens().remove(token);
	}
	
	public void redo(){
		 place.getTokens().remove(token);
	}
	
	public void setChild(Token child){
		token = child;
	}
	
	public void setParent(HLPlace parent){
		place = parent;
	}
	
	public void undo(){
		place.getTokens().add(index, token);
	}
}
