/*
 * Builds small RONs by hand and fires their HL transitions through the standard, split, fire and
 * apply-rule command classes. hlPlace, hlTransition and connect attach every new node and arc to
 * the shared ron field. Each firing test executes a command and checks that the pre places were
 * emptied and what the post places hold, using describe's text form of an object net. It then
 * checks that undo restores the pre places, in some cases with the very same net objects. The last
 * two tests check that the commands refuse transitions whose pre places hold too few nets or the
 * wrong place type.
 */
package calnolia.gef.commands.ron;

import static calnolia.RuleSimulatorNets.*;
import static org.junit.Assert.*;

import org.eclipse.gef.commands.Command;
import org.junit.Test;

import calnolia.model.HLTransitionUtil;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.ONPlace;
import zenronor.ObjectNet;
import zenronor.RON;
import zenronor.Token;

/**
 * Firing the HL transitions of 003's RON view (double-click) through their commands on a small RON.
 */
public class HLTransitionCommandsTest {

	/**
	 * JUnit creates a new instance for each test, so each test gets its own RON and nodes never
	 * carry over.
	 */
	private final RON ron = FACTORY.createRON();

	/**
	 * Tokens are put in by setting each token's place, and they are read back through getTokens in
	 * the order given; with no tokens the place starts empty.
	 */
	private HLPlace hlPlace(String name, HLPlaceType type, Token... tokens) {
		HLPlace place = FACTORY.createHLPlace();
		place.setName(name);
		place.setType(type);
		place.setRon(ron);
		for (Token token : tokens) {
			token.setPlace(place);
		}
		return place;
	}

	private HLTransition hlTransition(HLTransitionKind kind) {
		HLTransition transition = FACTORY.createHLTransition();
		transition.setKind(kind);
		transition.setRon(ron);
		return transition;
	}

	/**
	 * The arc is not returned, so tests reach arcs only through their nodes; calling this twice
	 * with the same ends makes two parallel arcs, as twoArcsFromOnePlaceNeedTwoNetsInIt needs.
	 */
	private void connect(HLNode source, HLNode target) {
		HLArc arc = FACTORY.createHLArc();
		arc.setRon(ron);
		arc.setSource(source);
		arc.setTarget(target);
	}

	/**
	 * The cast to ObjectNet only holds for tokens of NET_LITERAL places.
	 */
	private static ObjectNet token(HLPlace place, int i) {
		return (ObjectNet) place.getTokens().get(i);
	}

	@Test
	public void standardUnitesTheNetsAndMovesThemAndTheRuleOn() {
		ObjectNet b = FACTORY.createObjectNet();
		// b holds the single place Q, so the united net shows Q beside host's P1, P2 and T1.
		place(b, "Q", 0);
		HLPlace placeA = hlPlace("A", HLPlaceType.NET_LITERAL, host());
		HLPlace placeB = hlPlace("B", HLPlaceType.NET_LITERAL, b);
		HLPlace rules = hlPlace("rules", HLPlaceType.RULE_LITERAL, swapRule());
		HLPlace postNets = hlPlace("postNets", HLPlaceType.NET_LITERAL);
		HLPlace postRules = hlPlace("postRules", HLPlaceType.RULE_LITERAL);
		HLTransition standard = hlTransition(HLTransitionKind.STANDARD_LITERAL);
		connect(placeA, standard);
		connect(placeB, standard);
		connect(rules, standard);
		connect(standard, postNets);
		connect(standard, postRules);

		Command command = new HLTransitionStandardCommand(standard);
		// Firing takes one token from each of the three pre places; A's and B's nets end up as one
		// net in postNets, and the rule goes on to postRules.
		command.execute();
		assertTrue(placeA.getTokens().isEmpty() && placeB.getTokens().isEmpty() && rules.getTokens().isEmpty());
		// Union of host (P1 P2 T1 with P1->T1 and T1->P2) and b (Q alone) gives P1 P2 Q T1 with
		// the same two arcs.
		assertEquals("P1 P2 Q T1 | P1->T1 T1->P2", describe(token(postNets, 0)));
		assertEquals(1, postRules.getTokens().size());

		// Undo empties both post places and gives each pre place its token back; placeB gets back
		// b itself.
		command.undo();
		assertTrue(postNets.getTokens().isEmpty() && postRules.getTokens().isEmpty());
		assertEquals("P1 P2 T1 | P1->T1 T1->P2", describe(token(placeA, 0)));
		assertSame(b, token(placeB, 0));
		assertEquals(1, rules.getTokens().size());
	}

