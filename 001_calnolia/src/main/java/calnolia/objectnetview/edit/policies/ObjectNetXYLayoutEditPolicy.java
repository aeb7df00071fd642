/*
 * Lays out object net nodes and their labels on a freeform XY canvas. Create requests for a
 * transition or place become create commands carrying the drop location, a fixed label offset from
 * the node and the host net as owner. Moving a node gives a SetConstraintCommand with the new
 * absolute location; moving a label gives a MoveLabelCommand whose position is relative to its
 * node. Children are never resizable, and adding children from another container or deleting
 * dependants yields no command.
 */
package calnolia.objectnetview.edit.policies;

import org.eclipse.draw2d.FreeformViewport;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jface.viewers.StructuredSelection;

import calnolia.commands.MoveLabelCommand;
import calnolia.edit.parts.LabelEditPart;
import calnolia.objectnetview.commands.CreateONPlaceCommand;
import calnolia.objectnetview.commands.CreateONTransitionCommand;
import calnolia.objectnetview.commands.SetConstraintCommand;

import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class ObjectNetXYLayoutEditPolicy 
	extends XYLayoutEditPolicy 
{
	/**
	 * A null command means a child dragged in from another container cannot be dropped here.
	 */
	protected Command createAddCommand(final EditPart child, 
										final Object constraint) 
	{
		return null;
	}

	@Override
	protected Command getCreateCommand(final CreateRequest request) {
		final Object newObjectType = request.getNewObjectType();
		
		final ScalableFreeformRootEditPart rootPart = (ScalableFreeformRootEditPart)
		getHost().getRoot();

		final FreeformViewport viewPort = (FreeformViewport) rootPart.getFigure();
		viewPort.getClientArea().getLocation();
		
		Command createCommand = null;
		if (newObjectType == ONTransition.class)	{
			final CreateONTransitionCommand create = 
				new CreateONTransitionCommand();
			create.setONNode((ONTransition) request.getNewObject());
			create.setObjectNet((ObjectNet)getHost().getModel());
			create.setX(request.getLocation().x);
			create.setY(request.getLocation().y);
			// The transition's label starts at offset (0, 28) from the node's location; places use
			// (0, 33).
			create.setLabelX(0);
			create.setLabelY(28);
			create.setLabel("create an ONTransition");
			createCommand = create;
		} 
		else if (newObjectType == ONPlace.class)	{
			final CreateONPlaceCommand create = 
				new CreateONPlaceCommand();
			create.setONNode((ONPlace) request.getNewObject());
			create.setObjectNet((ObjectNet)getHost().getModel());
			create.setX(request.getLocation().x);
			create.setY(request.getLocation().y);
			create.setLabelX(0);
			create.setLabelY(33);
			create.setLabel("create an ONPlace");
			createCommand = create; 
		}
		
		// Null for any other object type, so creating it is refused.
		return createCommand;
	}

	
	protected Command getDeleteDependantCommand(final Request request) {
		return null;
	}

	
	/**
	 * Every child gets a non-resizable policy: nodes and labels can be moved but not resized.
	 */
	protected EditPolicy createChildEditPolicy(final EditPart child) {
		return new NonResizableEditPolicy();
	}

	
	protected Dimension getMinimumSizeFor(final GraphicalEditPart child) {
		return child.getContentPane().getMinimumSize();
	}

	
	protected Command createChangeConstraintCommand(final EditPart child, 
													final Object constraint) 
	{
		// Worked example for a single selected label: node at (100, 50), label dropped at (110,
		// 85) gives a stored offset of (10, 35).
		if (child instanceof LabelEditPart) {
			final MoveLabelCommand moveCommand = 
				new MoveLabelCommand();
			
			// The label's casted model is the node it belongs to, whose location and label offset
			// are read below.
			final ONNode onNode = (ONNode)((LabelEditPart)child).getCastedModel();
			moveCommand.setNode(onNode);
			// a single selected label moves relative to its node; otherwise it keeps its offset
			if (((StructuredSelection)child.getViewer().
					getSelectionManager().getSelection()).toList().size() <= 1)
				moveCommand.setNewPosition(
						((Rectangle)constraint).getLocation().
							translate(-onNode.getX(), -onNode.getY()));
			else
				moveCommand.setNewPosition(
						new Point(onNode.getLabelX(), onNode.getLabelY()));
			
			return moveCommand;
		}
		else {
			final SetConstraintCommand locationCommand = new SetConstraintCommand();
			locationCommand.setOnNode((ONNode)child.getModel());
			// Only the location of the constraint is used; its size is ignored because nodes are
			// not resized.
			locationCommand.setNewPosition(((Rectangle)constraint).getLocation());

			return locationCommand;
		}
	}

}
