/*
 * Lets a high-level place take tokens dragged in from elsewhere. An add request that is a
 * ChangeBoundsRequest becomes one MoveMultipleTokenCommand holding the models of all dragged
 * parts, with this place as destination. Child policies, create requests and moves within the
 * place all return null.
 */
package calnolia.gef.editpolicies.ron;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

import calnolia.gef.commands.ron.MoveMultipleTokenCommand;

import zenronor.HLPlace;

public class HLPlaceLayoutEditPolicy extends LayoutEditPolicy {

	@Override
	protected Command getAddCommand(Request request) {
		if (request instanceof ChangeBoundsRequest) {
			ChangeBoundsRequest cbr = (ChangeBoundsRequest) request;
			List _tokenList = new LinkedList();
			// Every dragged part's model is collected without a type check. An empty selection
			// gives an empty list, and the command is still created.
			for (Object editPart : cbr.getEditParts()) {
				_tokenList.add(((EditPart) editPart).getModel());
			}
			return new MoveMultipleTokenCommand(_tokenList, getCastedModel());
		} else {
			return super.getAddCommand(request);
		}
	}

	public HLPlace getCastedModel() {
		return (HLPlace) getHost().getModel();
	}

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return null;
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

	@Override
	protected Command getMoveChildrenCommand(Request request) {
		return null;
	}

}