	@Test
	public void splitMovesTheNetAndSplitsItIntoItsComponents() {
		ObjectNet net = host();
		// The name left|right gives one name per part: the first net split off is named left and
		// the second right.
		net.setName("left|right");
		// P9 has no arcs, so it stands apart from the connected part P1, T1, P2.
		place(net, "P9", 0);
		HLPlace pre = hlPlace("pre", HLPlaceType.NET_LITERAL, net);
		HLPlace post = hlPlace("post", HLPlaceType.NET_LITERAL);
		HLTransition split = hlTransition(HLTransitionKind.SPLIT_LITERAL);
		connect(pre, split);
		connect(split, post);

		Command command = new HLTransitionSplitCommand(split);
		assertTrue(command.canExecute());
		command.execute();
		assertTrue(pre.getTokens().isEmpty());
		assertEquals(2, post.getTokens().size());
		assertEquals("P1 P2 T1 | P1->T1 T1->P2", describe(token(post, 0)));
		// The part with host's nodes comes first, then P9 alone, whose describe text has an empty
		// arc part.
		assertEquals("P9 | ", describe(token(post, 1)));
		assertEquals("left", token(post, 0).getName());
		assertEquals("right", token(post, 1).getName());

		// Undo puts back one net with all four nodes and the combined name.
		command.undo();
		assertTrue(post.getTokens().isEmpty());
		assertEquals("P1 P2 P9 T1 | P1->T1 T1->P2", describe(token(pre, 0)));
		assertEquals("left|right", token(pre, 0).getName());
	}

	@Test
	public void splitOfANetWithItsDefaultEmptyName() {
		ObjectNet net = host();
		place(net, "P9", 0);
		HLPlace pre = hlPlace("pre", HLPlaceType.NET_LITERAL, net);
		HLPlace post = hlPlace("post", HLPlaceType.NET_LITERAL);
		HLTransition split = hlTransition(HLTransitionKind.SPLIT_LITERAL);
		connect(pre, split);
		connect(split, post);

		// No name is set on this net; the split still yields two parts, and the first gets an
		// empty name.
		new HLTransitionSplitCommand(split).execute();
		assertEquals(2, post.getTokens().size());
		assertEquals("", token(post, 0).getName());
	}

	@Test
	public void fireFiresAnObjectNetTransitionAndMovesTheNetOn() {
		HLPlace pre = hlPlace("pre", HLPlaceType.NET_LITERAL, host());
		HLPlace post = hlPlace("post", HLPlaceType.NET_LITERAL);
		HLTransition fire = hlTransition(HLTransitionKind.FIRE_LITERAL);
		connect(pre, fire);
		connect(fire, post);

		// Fire fires T1 inside the net token: P1 goes from 1 token to 0 and P2 from 0 to 1, and
		// the net moves on to post.
		Command command = new HLTransitionFireCommand(fire);
		assertTrue(command.canExecute());
		command.execute();
		assertTrue(pre.getTokens().isEmpty());
		assertEquals(0, ((ONPlace) node(token(post, 0), "P1")).getTokens());
		assertEquals(1, ((ONPlace) node(token(post, 0), "P2")).getTokens());

		// Undo moves the net back to pre and restores P1 = 1 and P2 = 0.
		command.undo();
		assertTrue(post.getTokens().isEmpty());
		assertEquals(1, ((ONPlace) node(token(pre, 0), "P1")).getTokens());
		assertEquals(0, ((ONPlace) node(token(pre, 0), "P2")).getTokens());
	}

