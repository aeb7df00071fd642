/*
 * STAND-IN for agg.xt_basis.Arc of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 */
package agg.xt_basis;

/**
 * A directed arc of a graph between two of its nodes.
 */
public class Arc extends GraphObject {

	private final Node source;
	private final Node target;

	Arc(Type type, Node source, Node target, Graph context) {
		super(type, context);
		this.source = source;
		this.target = target;
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}
}
