/*
 * Arranges a high-level place's tokens in flow order. A token part dropped in from elsewhere
 * becomes a MoveMultipleTokenCommand with a one-element list and this place as destination.
 * Reordering inside the place uses ChangeTokenOrderCommand. A create request for Token builds a
 * new token whose kind depends on the place's type. Children get a plain non-resizable policy.
 */
package calnolia.gef.editpolicies.ron;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.FlowLayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

import calnolia.gef.commands.objectnet.ChangeTokenOrderCommand;
import calnolia.commands.CreateHLTokenCommand;
import calnolia.gef.commands.ron.MoveMultipleTokenCommand;
import calnolia.gef.editparts.ron.HLPlaceEditPart;
import calnolia.gef.editparts.ron.SimpleTokenEditPart;
import calnolia.model.ZenroNorManager;
import dorsazo.RuleIDManager;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

public class HLPlaceFlowLayoutEditPolicy extends FlowLayoutEditPolicy {

	@Override
	protected Command createAddCommand(EditPart edit, EditPart after) {
		// Only SimpleTokenEditPart children can be added. Any other part gets null, which refuses
		// the drop.
		if (edit instanceof SimpleTokenEditPart) {
			List _tokenList = new LinkedList();
			_tokenList.add(edit.getModel());
			return new MoveMultipleTokenCommand(_tokenList, getCastedModel());
		} else {
			return null;
		}
	}

	public HLPlace getCastedModel() {
		return (HLPlace) getHost().getModel();
	}

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return new NonResizableEditPolicy();
	}

	@Override
	protected Command createMoveChildCommand(EditPart child, EditPart after) {
		// The host must be an HLPlaceEditPart and the moved child a SimpleTokenEditPart, or the
		// casts throw.
		return new ChangeTokenOrderCommand((HLPlaceEditPart) getHost(), (SimpleTokenEditPart) child,
				(SimpleTokenEditPart) after);
	}

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		Object newObjectType = request.getNewObjectType();
		Command createCommand = null;

		// Other object types leave the command null, so only tokens can be created inside a place.
		if (newObjectType == Token.class) {

			CreateHLTokenCommand create;
			// A place of type NET_LITERAL gets an ObjectNet token named "neu". Every other type
			// gets a Rule. The rule's LHS and RHS are created and named "lhs" and "rhs" before the
			// command is built, so both sides exist when it runs.
			if (((Object) getCastedModel().getType()).equals(HLPlaceType.NET_LITERAL)) {
				ObjectNet newToken = ZenroNorManager.getFactory().createObjectNet();
				newToken.setName("neu");
				create = new CreateHLTokenCommand(getCastedModel(), newToken);

			} else {
				Rule newToken = ZenroNorManager.getFactory().createRule();
				newToken.setLhs(ZenroNorManager.getFactory().createLHS());
				newToken.setRhs(ZenroNorManager.getFactory().createRHS());
				newToken.getLhs().setName("lhs");
				newToken.getRhs().setName("rhs");
				// a rule token is created only with a rule ID
				create = new CreateHLTokenCommand(getCastedModel(), newToken, RuleIDManager.getNextID());

			}
			create.setLabel("Create a token");
			// The command's name is also set to "neu", whichever kind of token was made.
			create.setName("neu");
			createCommand = create;
		}
		return createCommand;

	}

}
