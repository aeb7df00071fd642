package calnolia.commands;

import java.util.List;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Token;

/**
 * increases a places number of tokens by multiple HLToken objects
 *  
 *
 */
public class AddHLTokenCommand extends Command {
	private HLPlace place = null;
	private List<Token> tokens = null;
	
	/**
	 * creates a new AddHLTokenCommand
	 * @param place
	 * @param tokens
	 */
	public AddHLTokenCommand(HLPlace place, List<Token> tokens){
		this.place = place;
		this.tokens = tokens;
	}
	
	/**
	 * checks if command can be executed
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	@Override
	public boolean canExecute() {
		return true;
	}

	/**
	 * executes the command
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	@Override
	public void execute() {
		place.getTokens().addAll(tokens);
	}
	
	/**
	 * undoes the command
	 */
	public void undo(){
		place.getTokens().removeAll(tokens);
	}
	
	/**
	 * redoes the command
	 */
	public void redo(){
		execute();
	}

}
