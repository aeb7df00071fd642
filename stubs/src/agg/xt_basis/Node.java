/*
 * STAND-IN for agg.xt_basis.Node of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 */
package agg.xt_basis;

/**
 * A node of a graph.
 */
public class Node extends GraphObject {

	Node(Type type, Graph context) {
		super(type, context);
	}
}
