package calnolia.gef.commands.ron;

import java.util.HashMap;
import java.util.List;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

/**
 * This command is to move multiple tokens on the canvas to a new place.
 *
 */
public class MoveMultipleTokenCommand extends Command{
	
	HLPlace place;
	HashMap<Token, HLPlace> oldPlaceList;
	List tokenList;
	
	public MoveMultipleTokenCommand(List tokenList, HLPlace place){
		this.tokenList = tokenList;
		this.place = place;
	}

	
	/**
	 * Checks if all the tokens have the correct token type for a specific place.
	 */
	@Override
	public boolean canExecute(){
		for (Object o : tokenList){
	    	if(place.getType().equals(HLPlaceType.NET_LITERAL)){
	    		if(!(o instanceof ObjectNet)){
	    			return false;
	    		}
	    	} else {
	    		if(!(o instanceof Rule)){
	    			return false;
	    		}
	    	}
		}
		return true;
	}
	
	/**
	 * Sets a new place for all tokens in tokenList;
	 */
	@Override
	public void execute() {
		oldPlaceList = new HashMap<Token, HLPlace>();
		for (Object o : tokenList){
			Token token = (Token) o;
			this.oldPlaceList.put(token, token.getPlace());
			token.setPlace(place);
		}
	}

	/**
	 * Puts the tokens back to their previous place.  
	 */
	@Override
	public void undo() {
		for (Object o : tokenList){
			Token token = (Token) o;
			token.setPlace(this.oldPlaceList.get(token));
		}
	}
	
	/**
	 * Sets all tokens to their new place again.
	 */
	@Override
	public void redo() {
		for (Object o : tokenList){
			Token token = (Token) o;
			token.setPlace(place);
		}
	}
}
