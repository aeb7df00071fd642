/*
 * Handles creating and moving nodes on the free-form diagram. Create requests for HLPlace or
 * HLTransition become commands that put the requested object into the host's RON model at the
 * request location. Moves become SetConstraintCommands that store the node's new position.
 * Children get a non-resizable policy, and adding children from elsewhere or deleting constraints
 * yields no command.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

import calnolia.gef.commands.ron.CreateHLPlaceCommand;
import calnolia.gef.commands.ron.CreateHLTransitionCommand;
import calnolia.gef.commands.ron.SetConstraintCommand;

import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.RON;

public class RONViewXYLayoutEditPolicy extends XYLayoutEditPolicy {
	
	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		// The type is compared by class identity, so any other type, subclasses included, falls
		// through and null is returned.
		Object newObjectType = request.getNewObjectType();		
		Command createCommand = null;
		if (newObjectType == HLPlace.class) {
			CreateHLPlaceCommand create = new CreateHLPlaceCommand(
					(RON) getHost().getModel(), (HLPlace) request.getNewObject());
			// Only the x and y of the request location are passed, as they are, and the request
			// size is ignored; a drop at (40, 25) gives setX(40) and setY(25).
			create.setX(request.getLocation().x);
			create.setY(request.getLocation().y);
			create.setLabel("create a HLPlace");
			createCommand = create;
		}
		else if (newObjectType == HLTransition.class) {
			CreateHLTransitionCommand create = new CreateHLTransitionCommand(
					(RON) getHost().getModel(),
					(HLTransition) request.getNewObject());
			create.setX(request.getLocation().x);
			create.setY(request.getLocation().y);
			create.setLabel("create a HLTransition");
			createCommand = create;		
		}
		return createCommand;
	}

	/**
	 * No command is needed to delete the child's drawing constraint.
	 */
	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}
	
	/**
	 * Returned editpolicy disallows resizing of the child.
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new NonResizableEditPolicy();
	}	
	
	/**
	 * Returns the minimum size for the given child EditPart.
	 * @param child the child being resized
	 * @return the minimum Dimension the EditPart.
	 */
	protected Dimension getMinimumSizeFor(GraphicalEditPart child) {
		// The minimum comes from the child's content pane, not from its figure.
		return child.getContentPane().getMinimumSize();		
	}
		
	/**
	 * Only the location of the constraint rectangle is kept, because children cannot be resized;
	 * the cast assumes every child's model is an HLNode.
	 */
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		// Create a location command and return it
		// Change the EditPart's location to the location received in the request
		// The model uses the SetConstraintCommand
        SetConstraintCommand locationCommand = new SetConstraintCommand();
        // Call setHLNode() and set the EditPart's node
        locationCommand.setHLNode((HLNode) child.getModel());
        // Call setNewPosition() and set the constraint
        locationCommand.setNewPosition(((Rectangle) constraint).getLocation());
        // Return the command
        return locationCommand;
	}
}
