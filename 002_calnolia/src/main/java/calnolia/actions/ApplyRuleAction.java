/*
 * Lets the user pick a rule, an object net and a match in a dialog, then applies the rule to a
 * copy of that net and stores the result as a new token. Enablement needs a RON tree edit part as
 * the first selected object, and run reads its model.
 */
package calnolia.actions;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.gef.ui.actions.SelectionAction;

import calnolia.converter.RuleSimulator;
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

/**
 * Apply one of the rules to the object net (global action)
 * 
 */
public class ApplyRuleAction extends SelectionAction {

	public final static String ID = "calnolia.actions.ApplyRuleAction"; //$NON-NLS-1$
	public final static String NAME = "Match Dialog";
	
	/**
	 * @param part
	 */
	public ApplyRuleAction(CalnoLia part) {
		super(part);
		this.setId(ID);
		this.setText(NAME);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		RON ron = ((RONTreeEditPart)getSelectedObjects().get(0)).getCastedModel();
		ArrayList<Rule> rules = new ArrayList<Rule>();
		ArrayList<ObjectNet> objectNets = new ArrayList<ObjectNet>();
		// Only high-level places count: tokens of NET places become candidate object nets and
		// tokens of RULE places become candidate rules. Other nodes and other place types are
		// skipped.
		for (Object node : ron.getNodes()) {
			if(node instanceof HLPlace) {
				HLPlace place = (HLPlace)node;
				if(place.getType().equals(HLPlaceType.NET_LITERAL)) 
					objectNets.addAll(place.getTokens());
				else if(place.getType().equals(HLPlaceType.RULE_LITERAL))
					rules.addAll(place.getTokens());
			}	
		}
		// Without at least one net and one rule no match is possible, so the action ends silently
		// without opening the dialog.
		if(objectNets.isEmpty() || rules.isEmpty()) return;
		//Invoking dialog
		AbstractMatchDialog dialog = new MatchDialog(rules, objectNets);
		dialog.open();
		if(dialog.isCanceled()) return;
		//Retrieving data from dialog
		Rule rule = dialog.getCurrentRule();
		Codomain objectNet = dialog.getObjectNetCopy();
		HLPlace parentPlace = dialog.getHLPlace();
		HashMap<ONNode,ONNode> match = dialog.getMatchToApply();
		//Applying the rule
		RuleSimulator simulator = new RuleSimulator();
		// The rule is applied to the copy, so the original net stays unchanged. The suffix marks
		// the result, e.g. a net named net1 becomes net1Trans, and the result is added as a token
		// to the place the dialog reports.
		simulator.applyRule(match, rule, objectNet);
		objectNet.setName(objectNet.getName()+"Trans");
		parentPlace.getTokens().add(objectNet);
	}

	@Override
	protected boolean calculateEnabled() {
		if(this.getSelection() == null) return false;
		if(this.getSelection().isEmpty()) return false;
		if(!(this.getSelectedObjects().get(0) instanceof RONTreeEditPart)) {
			return false;
		}
		return true;
	}
	
}
