/*
 * Container policy for an object net that returns null for create requests, so it contributes no
 * creation command.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class ObjectNetEditPolicy extends ContainerEditPolicy {

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}


}
