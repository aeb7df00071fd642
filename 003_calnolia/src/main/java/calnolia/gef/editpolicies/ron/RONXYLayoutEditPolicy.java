/*
 * Layout policy for the net canvas. Creation requests for the HLTransition or HLPlace types become
 * create commands that carry the new node, the host's RON model and a drop point corrected for
 * viewport scrolling. Moving an existing child becomes a SetConstraintCommand that carries only
 * the new location. Add and delete-dependant requests return null, so GEF treats them as not
 * executable. Every child gets a NonResizableEditPolicy, so no resize handles are offered.
 */
package calnolia.gef.editpolicies.ron;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

import calnolia.gef.commands.ron.CreateHLNodeCommand;
import calnolia.gef.commands.ron.CreateHLPlaceCommand;
import calnolia.gef.commands.ron.CreateHLTransitionCommand;
import calnolia.gef.commands.ron.SetConstraintCommand;

import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.RON;

public class RONXYLayoutEditPolicy extends XYLayoutEditPolicy {

	/**
	 * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#createAddCommand(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	protected Command createAddCommand(EditPart child, Object constraint) {
		// A null command refuses children dragged in from another container.
		return null;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
	 */
	protected Command getCreateCommand(CreateRequest request) {
		Object newObjectType = request.getNewObjectType();
		Command createCommand = null;
		
		// Any other new-object type falls through to a null command, which GEF shows as a
		// disallowed drop.
		if (newObjectType == HLTransition.class || newObjectType == HLPlace.class) {
			CreateHLNodeCommand create;
			if (newObjectType == HLTransition.class) {
				create = new CreateHLTransitionCommand();
				create.setLabel("Create a transition");
			} else {
				create = new CreateHLPlaceCommand();
				create.setLabel("Create a place");
			}
			
			create.setHLNode((HLNode) request.getNewObject());
			// The host's model is cast to RON, so this policy must be installed on the edit part
			// of the net itself.
			create.setRON((RON) getHost().getModel());
			
			// Figure out where in the network we were dropped
			Point p = request.getLocation();
			getHost().getViewer();
			// The cast assumes the viewer's control is a FigureCanvas.
			FigureCanvas canvas = (FigureCanvas) getHost().getViewer().getControl();
			Point delta = canvas.getViewport().getViewLocation();
			// Adding the viewport's view location turns the visible drop point into content
			// coordinates, and the second shift moves it up and left by 10. For example, a drop at
			// (100, 50) with the view scrolled to (0, 200) becomes (100, 250) and then (90, 240).
			p.translate(delta);
			p.translate(-10, -10);
			
			create.setX(p.x);
			create.setY(p.y);
			
			createCommand = create;
		}
		
		return createCommand;
	}
	/**
	 * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getDeleteDependantCommand(org.eclipse.gef.Request)
	 */
	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}
	
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new NonResizableEditPolicy();
	}

	protected Dimension getMinimumSizeFor(GraphicalEditPart child) {
		return child.getContentPane().getMinimumSize();
	}
	
	/**
	 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy#createChangeConstraintCommand(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		SetConstraintCommand locationCommand = new SetConstraintCommand();
		locationCommand.setHLNode((HLNode) child.getModel());
		// Only the constraint rectangle's location is passed on; its width and height are ignored,
		// which fits children that cannot be resized.
		locationCommand.setNewPosition(((Rectangle) constraint).getLocation());
		return locationCommand;
	}
}
