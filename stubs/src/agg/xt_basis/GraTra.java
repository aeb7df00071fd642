/*
 * STAND-IN for agg.xt_basis.GraTra of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 */
package agg.xt_basis;

/**
 * A graph transformation on the host graph of a grammar: makes matches and applies rules.
 */
public abstract class GraTra {

	protected GraGra grammar;
	protected String errorMsg = "";

	public void setGraGra(GraGra grammar) {
		this.grammar = grammar;
	}

	/**
	 * A new match of {@code rule}'s LHS in the host graph, with no mappings yet; it becomes the match
	 * that {@link #apply(Rule)} uses.
	 */
	public Match createMatch(Rule rule) {
		Match match = new Match(rule, grammar == null ? new Graph() : grammar.getGraph());
		rule.setMatch(match);
		return match;
	}

	/**
	 * Applies {@code rule} at its match.
	 * @return true if applied; otherwise the host graph is unchanged and {@link #getErrorMsg()} says why
	 */
	public abstract boolean apply(Rule rule);

	/** Why the last apply failed; "" after a success. Never null. */
	public String getErrorMsg() {
		return errorMsg;
	}
}
