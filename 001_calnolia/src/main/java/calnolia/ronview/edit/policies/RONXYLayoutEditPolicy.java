/*
 * Lays out the RON diagram on free XY coordinates. Creation requests for high-level transitions
 * and places become create commands positioned at the request location with an initial label
 * offset. Moving a node becomes a SetHLConstraintCommand with the new location, and moving a node
 * label becomes a MoveLabelCommand that stores the label position relative to its node. Children
 * may be moved but not resized.
 */
package calnolia.ronview.edit.policies;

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
import calnolia.ronview.commands.CreateHLPlaceCommand;
import calnolia.ronview.commands.CreateHLTransitionCommand;
import calnolia.ronview.commands.SetHLConstraintCommand;
import calnolia.ronview.figures.HLPlaceFigure;

import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.RON;

public class RONXYLayoutEditPolicy extends XYLayoutEditPolicy {

	
	/**
	 * Any other requested type yields null, so only HLTransition and HLPlace can be created on the
	 * diagram.
	 */
	protected Command getCreateCommand(CreateRequest request) {
		Object newObjectType = request.getNewObjectType();

		ScalableFreeformRootEditPart rootPart = (ScalableFreeformRootEditPart) getHost().getRoot();
		FreeformViewport  viewPort = (FreeformViewport)rootPart.getFigure();
		viewPort.getClientArea().getLocation();

		Command createCommand = null;
		if (newObjectType == HLTransition.class) {
			CreateHLTransitionCommand create = new CreateHLTransitionCommand();
			create.setHLTransition((HLTransition)request.getNewObject());
			create.setRON((RON)getHost().getModel());
			create.setX(request.getLocation().x );
			create.setY(request.getLocation().y );
			// Label coordinates are offsets from the node, matching how MoveLabelCommand positions
			// are computed below.
			create.setLabelX(0);
			create.setLabelY(43);
			create.setLabel("create a HLTransition");

			createCommand = create;
		}else if (newObjectType == HLPlace.class) {
			CreateHLPlaceCommand create = new CreateHLPlaceCommand();
			create.setRON((RON)getHost().getModel());
			create.setHLPlace((HLPlace)request.getNewObject());
			create.setX(request.getLocation().x );
			create.setY(request.getLocation().y );
			create.setLabelX(0);
			// For places the vertical offset follows the size of a new place figure: getESize() plus 3.
			create.setLabelY(new HLPlaceFigure().getESize()+3);
			create.setLabel("create a HLPlace");
			
			createCommand = create;
		}

		return createCommand;
	}


	/**
	 * No command is offered for delete-dependant requests.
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

	protected Command createChangeConstraintCommand(
			EditPart child, Object constraint) {


		
		// Labels are children of this layout too, so they are checked first, and everything else
		// is cast to HLNode.
		if (child instanceof LabelEditPart){
			MoveLabelCommand moveCommand = new MoveLabelCommand();
			HLNode onNode = (HLNode)((LabelEditPart)child).getCastedModel();
			moveCommand.setNode( onNode);
			// label position is stored relative to its node; with a multi-selection the label keeps its offset
			if (((StructuredSelection)child.getViewer().getSelectionManager().getSelection()).toList().size() <= 1 ){
				// E.g. with the node at (100, 50) and the label dropped at (110, 95), the stored
				// offset is (10, 45).
				moveCommand.setNewPosition(((Rectangle) constraint).getLocation().translate(-onNode.getX(), -onNode.getY()));
			}else{
				moveCommand.setNewPosition(new Point(onNode.getLabelX(), onNode.getLabelY()));
				
			}
			return moveCommand;
		}

		SetHLConstraintCommand locationCommand = new SetHLConstraintCommand();

		locationCommand.setHLNode((HLNode) child.getModel());
		locationCommand.setNewPosition(
				((Rectangle) constraint).getLocation());
		return locationCommand;
	}

}
