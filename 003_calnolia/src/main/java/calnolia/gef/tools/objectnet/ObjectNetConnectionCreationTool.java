/*
 * Connection tool that opens direct editing on a new arc right after a place-to-transition or
 * transition-to-place connect command runs. The arc's edit part is looked up in the viewer's
 * registry by the arc model object.
 */
package calnolia.gef.tools.objectnet;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

import calnolia.gef.commands.objectnet.ConnectPlaceTransitionCommand;
import calnolia.gef.commands.objectnet.ConnectTransitionPlaceCommand;
import calnolia.gef.editparts.objectnet.ONArcEditPart;

import zenronor.ONArc;

public class ObjectNetConnectionCreationTool extends ConnectionCreationTool {

	public ObjectNetConnectionCreationTool() {
	}

	public ObjectNetConnectionCreationTool(CreationFactory factory) {
		super(factory);
	}
	
	@Override
	protected void executeCurrentCommand() {
		// The command is read before the superclass runs it, because GEF's AbstractTool clears the
		// current command after executing it.
		Command command = getCurrentCommand();

		super.executeCurrentCommand();

		if (command instanceof ConnectPlaceTransitionCommand || command instanceof ConnectTransitionPlaceCommand ) {
			ONArc arc;
			if(command instanceof ConnectPlaceTransitionCommand)
				arc = ((ConnectPlaceTransitionCommand) command).getArc();
			else
				arc = ((ConnectTransitionPlaceCommand) command).getArc();
			Map reg = getCurrentViewer().getEditPartRegistry();

			// This lookup only works because running the command created and registered the arc's
			// edit part.
			ONArcEditPart editPart = (ONArcEditPart) reg.get(arc);

			// "direct edit" is GEF's REQ_DIRECT_EDIT value, so the part starts its in-place
			// editor.
			Request request = new Request("direct edit");
			editPart.performRequest(request);
		}
	}
}
