/*
 * STAND-IN for agg.xt_basis.Rule of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 * LHS = getSource(), RHS = getTarget(); the mapped objects are preserved, the unmapped LHS objects are
 * deleted and the unmapped RHS objects created when the rule is applied (DefaultGraTraImpl.apply).
 */
package agg.xt_basis;

import java.util.ArrayList;

/**
 * A rule: a morphism from its left-hand side to its right-hand side, with its negative application
 * conditions and its current match.
 */
public class Rule extends OrdinaryMorphism {

	private final ArrayList<OrdinaryMorphism> nacs = new ArrayList<OrdinaryMorphism>();
	private Match match;

	Rule(Graph lhs, Graph rhs) {
		super(lhs, rhs);
	}

	/**
	 * Adds a new NAC: a morphism from this rule's LHS graph to a new empty graph, with no mappings.
	 */
	public OrdinaryMorphism createNAC() {
		OrdinaryMorphism nac = new OrdinaryMorphism(getSource(), new Graph());
		nacs.add(nac);
		return nac;
	}

	ArrayList<OrdinaryMorphism> nacList() {
		return nacs;
	}

	Match getMatch() {
		return match;
	}

	void setMatch(Match match) {
		this.match = match;
	}
}
