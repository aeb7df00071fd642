/*
 * For object-net node parts, builds a DeleteNodeCommand when the node is deleted and highlights
 * the node's figure while it is the target of a request.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.gef.commands.objectnet.DeleteNodeCommand;
import calnolia.gef.editparts.objectnet.ONNodeEditPart;
import calnolia.gef.figures.objectnet.NodeFigure;

import zenronor.ONNode;

public class ONNodeComponentEditPolicy extends ComponentEditPolicy {

	/*
	 * @see org.eclipse.gef.editpolicies.ComponentEditPolicy#createDeleteCommand(org.eclipse.gef.requests.GroupRequest)
	 */
	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// GEF's ComponentEditPolicy routes delete requests to this method, so the host's model
		// must be an ONNode.
		return new DeleteNodeCommand((ONNode)getHost().getModel());

	}
	@Override
	public void showTargetFeedback(Request request) {
		// The host must be an ONNodeEditPart whose figure is a NodeFigure. The highlight set here
		// is cleared again in eraseTargetFeedback.
		getHostFigure().setHighlight(true);
	}
	
	@Override
	public void eraseTargetFeedback(Request request) {
		getHostFigure().setHighlight(false);		
	}
	
	public NodeFigure getHostFigure(){
		return (NodeFigure)((ONNodeEditPart) getHost()).getFigure();
	}
	
}
