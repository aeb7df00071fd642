/*
 * Applies swapRule to nets built by host and checks the results through describe's text. host is
 * P1 P2 T1 with arcs P1->T1 and T1->P2, and the rule replaces P1 with P3 while T1 and P2 stay. The
 * tests check undo and redo on the simulator and that an empty NAC forbids nothing. They also
 * check three ways a match is refused, each leaving a message in getLastMessage.
 */
package calnolia.model;

import static calnolia.RuleSimulatorNets.*;
import static org.junit.Assert.*;

import org.junit.Test;

import zenronor.ONArc;
import zenronor.ObjectNet;
import zenronor.Rule;

/**
 * Rule application through 003's RuleSimulator on the AGG stand-in.
 */
public class RuleSimulatorTest {

	@Test
	public void applyRuleConsumesP1AndProducesP3() {
		ObjectNet net = host();
		ONArc kept = arcBetween(net, "T1", "P2");
		RuleSimulator simulator = new RuleSimulator();
		// applyRule returns true when it applied the rule, and the simulator keeps the step for
		// undo and redo.
		assertTrue(simulator.applyRule(swapRule(), net));
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe(net));
		// an arc the rule keeps stays the same net arc (it used to be deleted and rebuilt)
		assertSame(kept, arcBetween(net, "T1", "P2"));

		simulator.undo();
		assertEquals("P1 P2 T1 | P1->T1 T1->P2", describe(net));
		simulator.redo();
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe(net));
	}

	@Test
	public void anEmptyNacForbidsNothing() {
		ObjectNet net = host();
		Rule rule = swapRule();
		rule.getNacs().add(FACTORY.createNAC());
		assertTrue(new RuleSimulator().applyRule(rule, net));
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe(net));
	}

	@Test
	public void isApplicableFalseWhenNacForbidsMatch() {
		ObjectNet net = host();
		// Adds T2 with an arc from P2; without a NAC the rule still applies, but the NAC added
		// below forbids it.
		arc(net, node(net, "P2"), transition(net, "T2"), 1);
		Rule rule = swapRule();
		assertTrue(new RuleSimulator().isApplicable(rule, net));
		addFeedNac(rule);
		RuleSimulator simulator = new RuleSimulator();
		assertFalse(simulator.isApplicable(rule, net));
		assertNotNull(simulator.getLastMessage());
		// The refused check leaves the net unchanged.
		assertEquals("P1 P2 T1 T2 | P1->T1 P2->T2 T1->P2", describe(net));
	}

	@Test
	public void isApplicableFalseWithoutMatch() {
		ObjectNet net = host();
		// With P1 renamed to Q1, the rule finds no match.
		node(net, "P1").setName("Q1");
		RuleSimulator simulator = new RuleSimulator();
		assertFalse(simulator.isApplicable(swapRule(), net));
		assertNotNull(simulator.getLastMessage());
	}

	@Test
	public void matchedTransitionMustHaveNoOtherPreOrPostPlace() {
		ObjectNet pre = host();
		// An extra pre-place P0 of T1, which the LHS does not have, blocks the match; applyRule
		// then changes nothing, and the message names PreTransitionCheck1.
		arc(pre, place(pre, "P0", 0), node(pre, "T1"), 1);
		RuleSimulator simulator = new RuleSimulator();
		assertFalse(simulator.applyRule(swapRule(), pre));
		assertEquals("P0 P1 P2 T1 | P0->T1 P1->T1 T1->P2", describe(pre));
		assertFalse(simulator.isApplicable(swapRule(), pre));
		assertTrue(simulator.getLastMessage().contains("PreTransitionCheck1"));

		// P2 is both post- and pre-place of T1, and the LHS has only the post-arc
		ObjectNet loop = host();
		arc(loop, node(loop, "P2"), node(loop, "T1"), 1);
		assertFalse(new RuleSimulator().isApplicable(swapRule(), loop));
	}
}
