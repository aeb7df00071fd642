/*
 * Supplies the delete command for an arc: the host's HLArc model is passed to a
 * DeleteHLArcCommand.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.ronview.commands.DeleteHLArcCommand;

import zenronor.HLArc;

/**
 * EditPolicy zum Löschen von Verbindungen.
 * 
 */
public class HLArcEditPolicy extends ConnectionEditPolicy {

	/**
	 * Erzeugt Command, um eine Verbindung zu löschen
	 * 
	 * @return Generiertes Command, um eine Verbindung zu löschen
	 */
    protected Command getDeleteCommand (GroupRequest request) {
    	// The command deletes the arc that the host connection part shows; the request's group of
    	// parts is not read.
    	DeleteHLArcCommand c = new DeleteHLArcCommand();
    	c.setHLArc((HLArc)getHost().getModel());
        return c;
    }
}
