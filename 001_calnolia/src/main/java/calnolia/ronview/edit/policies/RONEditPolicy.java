/*
 * Container policy for the RON diagram that never supplies a create command, so creation requests
 * get nothing here.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class RONEditPolicy extends ContainerEditPolicy{

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

}
