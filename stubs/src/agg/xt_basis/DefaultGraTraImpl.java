/*
 * STAND-IN for agg.xt_basis.DefaultGraTraImpl of AGG (graph-transformation engine; no registry serves
 * it). Written from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG
 * code. Matches are found by agg.xt_basis.Match, which also states the NAC choice made: NAC-only arcs
 * never map onto arcs of the match, NAC-only nodes may map onto matched nodes that the NAC does not fix
 * (the variant under which the callers' transition pre-/post-set NACs work).
 */
package agg.xt_basis;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Applies a rule at its match in the double-pushout way: deletes the images of the LHS objects the rule
 * does not map, keeps the images of the mapped ones (the same Java objects, with the attribute values set
 * on their RHS counterparts written onto them) and creates the RHS objects no LHS object is mapped onto.
 */
public class DefaultGraTraImpl extends GraTra {

	public DefaultGraTraImpl() {
	}

	/**
	 * Applies {@code rule} at its match; if the match does not hold a valid total match yet, its first
	 * valid completion is taken.
	 */
	@Override
	public boolean apply(Rule rule) {
		if (rule == null) {
			errorMsg = "no rule";
			return false;
		}
		Match match = rule.getMatch();
		if (match == null) {
			match = createMatch(rule);
		}
		if (!match.isValid() && !match.nextCompletion()) {
			errorMsg = match.getFailureMessage();
			return false;
		}
		Graph host = match.getTarget();
		Graph lhs = rule.getSource();
		Graph rhs = rule.getTarget();

		// delete what the rule does not keep: arcs first, then nodes
		for (Arc arc : new ArrayList<Arc>(lhs.arcList())) {
			if (rule.getImage(arc) == null) {
				host.removeArc((Arc) match.getImage(arc));
			}
		}
		for (Node node : new ArrayList<Node>(lhs.nodeList())) {
			if (rule.getImage(node) == null) {
				host.removeNode((Node) match.getImage(node));
			}
		}

		// keep what it maps, taking over the values set on the RHS side
		HashMap<GraphObject, GraphObject> rhsToHost = new HashMap<GraphObject, GraphObject>();
		for (GraphObject orig : new ArrayList<GraphObject>(rule.domain())) {
			GraphObject kept = match.getImage(orig);
			GraphObject rhsObject = rule.getImage(orig);
			rhsObject.getAttribute().copySetValuesTo(kept.getAttribute());
			rhsToHost.put(rhsObject, kept);
		}

		// create the rest of the RHS, nodes first, in RHS order
		for (Node node : rhs.nodeList()) {
			if (!rhsToHost.containsKey(node)) {
				Node created = host.createNode(node.getType());
				node.getAttribute().copySetValuesTo(created.getAttribute());
				rhsToHost.put(node, created);
			}
		}
		for (Arc arc : rhs.arcList()) {
			if (!rhsToHost.containsKey(arc)) {
				Arc created = host.createArc(arc.getType(), (Node) rhsToHost.get(arc.getSource()),
						(Node) rhsToHost.get(arc.getTarget()));
				arc.getAttribute().copySetValuesTo(created.getAttribute());
				rhsToHost.put(arc, created);
			}
		}

		match.restart();
		errorMsg = "";
		return true;
	}
}
