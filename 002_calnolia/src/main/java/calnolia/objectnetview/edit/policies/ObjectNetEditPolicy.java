package calnolia.objectnetview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ContainerEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Objectnet EditPolicy where elements of EPN can be created
 */
public class ObjectNetEditPolicy extends ContainerEditPolicy {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editpolicies.ContainerEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
	 */
	protected Command getCreateCommand(CreateRequest request) {
		// if this feature is needed just return a corresponding create command
		// that takes a X,Y Position to put the created element
		return null;
	}
}
