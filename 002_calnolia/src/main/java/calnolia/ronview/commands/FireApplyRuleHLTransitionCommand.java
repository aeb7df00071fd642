package calnolia.ronview.commands;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

import calnolia.commands.CreateHLTokenCommand;
import calnolia.commands.DeleteTokenCommand;
import calnolia.converter.RuleSimulator;
import calnolia.ronview.model.ZenroNorUtil;

import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

/**
 * Fires an apply-rule HL transition: the rule (without its empty NACs) is applied at the chosen
 * match to the union of the selected object nets. The result goes to the target net places, the
 * source object nets leave their places and the rule moves on to the target rule places.
 */
public class FireApplyRuleHLTransitionCommand extends Command {

	private HLTransition transition;

	/** the selected token of each source place, with that place */
	private final Map<Token, HLPlace> sourceTokens = new HashMap<Token, HLPlace>();

	/** union of the selected object nets, the net the match refers to */
	private ObjectNet unionObjectNet;

	private Rule sourceRule;

	private Rule sourceRuleNoEmptyNac;

	private HashMap<ONNode, ONNode> matchToApply;

	private CompoundCommand steps;

	public FireApplyRuleHLTransitionCommand() {
		super("Apply Rule");
	}

	@Override
	public void execute() {
		steps = new CompoundCommand();
		if (!new RuleSimulator().applyRule(matchToApply, sourceRuleNoEmptyNac, unionObjectNet)) {
			return;
		}
		boolean first = true;
		for (HLPlace place : ZenroNorUtil.getTargetNetPlaces(transition)) {
			if (first) {
				CreateHLTokenCommand createCommand = new CreateHLTokenCommand(place, unionObjectNet);
				createCommand.setName(unionObjectNet.getName());
				steps.add(createCommand);
				first = false;
			} else {
				CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
				copyCommand.setToken(unionObjectNet);
				copyCommand.setNewHLPlace(place);
				steps.add(copyCommand);
			}
		}
		for (Token token : sourceTokens.keySet()) {
			if (token != sourceRule) {
				steps.add(new DeleteTokenCommand(token));
			}
		}
		FireStandardHLTransitionCommand.addMoveSteps(steps, sourceRule,
				ZenroNorUtil.getTargetRulePlaces(transition));
		steps.execute();
	}

	@Override
	public void undo() {
		steps.undo();
	}

	@Override
	public void redo() {
		steps.redo();
	}

	public Map<Token, HLPlace> getSourceTokens() {
		return sourceTokens;
	}

	public void setTransition(HLTransition transition) {
		this.transition = transition;
	}

	public void setUnionObjectNet(ObjectNet unionObjectNet) {
		this.unionObjectNet = unionObjectNet;
	}

	public void setSourceRule(Rule sourceRule) {
		this.sourceRule = sourceRule;
	}

	public void setSourceRuleNoEmptyNac(Rule sourceRuleNoEmptyNac) {
		this.sourceRuleNoEmptyNac = sourceRuleNoEmptyNac;
	}

	public void setMatchToApply(HashMap<ONNode, ONNode> matchToApply) {
		this.matchToApply = matchToApply;
	}
}
