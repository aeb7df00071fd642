package calnolia.ronview.commands;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

import calnolia.commands.DeleteTokenCommand;
import calnolia.ronview.model.ZenroNorUtil;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

/**
 * Fires a standard HL transition: the selected object nets of the source net places are merged
 * into one, which moves to the first target net place and is copied to the others; the selected
 * rule of the source rule place moves to the first target rule place and is copied to the others.
 * A token with no target place of its type is deleted.
 */
public class FireStandardHLTransitionCommand extends Command {

	private HLTransition transition;

	/** the steps, built on the first execution from the tokens selected then */
	private CompoundCommand steps;

	public FireStandardHLTransitionCommand() {
		super("Fire HLTransition");
	}

	@Override
	public void execute() {
		List<ObjectNet> objectNets = new ArrayList<ObjectNet>();
		Rule rule = null;
		for (Object obj : transition.getIncoming()) {
			HLPlace place = (HLPlace) ((HLArc) obj).getSource();
			Collection<Token> selected = ZenroNorUtil.getSelectedTokens(place);
			if (selected.isEmpty()) {
				continue;
			}
			Token token = selected.iterator().next();
			if (place.getType() == HLPlaceType.RULE_LITERAL) {
				rule = (Rule) token;
			} else {
				objectNets.add((ObjectNet) token);
			}
		}

		steps = new CompoundCommand();
		if (objectNets.size() > 1) {
			MergeObjectNetsCommand mergeCommand = new MergeObjectNetsCommand();
			mergeCommand.setObjNets(objectNets);
			steps.add(mergeCommand);
		}
		if (!objectNets.isEmpty()) {
			addMoveSteps(steps, objectNets.get(0), ZenroNorUtil.getTargetNetPlaces(transition));
		}
		if (rule != null) {
			addMoveSteps(steps, rule, ZenroNorUtil.getTargetRulePlaces(transition));
		}
		steps.execute();
	}

	/**
	 * Moves the token to the first of the places and copies it to the others, or deletes it when
	 * there is no place.
	 */
	static void addMoveSteps(CompoundCommand steps, Token token, Collection<HLPlace> places) {
		if (places.isEmpty()) {
			steps.add(new DeleteTokenCommand(token));
			return;
		}
		boolean first = true;
		for (HLPlace place : places) {
			if (first) {
				MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
				moveCommand.setToken(token);
				moveCommand.setNewHLPlace(place);
				steps.add(moveCommand);
				first = false;
			} else {
				CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
				copyCommand.setToken(token);
				copyCommand.setNewHLPlace(place);
				steps.add(copyCommand);
			}
		}
	}

	@Override
	public void undo() {
		steps.undo();
	}

	@Override
	public void redo() {
		steps.redo();
	}

	public void setTransition(HLTransition transition) {
		this.transition = transition;
	}
}
