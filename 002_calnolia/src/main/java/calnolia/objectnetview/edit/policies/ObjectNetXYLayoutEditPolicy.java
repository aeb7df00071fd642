/*
 * Layout policy for the net diagram: creation requests become place or transition create commands
 * placed at the drop point, and moving a child becomes a SetConstraintCommand carrying only its
 * new location. Adding children from elsewhere and dependant deletes get null commands, and
 * children get non-resizable selection.
 */
package calnolia.objectnetview.edit.policies;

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

import calnolia.objectnetview.commands.CreateONPlaceCommand;
import calnolia.objectnetview.commands.CreateONTransitionCommand;
import calnolia.objectnetview.commands.SetConstraintCommand;

import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * Layouteditpolicy used in the ONEditPart
 */
public class ObjectNetXYLayoutEditPolicy extends XYLayoutEditPolicy {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#createAddCommand(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	protected Command createAddCommand(EditPart child, Object constraint) {
		// A null add command refuses children dragged in from another container.
		return null;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
	 */
	protected Command getCreateCommand(CreateRequest request) {
		// Compared by identity, so only a type of exactly ONPlace.class or ONTransition.class gets
		// a command; any other type returns null.
		Object newObjectType = request.getNewObjectType();
		Command createCommand = null;
		if(newObjectType == ONPlace.class){
			CreateONPlaceCommand create = new CreateONPlaceCommand();
			create.setONPlace((ONPlace) request.getNewObject());
			// The host's model must be the ObjectNet; x and y come straight from the request's
			// location with no translation.
			create.setObjectNet((ObjectNet) getHost().getModel());
			create.setX(request.getLocation().x);
			create.setY(request.getLocation().y);
			create.setLabel("create a ONPlace");
			createCommand = create;
		}
		else if(newObjectType == ONTransition.class){
			CreateONTransitionCommand create = new CreateONTransitionCommand();
			create.setServer((ONTransition) request.getNewObject());
			create.setObjectNet((ObjectNet) getHost().getModel());
			create.setX(request.getLocation().x);
			create.setY(request.getLocation().y);
			create.setLabel("create a ONTransition");
			createCommand = create;
		}
		return createCommand;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getDeleteDependantCommand(org.eclipse.gef.Request)
	 */
	protected Command getDeleteDependantCommand(Request request) {
		// A null here means deleting a child adds no further command from this layout.
		return null;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy#createChildEditPolicy(org.eclipse.gef.EditPart)
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {
		// Children get move-only handles, so a selected node can be dragged but not resized.
		return new NonResizableEditPolicy();
	}

	/**
	 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy#getMinimumSizeFor(org.eclipse.gef.GraphicalEditPart)
	 */
	protected Dimension getMinimumSizeFor(GraphicalEditPart child) {
		return child.getContentPane().getMinimumSize();
	}

	/**
	 * creates a SetConstraintCommand so a node's position can be adjusted
	 */
	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {
		SetConstraintCommand locationCommand = new SetConstraintCommand();
		locationCommand.setOnNode((ONNode) child.getModel());
		// Only the rectangle's location is kept; width and height are dropped, matching the
		// non-resizable child policy and the -1,-1 size ONPlaceEditPart sets when laying out.
		locationCommand.setNewPosition(((Rectangle) constraint).getLocation());
		return locationCommand;
	}
}
