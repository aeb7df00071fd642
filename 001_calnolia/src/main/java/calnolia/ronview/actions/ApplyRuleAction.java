/*
 * Collects object nets and rules from the HL places of the selected RON, lets the user pick a
 * rule, a net and a match in a dialog, then applies the rule to the net the dialog returns. That
 * net is renamed with a "Trans" suffix and added as a token to the place the dialog names. The
 * action is enabled only when the first selected object is a RONTreeEditPart, which run relies on
 * when it casts it.
 */
package calnolia.ronview.actions;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.gef.ui.actions.SelectionAction;

import calnolia.dialogs.RuleSimulator;
import calnolia.dialogs.match.AbstractMatchDialog;
import calnolia.dialogs.match.MatchDialog;
import calnolia.edit.parts.RONTreeEditPart;
import calnolia.editor.CalnoLia;

import zenronor.Codomain;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.RON;
import zenronor.Rule;

public class ApplyRuleAction extends SelectionAction {

	public static final String ID = "calnolia.actions.ApplyRuleAction";
	public static final String NAME = "Match Dialog";

	public ApplyRuleAction(CalnoLia part) {
		super(part);
		setId(ApplyRuleAction.ID);
		setText(NAME);
	}

	public void run() {
		RON ron = ((RONTreeEditPart) getSelectedObjects().get(0))
				.getCastedModel();
		ArrayList<Rule> rules = new ArrayList<Rule>();
		ArrayList<ObjectNet> objectNets = new ArrayList<ObjectNet>();
		// collect the object nets and rules held by the HL places
		for (Object node : ron.getNodes()) {
			if (node instanceof HLPlace) {
				HLPlace place = (HLPlace) node;
				// A place of net-literal type gives its tokens as object nets; continue skips the
				// rule-type test for that place.
				if (place.getType().equals(HLPlaceType.NET_LITERAL)) {
					objectNets.addAll(place.getTokens());
					continue;
				}
				if (place.getType().equals(HLPlaceType.RULE_LITERAL)) {
					rules.addAll(place.getTokens());
				}
			}
		}

		// With no net or no rule there is nothing to match, so the dialog is never opened.
		if (objectNets.isEmpty() || rules.isEmpty()) {
			return;
		}

		AbstractMatchDialog dialog = new MatchDialog(rules, objectNets);
		dialog.open();
		if (dialog.isCanceled()) {
			return;
		}

		Rule rule = dialog.getCurrentRule();
		Codomain objectNet = dialog.getObjectNetCopy();
		HLPlace parentPlace = dialog.getHLPlace();
		HashMap<ONNode,ONNode> match = dialog.getMatchToApply();

		// applyRule changes the returned net in place, and only afterwards is it renamed and added
		// to the place.
		new RuleSimulator().applyRule(match, rule, objectNet);
		objectNet.setName(objectNet.getName() + "Trans");
		parentPlace.getTokens().add(objectNet);
	}

	@Override
	protected boolean calculateEnabled() {
		if (getSelection() == null || getSelection().isEmpty()
				|| !(getSelectedObjects().get(0) instanceof RONTreeEditPart)) {
			return false;
		}
		else{
			return true;
		}
	}

}
