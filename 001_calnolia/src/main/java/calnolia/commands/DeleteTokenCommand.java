package calnolia.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.Token;

/**
 * deletes a Token from the corresponding HLPlace
 *
 */
public class DeleteTokenCommand extends Command {
	private static final String DeleteCommand_Label = "Delete token";

	private final Token token;

	private HLPlace parent;
	
	/**
	 * creates a new DeleteTokenCommand
	 * @param token
	 */
	public DeleteTokenCommand(Token token) {
		super(DeleteCommand_Label);
		this.token = token;
	}
	
	/**
	 * executes the command
	 */
	@Override
	public void execute() {
		parent = token.getPlace();
		token.setPlace(null);
	}
	
	/**
	 * undoes the command
	 */
	public void undo() {
		token.setPlace(parent);
	}
	
	/**
	 * redoes the command
	 */
	public void redo() {
		token.setPlace(null);
	}
}
