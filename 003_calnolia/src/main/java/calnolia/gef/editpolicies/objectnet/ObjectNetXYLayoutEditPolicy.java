/*
 * Places an object net's places and transitions at free x/y positions. Create requests for
 * ONTransition or ONPlace build a labelled CreateNodeCommand at the pointer, converted to diagram
 * coordinates. A move becomes a SetConstraintCommand that keeps only the new top-left corner. Each
 * child gets a non-resizable selection policy, and for places and transitions its drag feedback is
 * a ghost copy of the node's figure. Add and delete-dependant requests produce no command.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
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

import calnolia.gef.commands.objectnet.CreateNodeCommand;
import calnolia.gef.commands.objectnet.CreatePlaceCommand;
import calnolia.gef.commands.objectnet.CreateTransitionCommand;
import calnolia.gef.commands.objectnet.SetConstraintCommand;
import calnolia.gef.editparts.objectnet.ONPlaceEditPart;
import calnolia.gef.editparts.objectnet.ONTransitionEditPart;
import calnolia.gef.figures.objectnet.PlaceFigure;
import calnolia.gef.figures.objectnet.PlaceGhostFigure;
import calnolia.gef.figures.objectnet.TransitionFigure;
import calnolia.gef.figures.objectnet.TransitionGhostFigure;

import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class ObjectNetXYLayoutEditPolicy extends XYLayoutEditPolicy {
	/**
	 * Drag feedback for a place is a PlaceGhostFigure built from the host's figure. The host
	 * figure must be a PlaceFigure, or the cast fails.
	 */
	class PlaceFigureResizableEditPolicy extends NonResizableEditPolicy {

		@Override
		protected IFigure createDragSourceFeedbackFigure() {
			PlaceFigure hostFigure = (PlaceFigure) getHostFigure();
			PlaceGhostFigure ghostFigure = new PlaceGhostFigure(hostFigure);
			// Adding the ghost to the feedback layer lets the inherited drag handling move it
			// while dragging and remove it with the other feedback.
			addFeedback(ghostFigure);
			return ghostFigure;
		}
	}

	/**
	 * This is the transition version of the ghost feedback, and its host figure must be a
	 * TransitionFigure.
	 */
	class TransitionFigureResizableEditPolicy extends NonResizableEditPolicy {

		@Override
		protected IFigure createDragSourceFeedbackFigure() {
			TransitionFigure hostFigure = (TransitionFigure) getHostFigure();
			TransitionGhostFigure ghostFigure = new TransitionGhostFigure(hostFigure);
			addFeedback(ghostFigure);
			return ghostFigure;
		}
	}

	/**
	 * Not used
	 * 
	 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy#createAddCommand(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}

	/**
	 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
	 */
	protected Command getCreateCommand(CreateRequest request) {
		Object newObjectType = request.getNewObjectType();
		Command createCommand = null;
		// Any other object type leaves createCommand null, which disables the create gesture for
		// that tool.
		if (newObjectType == ONTransition.class || newObjectType == ONPlace.class) {

			CreateNodeCommand create;
			if (newObjectType == ONTransition.class) {
				create = new CreateTransitionCommand();
				create.setLabel("Create a transition");
			} else {
				create = new CreatePlaceCommand();
				create.setLabel("Create a place");
			}

			create.setONNode((ONNode) request.getNewObject());
			// The host's model must be the ObjectNet that receives the new node.
			create.setObjectNet((ObjectNet) getHost().getModel());
			// tweaking offset for better location
			Point p = request.getLocation();
			// The request location is relative to the visible control. Adding the viewport's view
			// location converts it to diagram coordinates when the canvas is scrolled, and the
			// node is then shifted 10 pixels up and left. For example, a drop at (50, 40) while
			// scrolled to (100, 0) gives x = 140 and y = 30. The viewer's control must be a
			// FigureCanvas.
			FigureCanvas canvas = (FigureCanvas) getHost().getViewer().getControl();
			Point delta = canvas.getViewport().getViewLocation();
			p.translate(delta);
			p.translate(-10, -10);
			create.setX(p.x);
			create.setY(p.y);
			createCommand = create;
		}
		return createCommand;
	}

	/**
	 * Not used
	 * 
	 * @see org.eclipse.gef.editpolicies.XYLayoutEditPolicy#getDeleteDependantCommand(org.eclipse.gef.Request)
	 */
	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}

	protected EditPolicy createChildEditPolicy(EditPart child) {
		// Places and transitions get ghost-figure drag feedback. Any other child gets a plain
		// non-resizable policy with the default feedback.
		if (child instanceof ONPlaceEditPart)
			return new PlaceFigureResizableEditPolicy();
		else if (child instanceof ONTransitionEditPart)
			return new TransitionFigureResizableEditPolicy();
		else
			return new NonResizableEditPolicy();
	}

	protected Dimension getMinimumSizeFor(GraphicalEditPart child) {
		// The minimum size comes from the child's content pane, not from its outer figure.
		return child.getContentPane().getMinimumSize();
	}

	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		// Only the location of the constraint rectangle is passed on. Width and height are
		// dropped, which matches children that cannot be resized.
		SetConstraintCommand locationCommand = new SetConstraintCommand();
		locationCommand.setONNode((ONNode) child.getModel());
		locationCommand.setNewPosition(((Rectangle) constraint).getLocation());
		return locationCommand;
	}

}
