package calnolia.gef.commands.ron;

import zenronor.Token;

/**
 * This command is to remove a token from its place.
 * 
 *
 */
public class RemoveTokenFromHLPlaceCommand extends MoveTokenToHLPlaceCommand 
{

	public RemoveTokenFromHLPlaceCommand(Token token) 
	{
		super(token, null);
	}
}
