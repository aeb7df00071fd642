/*
 * Lets the user apply a rule to object nets through a match dialog, for a selected high-level
 * transition whose kind value is 1. calculateEnabled admits only such a transition when it can
 * fire and is valid. run then merges the object-net tokens of the transition's source places into
 * one new net and takes the rule from the first incoming rule place. It shows both in a
 * MatchDialog and turns the user's choice into one CompoundCommand on the editor's command stack,
 * so a single undo reverts the whole firing.
 */
package calnolia.gef.actions.ron;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ronview.commands.CopyHLTokenCommand;
import calnolia.gef.commands.ron.RemoveTokenFromHLPlaceCommand;
import calnolia.gef.commands.rule.ApplyRuleCommand;
import calnolia.gef.editparts.ron.HLTransitionEditPart;
import calnolia.model.HLTransitionUtil;
import calnolia.model.ObjectNetUtil;
import calnolia.model.ZenroNorManager;
import calnolia.dialogs.match.AbstractMatchDialog;
import calnolia.ui.dialog.MatchDialog;

import zenronor.Codomain;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.Rule;

public class ApplyRuleDialogAction extends SelectionAction {

	public static final String ID = "calnolia.dialogs.match.ApplyRuleDialogAction";

	public static final String NAME = "Match Dialog";

	public ApplyRuleDialogAction(IWorkbenchPart part) {

		super(part);
		System.out.println("ApplyRuleAction.ApplyRuleAction() " + ID);
		setId(ID);
		setText(NAME);

	}

	@Override
	public void run() {
		
		// Only the first selected object is used; calculateEnabled has already checked that it is
		// an HLTransitionEditPart.
		HLTransitionEditPart transitionEditpart = (HLTransitionEditPart) getSelectedObjects().get(0);
		HLTransition transition = transitionEditpart.getCastedModel();
		
		List<ObjectNet> tokens = HLTransitionUtil.collectSourceNetTokens(transition);
		// A fresh, empty net receives the union, so the dialog matches against every source net
		// together rather than against one of them.
		ObjectNet unionObjectNet = ZenroNorManager.getFactory().createObjectNet();
		ObjectNetUtil.unionIntoObjectNet(tokens, unionObjectNet);
		
		List<HLPlace> incomingRulePlaces = HLTransitionUtil.getIncomingRulePlaces(transition);
		// Takes the first token of the first incoming rule place only; further rule places or rule
		// tokens are ignored here.
		Rule ruleToApply = (Rule) incomingRulePlaces.get(0).getTokens().get(0);
		
		// build list of rules for framework
		ArrayList<Rule> rules = new ArrayList<Rule>();
		// The dialog takes parallel lists; here each holds exactly one entry.
		ArrayList<ObjectNet> objectNets = new ArrayList<ObjectNet>();
		
		rules.add(ruleToApply);
		objectNets.add(unionObjectNet);

		// open the matchDialog
		AbstractMatchDialog dialog = new MatchDialog(rules, objectNets);
		dialog.open();

		// abort on canceled
		if(dialog.isCanceled())
			return;

		// retrieve propter information from the dialog (which has used framework)
		Rule rule  = dialog.getCurrentRule();
		// The codomain and rule come from the dialog, so the commands below act on the user's
		// choice and not on the local ruleToApply or unionObjectNet.
		Codomain objectNet = dialog.getObjectNetCopy();
		@SuppressWarnings("unused")
		HLPlace hlPlace = dialog.getHLPlace();
		HashMap<ONNode, ONNode> match = dialog.getMatchToApply();

		// perform actual change
		CompoundCommand compoundCommand = new CompoundCommand();
		
		// apply rule to objectnet
		ApplyRuleCommand applyRuleCommand = new ApplyRuleCommand(objectNet, rule, match);
		// CompoundCommand executes its children in the order they are added, so the rule is
		// applied before the tokens are copied and removed.
		compoundCommand.add(applyRuleCommand);
		
		// copy rule into the outgoing rule places
		List<HLPlace> outgoingRulePlaces = 	HLTransitionUtil.getOutgoingRulePlaces(transition);
		// With no outgoing rule places, no rule copies are added and the rule is only removed
		// below.
		for(HLPlace place : outgoingRulePlaces) {
			CopyHLTokenCommand copy = new CopyHLTokenCommand();
			copy.setToken(rule);
			copy.setNewHLPlace(place);
			compoundCommand.add(copy);
		}
		
		// delete the rule from this place
		compoundCommand.add(new RemoveTokenFromHLPlaceCommand(rule));
		
		// move objectnet to outgoing places, if any
		List<HLPlace> outgoingNetPlaces = HLTransitionUtil.getOutgoingNetPlaces(transition);
		// Each outgoing net place gets its own copy command holding the same objectNet reference.
		for(HLPlace place : outgoingNetPlaces) {
			CopyHLTokenCommand copy = new CopyHLTokenCommand();
			copy.setToken(objectNet);
			copy.setNewHLPlace(place);
			compoundCommand.add(copy);
		}
		
		// delete token from source places
		for(ObjectNet t : tokens) {
			// Every original source token is removed, including those that were merged into the
			// union net.
			compoundCommand.add(new  RemoveTokenFromHLPlaceCommand(t));
		}

		// Going through the command stack makes the compound change undoable and marks the editor
		// dirty.
		getCommandStack().execute(compoundCommand);
		
	}


	@Override
	protected boolean calculateEnabled() {

		// Guards the get(0) below against an empty selection.
		if (getSelection()==null || getSelection().isEmpty()) {
			return false;
		}

		if(getSelectedObjects().get(0) instanceof HLTransitionEditPart) {

			HLTransitionEditPart transitionEditpart = (HLTransitionEditPart) getSelectedObjects().get(0);
			HLTransition t = transitionEditpart.getCastedModel();

			// kind value 1: rule transition
			if (t.getKind().getValue()==1 && HLTransitionUtil.canFire(t) && HLTransitionUtil.isValid(t))
				return true;
		}

		return false;
	}

}
