/*
 * Runs the same scenarios against the dialogs package's RuleSimulator, where tokens take part in
 * matching, and adds a net holding an arc without ends.
 */
package calnolia.dialogs;

import static calnolia.RuleSimulatorNets.*;
import static org.junit.Assert.*;

import org.junit.Test;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.Rule;

/**
 * Rule application through 001's RuleSimulator (places with tokens, weighted arcs) on the AGG stand-in.
 */
public class RuleSimulatorTest {

	@Test
	public void applyRuleConsumesP1AndProducesP3() {
		ObjectNet net = host();
		ONArc kept = arcBetween(net, "T1", "P2");
		assertTrue(new RuleSimulator().applyRule(swapRule(), net));
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe(net));
		assertSame(kept, arcBetween(net, "T1", "P2"));
		// The created P3 holds 0 tokens, the count given to the RHS P3 in swapRule.
		assertEquals(0, ((ONPlace) node(net, "P3")).getTokens());
	}

	@Test
	public void isApplicableFalseWhenNacForbidsMatch() {
		ObjectNet net = host();
		arc(net, node(net, "P2"), transition(net, "T2"), 1);
		Rule rule = swapRule();
		assertTrue(new RuleSimulator().isApplicable(rule, net));
		addFeedNac(rule);
		assertFalse(new RuleSimulator().isApplicable(rule, net));
	}

	@Test
	public void isApplicableFalseWithoutMatch() {
		// the LHS asks for two tokens on P1, the net's P1 holds one
		Rule rule = swapRule();
		((ONPlace) node(rule.getLhs(), "P1")).setTokens(2);
		// The LHS P1 needs 2 tokens and the host P1 holds 1, so the only candidate fails.
		assertFalse(new RuleSimulator().isApplicable(rule, host()));
	}

	@Test
	public void arcWithoutSourceDoesNotHideTheOtherArcs() {
		ObjectNet net = FACTORY.createObjectNet();
		// The endless arc is added before the complete ones, so matching must pass over it to find
		// them.
		FACTORY.createONArc().setObjectNet(net);
		ONPlace p1 = place(net, "P1", 1);
		ONTransition t1 = transition(net, "T1");
		arc(net, p1, t1, 1);
		arc(net, t1, place(net, "P2", 0), 1);
		assertTrue(new RuleSimulator().isApplicable(swapRule(), net));
	}
}
