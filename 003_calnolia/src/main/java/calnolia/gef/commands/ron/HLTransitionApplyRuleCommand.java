package calnolia.gef.commands.ron;

import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;

import calnolia.gef.commands.rule.ApplyRuleCommand;
import calnolia.model.HLTransitionUtil;
import calnolia.model.ObjectNetUtil;
import calnolia.model.ZenroNorManager;
import calnolia.ronview.commands.CopyHLTokenCommand;

import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ObjectNet;
import zenronor.Token;

/**
 * Command that represents the firing behavior of an HLTransition of kind APPLYRULE.
 * <br>
 * <br>
 * The object nets of the incoming net places are united into one object net, the rule of the
 * incoming rule place is applied to it at a match found by the rule simulator, and the result is
 * copied to all outgoing net places. The rule is copied to all outgoing rule places; the consumed
 * object nets and the rule are removed.
 * <p>
 * If the transition does not fit this case, no command is added.
 */
public class HLTransitionApplyRuleCommand extends CompoundCommand {

	private ApplyRuleCommand applyRuleCommand;

	/**
	 * Constructor, starts the procedure
	 */
	public HLTransitionApplyRuleCommand(HLTransition transition)
	{
		super();

		if (!HLTransitionUtil.isValid(transition) || !HLTransitionUtil.canFire(transition))
			return;

		List<ObjectNet> tokens = HLTransitionUtil.collectSourceNetTokens(transition);
		ObjectNet unionObjectNet = ZenroNorManager.getFactory().createObjectNet();
		ObjectNetUtil.unionIntoObjectNet(tokens, unionObjectNet);
		Token rule = (Token) HLTransitionUtil.getIncomingRulePlaces(transition).get(0).getTokens().get(0);

		// apply the rule to the united object net
		applyRuleCommand = new ApplyRuleCommand(unionObjectNet, rule);
		add(applyRuleCommand);

		for (HLPlace place : HLTransitionUtil.getOutgoingNetPlaces(transition))
		{
			add(copy(unionObjectNet, place));
		}
		for (HLPlace place : HLTransitionUtil.getOutgoingRulePlaces(transition))
		{
			add(copy(rule, place));
		}
		add(new RemoveTokenFromHLPlaceCommand(rule));
		for (ObjectNet t : tokens)
		{
			add(new RemoveTokenFromHLPlaceCommand(t));
		}
	}

	private static CopyHLTokenCommand copy(Token token, HLPlace place)
	{
		CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
		copyCommand.setToken(token);
		copyCommand.setNewHLPlace(place);
		return copyCommand;
	}

	/**
	 * @return why the rule could not be applied
	 */
	public String getLastErrorMessage()
	{
		if (applyRuleCommand == null)
			return "The transition is not enabled.";
		return applyRuleCommand.getLastErrorMessage();
	}
}
