/*
 * Gives a connection whose model is an ONArc a DeleteArcCommand when the connection is deleted.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.gef.commands.objectnet.DeleteArcCommand;

import zenronor.ONArc;

public class ONArcEditPolicy extends ConnectionEditPolicy {

	@Override
	protected Command getDeleteCommand(GroupRequest request) {
		return new DeleteArcCommand((ONArc) getHost().getModel());
	}
}
