/*
 * Container policy whose create hook always returns null, so it adds no command to any create
 * request.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class RONViewEditPolicy extends ContainerEditPolicy {
	
	@Override	
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

}
