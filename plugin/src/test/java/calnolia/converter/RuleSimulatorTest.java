/*
 * Checks the converter package's RuleSimulator on the nets of RuleSimulatorNets: applying the swap
 * rule to the host net, applicability under a NAC and without a match, and a seed mapping that
 * narrows the matches before application. Each test builds fresh nets.
 */
package calnolia.converter;

import static calnolia.RuleSimulatorNets.*;
import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

import zenronor.LHS;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.Rule;

/**
 * Rule application through 002's RuleSimulator on the AGG stand-in.
 */
public class RuleSimulatorTest {

	@Test
	public void applyRuleConsumesP1AndProducesP3() {
		ObjectNet net = host();
		// Both ends of T1->P2 are mapped in the rule, so the arc must survive as the very same
		// object.
		ONArc kept = arcBetween(net, "T1", "P2");
		assertTrue(new RuleSimulator().applyRule(swapRule(), net));
		assertEquals("P2 P3 T1 | P3->T1 T1->P2", describe(net));
		assertSame(kept, arcBetween(net, "T1", "P2"));
	}

	@Test
	public void isApplicableFalseWhenNacForbidsMatch() {
		ObjectNet net = host();
		// Giving P2 an outgoing arc to a new T2 keeps the rule applicable until the NAC forbidding
		// such an arc is added.
		arc(net, node(net, "P2"), transition(net, "T2"), 1);
		Rule rule = swapRule();
		assertTrue(new RuleSimulator().isApplicable(rule, net));
		addFeedNac(rule);
		assertFalse(new RuleSimulator().isApplicable(rule, net));
	}

	@Test
	public void isApplicableFalseWithoutMatch() {
		ObjectNet net = host();
		// With P2 renamed the LHS P2 finds no host node, so no match exists.
		node(net, "P2").setName("Q2");
		assertFalse(new RuleSimulator().isApplicable(swapRule(), net));
	}

	@Test
	public void userMappingFixesTheMatch() {
		ObjectNet net = FACTORY.createObjectNet();
		place(net, "A", 0);
		ONPlace b = place(net, "B", 0);
		place(net, "C", 0);
		// LHS: two unnamed places x, y; RHS keeps y only, so x is deleted
		Rule rule = FACTORY.createRule();
		LHS lhs = FACTORY.createLHS();
		RHS rhs = FACTORY.createRHS();
		rule.setLhs(lhs);
		rule.setRhs(rhs);
		ONPlace x = place(lhs, null, 0);
		ONPlace y = place(lhs, null, 0);
		map(rhs, y, place(rhs, null, 0));

		// Two LHS places over host places A, B and C give 3 choices for x times 2 for y, which is
		// 6.
		assertEquals(6, new RuleSimulator().calculateMappings(null, rule, net).size());
		HashMap<ONNode, ONNode> seed = new HashMap<ONNode, ONNode>();
		seed.put(x, b);
		Vector<HashMap<ONNode, ONNode>> mappings = new RuleSimulator().calculateMappings(seed, rule, net);
		// Fixing x to B leaves y with A or C: 2 matches.
		assertEquals(2, mappings.size());
		for (HashMap<ONNode, ONNode> mapping : mappings) {
			assertSame(b, mapping.get(x));
		}
		assertTrue(new RuleSimulator().applyRule(seed, rule, net));
		// The seeded application deletes B, the node bound to x, leaving A and C with no arcs.
		assertEquals("A C | ", describe(net));
	}
}
