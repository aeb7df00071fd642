/*
 * Node creation tool that, once its create command has run, finds the new node's edit part in the
 * viewer's registry and sends it a direct-edit request.
 */
package calnolia.gef.tools.objectnet;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;

import calnolia.gef.commands.objectnet.CreateNodeCommand;
import calnolia.gef.editparts.objectnet.ONNodeEditPart;

import zenronor.ONNode;

public class ObjectNetCreationTool extends CreationTool {
	public ObjectNetCreationTool() {
		super();
	}

	public ObjectNetCreationTool(CreationFactory factory) {
		super(factory);
	}

	@Override
	protected void executeCurrentCommand() {

		// This is captured before the superclass executes it, since the superclass resets the
		// current command afterwards.
		Command command = getCurrentCommand();
		
		super.executeCurrentCommand();

		// Only node creation starts editing; any other command, or none, skips it.
		if (command instanceof CreateNodeCommand) {
			ONNode node = ((CreateNodeCommand)command).getONNode();
			Map reg = getCurrentViewer().getEditPartRegistry();

			ONNodeEditPart editPart = (ONNodeEditPart) reg.get(node);

			Request request = new Request("direct edit");
			editPart.performRequest(request);
		}
	}
}
