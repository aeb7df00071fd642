/*
 * Governs what may be dropped into a high-level place: a token dragged in from elsewhere is added
 * only when its kind matches the place type, while moving tokens inside the place and creating new
 * children there yield no command.
 */
package calnolia.ronview.edit.policies;

import java.util.List;
import java.util.Vector;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

import calnolia.commands.AddHLTokenCommand;

import zenronor.HLPlace;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

public class HLPlaceXYLayoutEditPolicy extends XYLayoutEditPolicy {

	
   
	/**
	 * Returns null for anything that is not a Token, or whose kind does not fit the place type;
	 * e.g. a Rule dropped on a type 0 place falls through to null.
	 */
	protected Command createAddCommand(EditPart child, Object constraint) {
		List<Token> tokens = new Vector<Token>();
		if (!(child.getModel() instanceof Token))
			return null;
		Token ch = (Token) child.getModel();
		HLPlace pl = (HLPlace)getHost().getModel();
		
		// place type 0 accepts object nets, place type 1 accepts rules
		switch (pl.getType().getValue()){
		case 0:
			if (ch instanceof ObjectNet){
				tokens.add(ch);
				return new AddHLTokenCommand((HLPlace) getHost().getModel(), tokens);
			}
			break;
		case 1:
			if (ch instanceof Rule){
				tokens.add(ch);
				return new AddHLTokenCommand((HLPlace) getHost().getModel(), tokens);
			}
			break;
		}
		
		return null;
	}

	
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new NonResizableEditPolicy();
	}

	
	protected Command createChangeConstraintCommand(
			EditPart child, Object constraint) {
		return null;
	}

	
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

}
