package calnolia.objectnetview;

import java.util.Map;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;

import calnolia.edit.parts.LabelEditPart;
import calnolia.objectnetview.commands.CreateONPlaceCommand;
import calnolia.objectnetview.commands.CreateONTransitionCommand;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;

import zenronor.ONPlace;
import zenronor.ONTransition;

/**
 * Tool for creating new model objects; starts direct editing
 * of the label of a newly created node.
 * 
 *
 */
public class ObjectNetCreationTool extends CreationTool {
	
	/**
	 * Default constructor.
	 */
	public ObjectNetCreationTool() {
	}

	/**
	 * Construct a new Tool with the given factory. The factory is used
	 * to create new model objects.
	 * @param factory used to create new model objects.
	 */
	public ObjectNetCreationTool(CreationFactory factory){
		super(factory);
	}

	/**
	 * Executes the current command and begins direct editing
	 */
	@Override
	protected void executeCurrentCommand() {
		Command command = getCurrentCommand();
		super.executeCurrentCommand();
		
		if (command instanceof CreateONTransitionCommand) {
			//Wenn ein ONTransition() erstellt wurde, so muss auch ein direct edit auf das label
			//eines ONTransitions ausgeführt werden.
			//Hier wird das LabelEditPart der ONTransition geholt
			ONTransition transition = (ONTransition)((CreateONTransitionCommand)command).getONNode();
			final EditPartViewer viewer = getCurrentViewer();
			final Map registry = viewer.getEditPartRegistry();
			ONTransitionEditPart editPart = (ONTransitionEditPart)registry.get(transition);
			final LabelEditPart labelEditPart = editPart.getLabelEditPart();
			labelEditPart.getCastedModel().setName("");
			final Request request = new Request(RequestConstants.REQ_DIRECT_EDIT);
			labelEditPart.performRequest(request);
		} else if (command instanceof CreateONPlaceCommand) {
			ONPlace place = (ONPlace)((CreateONPlaceCommand)command).getONNode();
			final EditPartViewer viewer = getCurrentViewer();
			final Map registry = viewer.getEditPartRegistry();
			ONPlaceEditPart editPart = (ONPlaceEditPart)registry.get(place);
			final LabelEditPart labelEditPart = editPart.getLabelEditPart();
			labelEditPart.getCastedModel().setName("");
			final Request request = new Request(RequestConstants.REQ_DIRECT_EDIT);
			labelEditPart.performRequest(request);
		}		
	}
	
}
