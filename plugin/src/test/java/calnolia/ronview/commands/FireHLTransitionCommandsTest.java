/*
 * Builds small RONs with FireNets and fires a standard HL transition and a fire HL transition by
 * calling execute and undo directly, without a stack. The standard case expects the pre nets to be
 * merged into the first one, which is renamed with the names joined by "|", and expects that net
 * and the rule to move to the post places. The fire case expects the chosen ON transition to fire
 * in a copy of the net, with a fired net ending up in each post place. Undo must return every
 * token to its pre place and restore each net's nodes and arcs.
 */
package calnolia.ronview.commands;

import static calnolia.RuleSimulatorNets.*;
import static calnolia.ronview.FireNets.*;
import static org.junit.Assert.*;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

import calnolia.ronview.FireNets;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.ONPlace;
import zenronor.ObjectNet;
import zenronor.Rule;

/**
 * Firing the HL transitions of 002's RON view through their commands on a small RON.
 */
public class FireHLTransitionCommandsTest {

	/**
	 * A new FireNets for each test, so each test builds its own RON.
	 */
	private final FireNets nets = new FireNets();

	@Test
	public void standardMergesTheNetsAndMovesThemAndTheRuleOn() {
		ObjectNet a = selectedHost("a");
		ObjectNet b = selectedNet("b");
		// Gives b a single node Q, which describe later shows as "Q | ".
		place(b, "Q", 0);
		Rule rule = selectedSwapRule();
		HLPlace placeA = nets.place("A", HLPlaceType.NET_LITERAL, a);
		HLPlace placeB = nets.place("B", HLPlaceType.NET_LITERAL, b);
		HLPlace placeR = nets.place("R", HLPlaceType.RULE_LITERAL, rule);
		HLPlace postNets = nets.place("C", HLPlaceType.NET_LITERAL);
		HLPlace postRules = nets.place("D", HLPlaceType.RULE_LITERAL);
		// The pre places are connected in the order A, B, R; net a, from A, is the one that
		// survives the merge.
		HLTransition standard = nets.transition(HLTransitionKind.STANDARD_LITERAL, placeA, placeB, placeR);
		nets.connect(standard, postNets);
		nets.connect(standard, postRules);

		FireStandardHLTransitionCommand command = new FireStandardHLTransitionCommand();
		command.setTransition(standard);
		command.execute();
		assertTrue(placeA.getTokens().isEmpty() && placeB.getTokens().isEmpty() && placeR.getTokens().isEmpty());
		assertEquals(1, postNets.getTokens().size());
		assertSame(a, postNets.getTokens().get(0));
		assertEquals("a|b", a.getName());
		// describe lists the node names, then the arcs after "|"; the merged a now also holds Q,
		// taken from b.
		assertEquals("P1 P2 Q T1 | P1->T1 T1->P2", describe(a));
		assertSame(rule, postRules.getTokens().get(0));

		command.undo();
		assertTrue(postNets.getTokens().isEmpty() && postRules.getTokens().isEmpty());
		assertSame(a, placeA.getTokens().get(0));
		assertSame(b, placeB.getTokens().get(0));
		assertSame(rule, placeR.getTokens().get(0));
		assertEquals("P1 P2 T1 | P1->T1 T1->P2", describe(a));
		assertEquals("Q | ", describe(b));
	}

	@Test
	public void fireFiresTheChosenTransitionInTheCopyAndMovesItOn() {
		ObjectNet source = selectedHost("net");
		HLPlace pre = nets.place("pre", HLPlaceType.NET_LITERAL, source);
		HLPlace post1 = nets.place("post1", HLPlaceType.NET_LITERAL);
		HLPlace post2 = nets.place("post2", HLPlaceType.NET_LITERAL);
		HLTransition fire = nets.transition(HLTransitionKind.FIRE_LITERAL, pre);
		nets.connect(fire, post1);
		nets.connect(fire, post2);
		ObjectNet copy = EcoreUtil.copy(source);

		FireFireHLTransitionCommand command = new FireFireHLTransitionCommand();
		command.setHLTransition(fire);
		// The ON transition is looked up by name in the copy, not in the source.
		command.setONTransition((zenronor.ONTransition) node(copy, "T1"));
		command.setSourceObjectNet(source);
		command.setCopyOfSourceObjectNet(copy);
		command.execute();
		assertTrue(pre.getTokens().isEmpty());
		// Each post place gets a fired net in which T1 moved the single token from P1 to P2.
		for (HLPlace post : new HLPlace[] { post1, post2 }) {
			ObjectNet fired = (ObjectNet) post.getTokens().get(0);
			assertEquals(0, ((ONPlace) node(fired, "P1")).getTokens());
			assertEquals(1, ((ONPlace) node(fired, "P2")).getTokens());
		}

		command.undo();
		assertTrue(post1.getTokens().isEmpty() && post2.getTokens().isEmpty());
		// The untouched source net goes back to pre with P1 still holding its token.
		assertSame(source, pre.getTokens().get(0));
		assertEquals(1, ((ONPlace) node(source, "P1")).getTokens());
	}
}
