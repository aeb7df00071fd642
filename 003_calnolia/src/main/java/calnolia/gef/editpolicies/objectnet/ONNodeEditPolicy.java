/*
 * Handles mapping connections drawn between object-net nodes as two steps. At the source, an
 * UpdateMappingCommand is created or reused; at the target, it is completed. The same command
 * travels between the two steps as the request's start command. It gains its source at the first
 * step, then its codomain and target at the second, and update is called after each step. Only
 * nodes whose object net is an LHS can start a mapping or glow as its source, and every reconnect
 * request is refused.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.gef.commands.rule.UpdateMappingCommand;
import calnolia.gef.figures.objectnet.NodeFigure;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONNode;

public class ONNodeEditPolicy extends GraphicalNodeEditPolicy {

	protected ONNode getCastedModel(){
		return (ONNode)getHost().getModel();
	}
	
	public EditPartViewer getViewer(){
		return getHost().getRoot().getViewer();
	}
	
	/**
	 * The codomain is the model of the viewer's contents, or null when that model is not a
	 * Codomain.
	 */
	public Codomain getCodomain(){
		Object model = getViewer().getContents().getModel();
		if(model instanceof Codomain)
			return (Codomain)model;
		return null;
	}

	@Override
	public void showSourceFeedback(Request request) {
		if (request instanceof CreateConnectionRequest){
			CreateConnectionRequest createConnectionRequest = (CreateConnectionRequest) request;
			Object requestingObject = createConnectionRequest.getNewObject();

			if(requestingObject instanceof Mapping){
				// A node outside an LHS neither glows nor falls back to the default source
				// feedback.
				if(!(getCastedModel().getObjectNet() instanceof LHS)) return;
				((NodeFigure)getHostFigure()).setGlow(true);
				return;
			}
		}
		super.showSourceFeedback(request);
	}

	@Override
	public void eraseSourceFeedback(Request request) {
		if (request instanceof CreateConnectionRequest){
			CreateConnectionRequest createConnectionRequest = (CreateConnectionRequest) request;
			Object requestingObject = createConnectionRequest.getNewObject();
			if(requestingObject instanceof Mapping){
				if(!(getCastedModel().getObjectNet() instanceof LHS)) return;
				((NodeFigure)getHostFigure()).setGlow(false);
				return;
			}
		}
		super.eraseSourceFeedback(request);
	}

	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		// Any other start command yields null, so a connection of another kind cannot end on this
		// node through this method.
		Command command = request.getStartCommand();
		if(command instanceof UpdateMappingCommand){
			UpdateMappingCommand createMappingCommand = (UpdateMappingCommand) command;
			createMappingCommand.setCodomain(getCodomain());
			createMappingCommand.setTarget(getCastedModel());	
			createMappingCommand.update();
			return command;
		}
		return null;
	}
	

	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		Object requestingObject = request.getNewObject();

		if(requestingObject instanceof Mapping){
			if(!(getCastedModel().getObjectNet() instanceof LHS)) return null;
			UpdateMappingCommand command = (UpdateMappingCommand)request.getStartCommand();
			// A start command already on the request is reused, which keeps its mapping; only the
			// source is set anew.
			if(command == null){
				command = new UpdateMappingCommand();
				command.setMapping((Mapping)requestingObject);
			}
			command.setSource(getCastedModel());
			command.update();
			request.setStartCommand(command);
			return command;
		}
		return null;
	}

	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}
}
