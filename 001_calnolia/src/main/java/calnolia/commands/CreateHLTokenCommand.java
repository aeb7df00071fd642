package calnolia.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Rule;
import zenronor.Token;

/**
 * creates a new HLToken
 * 
 * 
 */
public class CreateHLTokenCommand extends Command {
	private static final String CreateCommand_Label = "Create Token";

	private final Token token;

	private final HLPlace place;

	private int ID = -1;

	private String name;

	/**
	 * creates a new CreateHLTokenCommand with a token ID
	 * 
	 * @param place
	 * @param token
	 * @param ID
	 */
	public CreateHLTokenCommand(final HLPlace place, Token token, int ID) {
		super(CreateCommand_Label);
		this.place = place;
		this.token = token;
		this.ID = ID;
	}
	
	/**
	 * creates a new CreateHLTokenCommand
	 * 
	 * @param place
	 * @param token
	 */
	public CreateHLTokenCommand(final HLPlace place, Token token) {
		super(CreateCommand_Label);
		this.place = place;
		this.token = token;
	}
	@Override
	public void execute() {
		token.setName(name);
		if(token instanceof Rule)
			((Rule)token).setID(ID);
		token.setPlace(place);
	}

	/**
	 * undoes the command
	 */
	public void undo() {
		token.setPlace(null);
	}

	/**
	 * redoes the command
	 */
	public void redo() {
		token.setPlace(place);
	}

	/**
	 * checks if command can be executed
	 * 
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	@Override
	public boolean canExecute() {

		if (
				(name != null) &&
				(((token instanceof Rule) && (ID >-1)) ||
				!(token instanceof Rule))
				){
			return true;
		}
		return false;
	}
	
	/**
	 * sets the Tokens name
	 * @param name
	 */
	public void setName(String name){
		this.name = name;
	}
}
