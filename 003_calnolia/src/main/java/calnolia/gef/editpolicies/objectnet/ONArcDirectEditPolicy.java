/*
 * Turns the text typed into an arc's label editor into a SetArcWeightCommand for the host's ONArc,
 * or into no command at all.
 */
package calnolia.gef.editpolicies.objectnet;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

import calnolia.gef.commands.objectnet.SetArcWeightCommand;
import calnolia.gef.editparts.objectnet.ONArcEditPart;

import zenronor.ONArc;

public class ONArcDirectEditPolicy extends DirectEditPolicy {
	
	/**
	 * Creates a command for updating the weight of an arc
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#getDirectEditCommand(org.eclipse.gef.requests.DirectEditRequest)
	 */
	@Override
	protected Command getDirectEditCommand(DirectEditRequest edit) {
		// The value must parse as a non-negative int. "3" yields a command setting weight 3, and
		// "-1" yields null. Text such as "abc", a null value, or any other exception inside the
		// block is caught and also yields null, so no change runs.
		String labelText = (String) edit.getCellEditor().getValue();
		ONArcEditPart label = (ONArcEditPart) getHost();
		try{
			int value = Integer.parseInt(labelText);
			if(value < 0) return null;
			SetArcWeightCommand command = new SetArcWeightCommand((ONArc) label.getModel(),
					Integer.parseInt(labelText));
			return command;
		}catch(Exception e){
			return null;
		}
	}

	/**
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#showCurrentEditValue(org.eclipse.gef.requests.DirectEditRequest)
	 */
	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		
	}
}