	@Test
	public void applyRuleAppliesTheRuleAndPutsTheResultInThePostPlace() {
		ObjectNet net = host();
		HLPlace pre = hlPlace("pre", HLPlaceType.NET_LITERAL, net);
		HLPlace rules = hlPlace("rules", HLPlaceType.RULE_LITERAL, swapRule());
		HLPlace post = hlPlace("post", HLPlaceType.NET_LITERAL);
		HLTransition apply = hlTransition(HLTransitionKind.APPLYRULE_LITERAL);
		connect(pre, apply);
		connect(rules, apply);
		connect(apply, post);

		// The rule replaces P1 with P3 and uses up the rule token: host's P1 P2 T1 becomes P2 P3
		// T1, with P3->T1 in place of P1->T1.
		Command command = new HLTransitionApplyRuleCommand(apply);
		command.execute();
		assertTrue(pre.getTokens().isEmpty());
		assertTrue(rules.getTokens().isEmpty());
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe(token(post, 0)));

		command.undo();
		assertTrue(post.getTokens().isEmpty());
		// Undo returns the same net object, changed back in place, not a copy.
		assertSame(net, token(pre, 0));
		assertEquals("P1 P2 T1 | P1->T1 T1->P2", describe(net));
		assertEquals(1, rules.getTokens().size());
	}

	@Test
	public void twoArcsFromOnePlaceNeedTwoNetsInIt() {
		HLPlace nets = hlPlace("nets", HLPlaceType.NET_LITERAL, host());
		HLPlace post = hlPlace("post", HLPlaceType.NET_LITERAL);
		HLTransition apply = hlTransition(HLTransitionKind.APPLYRULE_LITERAL);
		connect(nets, apply);
		// Two parallel arcs from nets ask for two nets, but nets holds one, so neither apply-rule
		// (checked through HLTransitionUtil.canFire) nor standard may fire.
		connect(nets, apply);
		connect(hlPlace("rules", HLPlaceType.RULE_LITERAL, swapRule()), apply);
		connect(apply, post);
		assertFalse(HLTransitionUtil.canFire(apply));

		HLTransition standard = hlTransition(HLTransitionKind.STANDARD_LITERAL);
		connect(nets, standard);
		connect(nets, standard);
		connect(standard, post);
		assertFalse(new HLTransitionStandardCommand(standard).canExecute());
	}

	@Test
	public void transitionNotEnabledOffersNoFiring() {
		// empty pre place
		HLPlace empty = hlPlace("empty", HLPlaceType.NET_LITERAL);
		HLPlace post = hlPlace("post", HLPlaceType.NET_LITERAL);
		HLTransition fire = hlTransition(HLTransitionKind.FIRE_LITERAL);
		connect(empty, fire);
		connect(fire, post);
		// A pre place without tokens refuses fire.
		assertFalse(new HLTransitionFireCommand(fire).canExecute());

		// a rule place where a net place belongs
		HLPlace rules = hlPlace("rules", HLPlaceType.RULE_LITERAL, swapRule());
		HLTransition split = hlTransition(HLTransitionKind.SPLIT_LITERAL);
		connect(rules, split);
		connect(split, post);
		// Split needs a net place before it; a rule place there is refused even though it holds a
		// token.
		assertFalse(new HLTransitionSplitCommand(split).canExecute());
		HLTransition apply = hlTransition(HLTransitionKind.APPLYRULE_LITERAL);
		// This apply-rule transition has a net place but no rule place before it, so it is
		// refused.
		connect(hlPlace("nets", HLPlaceType.NET_LITERAL, host()), apply);
		connect(apply, post);
		assertFalse(new HLTransitionApplyRuleCommand(apply).canExecute());
		// Refused commands changed nothing: the rule token stays and post stays empty.
		assertEquals(1, rules.getTokens().size());
		assertTrue(post.getTokens().isEmpty());
	}
}
