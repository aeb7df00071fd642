/*
 * Answers delete requests on an arc's connection edit part by building a DeleteONArcCommand for
 * the arc behind that part.
 */
package calnolia.objectnetview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.objectnetview.commands.DeleteONArcCommand;

import zenronor.ONArc;

/**
 * Edit policy for connection in ObjectNet, EditPolicy for a Connection
 */
public class ONArcEditPolicy extends ConnectionEditPolicy {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editpolicies.ConnectionEditPolicy#getDeleteCommand(org.eclipse.gef.requests.GroupRequest)
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteONArcCommand c = new DeleteONArcCommand();
		// The host model is cast to ONArc, so the host must be an arc's edit part.
		c.setONArc((ONArc) getHost().getModel());
		return c;
	}
}
