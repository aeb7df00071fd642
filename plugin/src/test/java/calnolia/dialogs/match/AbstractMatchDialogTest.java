/*
 * Exercises the match dialog's static helpers, where copyToCodomain copies a net into a Codomain
 * and calculateMatches lists the rule's matches on it, a mapping drawn in that Codomain pinning
 * part of each match. The first test fires an APPLYRULE transition through
 * FireApplyRuleHLTransitionCommand at a match found on the copy and checks the HL places after
 * execute and undo; the second joins two host nets so the swap rule matches twice.
 */
package calnolia.dialogs.match;

import static calnolia.RuleSimulatorNets.*;
import static calnolia.ronview.FireNets.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

import calnolia.ronview.FireNets;
import calnolia.ronview.commands.FireApplyRuleHLTransitionCommand;
import calnolia.ronview.model.ZenroNorUtil;

import zenronor.Codomain;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

/**
 * The matches the match dialog offers (computed by RuleSimulator.calculateMappings on its copy of
 * the net), and an APPLYRULE firing at the chosen match.
 */
public class AbstractMatchDialogTest {

	@Test
	public void applyRuleFiresAtTheMatchChosenOnTheCopy() {
		FireNets nets = new FireNets();
		ObjectNet net = selectedHost("net");
		Rule rule = selectedSwapRule();
		HLPlace pre = nets.place("pre", HLPlaceType.NET_LITERAL, net);
		HLPlace rules = nets.place("rules", HLPlaceType.RULE_LITERAL, rule);
		HLPlace post = nets.place("post", HLPlaceType.NET_LITERAL);
		HLTransition apply = nets.transition(HLTransitionKind.APPLYRULE_LITERAL, pre, rules);
		nets.connect(apply, post);

		// what FireHLTransitionAction hands the dialog, and what it takes from it
		ArrayList<Token> tokens = new ArrayList<Token>();
		tokens.add(net);
		Rule ruleCopy = EcoreUtil.copy(rule);
		// Matches are computed on the copy of the union, so every matched target belongs to the
		// copy, not to the original net.
		Codomain copy = AbstractMatchDialog.copyToCodomain(ZenroNorUtil.union(tokens));
		Vector<HashMap<ONNode, ONNode>> matches = AbstractMatchDialog.calculateMatches(ruleCopy, copy);
		assertEquals(1, matches.size());
		for (ONNode target : matches.get(0).values()) {
			assertSame(copy, target.getObjectNet());
		}

		// The command gets the original net and rule as source tokens with their places, the
		// copied union, the rule and its copy, and the match found on the copy.
		FireApplyRuleHLTransitionCommand command = new FireApplyRuleHLTransitionCommand();
		command.getSourceTokens().put(net, pre);
		command.getSourceTokens().put(rule, rules);
		command.setTransition(apply);
		command.setUnionObjectNet(copy);
		command.setSourceRule(rule);
		command.setSourceRuleNoEmptyNac(ruleCopy);
		command.setMatchToApply(matches.get(0));
		command.execute();
		// After execute both input places are empty, post holds a net with P1 swapped for P3, and
		// the copy keeps no mappings.
		assertTrue(pre.getTokens().isEmpty() && rules.getTokens().isEmpty());
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe((ObjectNet) post.getTokens().get(0)));
		assertTrue(copy.getMappings().isEmpty());

		// undo returns the original net and rule objects to their places and leaves the net as it
		// was: P1, T1, P2 and both arcs.
		command.undo();
		assertTrue(post.getTokens().isEmpty());
		assertSame(net, pre.getTokens().get(0));
		assertSame(rule, rules.getTokens().get(0));
		assertEquals("P1 P2 T1 | P1->T1 T1->P2", describe(net));
	}

	@Test
	public void mappingDrawnInTheDialogFixesThePartOfTheMatch() {
		ObjectNet net = host();
		ObjectNet second = host();
		// Appending the second host gives nodes P1, T1, P2, P1, T1, P2 in that order, so the swap
		// rule matches twice.
		net.getNodes().addAll(second.getNodes());
		net.getArcs().addAll(second.getArcs());
		Rule rule = swapRule();
		Codomain copy = AbstractMatchDialog.copyToCodomain(net);
		assertEquals(2, AbstractMatchDialog.calculateMatches(rule, copy).size());

		// The test relies on the copy keeping the node order, so index 3 is the second P1; mapping
		// the LHS P1 to it leaves one match, whose T1 is node 4, the second T1.
		ONNode secondP1 = (ONNode) copy.getNodes().get(3);
		map(copy, node(rule.getLhs(), "P1"), secondP1);
		Vector<HashMap<ONNode, ONNode>> matches = AbstractMatchDialog.calculateMatches(rule, copy);
		assertEquals(1, matches.size());
		assertSame(secondP1, matches.get(0).get(node(rule.getLhs(), "P1")));
		assertSame(copy.getNodes().get(4), matches.get(0).get(node(rule.getLhs(), "T1")));
	}
}
