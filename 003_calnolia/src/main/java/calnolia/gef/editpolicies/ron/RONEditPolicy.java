/*
 * Container policy for the RON diagram itself that returns null for every create request, so it
 * contributes no creation command.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * This EditPolicy deals with RON as its own container. Other policies deal with
 * the container policies of RON's children, Places and Transitions.
 */

public class RONEditPolicy extends ContainerEditPolicy {
	/**
	 * Creates a new RONEditPolicy instance.
	 */
	public RONEditPolicy() {
	}

	/**
	 * Creation is not handled by this policy.
	 * 
	 * @param request
	 *            the create request
	 * @return always <code>null</code>
	 */

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

}
