/*
 * Connection policy that answers every delete request on a mapping connection with null, so it
 * never supplies a delete command.
 */
package calnolia.gef.editpolicies.rule;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

public class MappingEditPolicy extends ConnectionEditPolicy
{
	protected Command getDeleteCommand(GroupRequest request)
	{
		return null;
	}
}
