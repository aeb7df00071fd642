/*
 * STAND-IN for agg.xt_basis.GraGra of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 * Holds the host graph; it only references the TypeSet it is given (shared by the caller).
 */
package agg.xt_basis;

/**
 * A graph grammar: a host graph and the rules made for it, over one type set.
 */
public class GraGra {

	private final TypeSet typeSet;
	private final Graph graph = new Graph();

	public GraGra(TypeSet typeSet) {
		this.typeSet = typeSet;
	}

	/** The host graph, empty at first. */
	public Graph getGraph() {
		return graph;
	}

	/** A new rule with empty LHS and RHS graphs and no mappings. */
	public Rule createRule() {
		return new Rule(new Graph(), new Graph());
	}

	/**
	 * Saving to a .ggx file is only debug output of the callers; this stand-in writes nothing.
	 */
	public void save(String fileName) {
	}
}
