/*
 * Supplies the delete command for an arc: the host's model is cast to HLArc and handed to a new
 * DeleteHLArcCommand, which GEF then runs.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.ronview.commands.DeleteHLArcCommand;

import zenronor.HLArc;

public class HLArcEditPolicy extends ConnectionEditPolicy {

	/**
	 * This command implements delete feature
	 */
	protected Command getDeleteCommand(GroupRequest request) {
		DeleteHLArcCommand c = new DeleteHLArcCommand();
		c.setHlArc((HLArc) getHost().getModel());
		return c;
	}

}
