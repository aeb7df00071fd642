/*
 * STAND-IN for agg.xt_basis.Match of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 *
 * NAC choice (the open question of gaps/stubs.md §2.4 item 6): a NAC n: L -> N is violated by the match m
 * if some injective, type- and attribute-respecting q: N -> G agrees with m on the objects n fixes, where
 * the arcs of N that n does not fix never map onto arcs of m(L), while the nodes of N that n does not fix
 * MAY map onto host nodes of m(L) that n does not fix. This is the variant under which the callers'
 * PreTransitionCheck/PostTransitionCheck NACs check the pre- and post-set of a matched transition exactly:
 * e.g. host P->T, T->P with LHS P->T only is rejected (T has a post-arc that the LHS lacks). A NAC whose
 * graph has no nodes and no arcs (the empty NAC every rule of the program starts with) forbids nothing.
 */
package agg.xt_basis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A match of a rule's LHS in the host graph. The pairs given with {@link #addMapping} are seeds that
 * every completion keeps; {@link #nextCompletion()} steps through the valid total matches.
 *
 * A valid match is injective on nodes and on arcs, keeps types, maps each LHS arc onto a host arc of
 * the same type between the images of its ends, gives every attribute member set on an LHS object the
 * same value on its image, violates no NAC of the rule (see the NAC choice above) and keeps the dangling
 * condition (every host arc at the image of a node the rule deletes is in the match).
 */
public class Match extends OrdinaryMorphism {

	private final Rule rule;
	private final LinkedHashMap<GraphObject, GraphObject> seeds = new LinkedHashMap<GraphObject, GraphObject>();
	private boolean impossibleSeed = false;

	// state of the resumable search: the LHS objects in search order, the host objects that may be their
	// images, and the candidate taken at each depth
	private final ArrayList<GraphObject> vars = new ArrayList<GraphObject>();
	private final ArrayList<List<GraphObject>> candidates = new ArrayList<List<GraphObject>>();
	private int[] index;
	private int depth;
	private boolean started = false;
	private boolean exhausted = false;
	private boolean valid = false;
	private String failure;

	Match(Rule rule, Graph host) {
		super(rule.getSource(), host);
		this.rule = rule;
	}

	/**
	 * Fixes {@code orig} (an LHS object) to {@code image} (a host object) in every completion. A pair with
	 * a null side is dropped; a pair that cannot hold leaves the match without any completion.
	 */
	@Override
	public void addMapping(GraphObject orig, GraphObject image) {
		if (orig == null || image == null) {
			return;
		}
		GraphObject old = seeds.get(orig);
		if (orig.getContext() != getSource() || (old != null && old != image)) {
			impossibleSeed = true;
		} else {
			seeds.put(orig, image);
		}
		restart();
	}

	/**
	 * Moves to the next valid total match (the first one on the first call); each valid match that keeps
	 * the seeds is given once. Afterwards {@link #getImage(GraphObject)} gives its images.
	 * @return false when there are no more
	 */
	public boolean nextCompletion() {
		valid = false;
		while (nextTotal()) {
			String reason = violation();
			if (reason == null) {
				valid = true;
				return true;
			}
			if (failure == null) {
				failure = reason;
			}
		}
		clearMappings();
		return false;
	}

	/** True while the match holds a valid total match. */
	boolean isValid() {
		return valid;
	}

	/** Why no (further) valid match was found. */
	String getFailureMessage() {
		if (failure != null) {
			return failure;
		}
		if (impossibleSeed) {
			return "the given mapping does not fit the rule's left-hand side";
		}
		return "no match of the rule's left-hand side in the host graph";
	}

	/** Forgets the search, e.g. after the host graph was changed; the seeds stay. */
	void restart() {
		started = false;
		exhausted = false;
		valid = false;
		failure = null;
		clearMappings();
	}

	private boolean init() {
		vars.clear();
		candidates.clear();
		if (impossibleSeed) {
			return false;
		}
		// seeded nodes first, then the others in LHS order; each arc as soon as both its ends are placed
		ArrayList<Node> ordered = new ArrayList<Node>();
		for (Node node : getSource().nodeList()) {
			if (seeds.containsKey(node)) {
				ordered.add(node);
			}
		}
		for (Node node : getSource().nodeList()) {
			if (!seeds.containsKey(node)) {
				ordered.add(node);
			}
		}
		ArrayList<Arc> pending = new ArrayList<Arc>(getSource().arcList());
		HashSet<GraphObject> placed = new HashSet<GraphObject>();
		for (Node node : ordered) {
			vars.add(node);
			placed.add(node);
			for (Arc arc : new ArrayList<Arc>(pending)) {
				if (placed.contains(arc.getSource()) && placed.contains(arc.getTarget())) {
					vars.add(arc);
					pending.remove(arc);
				}
			}
		}
		// the candidates that fit whatever else is chosen: graph, kind, type, attributes, seed
		for (GraphObject var : vars) {
			GraphObject seed = seeds.get(var);
			List<? extends GraphObject> pool = seed != null ? Collections.singletonList(seed)
					: var instanceof Node ? getTarget().nodeList() : getTarget().arcList();
			ArrayList<GraphObject> fitting = new ArrayList<GraphObject>();
			for (GraphObject candidate : pool) {
				if (candidate.getContext() == getTarget() && candidate.getType() == var.getType()
						&& (candidate instanceof Node) == (var instanceof Node)
						&& var.getAttribute().isMatchedBy(candidate.getAttribute())) {
					fitting.add(candidate);
				}
			}
			candidates.add(fitting);
		}
		index = new int[vars.size()];
		Arrays.fill(index, -1);
		return true;
	}

	/** The next total, injective, structure-respecting map, before NACs and dangling condition. */
	private boolean nextTotal() {
		if (!started) {
			started = true;
			clearMappings();
			if (!init()) {
				exhausted = true;
				return false;
			}
			depth = 0;
		} else if (exhausted) {
			return false;
		} else {
			// resume behind the last total map
			depth = vars.size() - 1;
			if (depth < 0) {
				exhausted = true;
				return false;
			}
			remove(vars.get(depth));
		}
		while (true) {
			if (depth == vars.size()) {
				return true;
			}
			GraphObject var = vars.get(depth);
			List<GraphObject> fitting = candidates.get(depth);
			int i = index[depth] + 1;
			while (i < fitting.size() && !fits(var, fitting.get(i))) {
				i++;
			}
			if (i < fitting.size()) {
				index[depth] = i;
				put(var, fitting.get(i));
				depth++;
				if (depth < vars.size()) {
					index[depth] = -1;
				}
			} else {
				index[depth] = -1;
				depth--;
				if (depth < 0) {
					exhausted = true;
					return false;
				}
				remove(vars.get(depth));
			}
		}
	}

	private boolean fits(GraphObject var, GraphObject candidate) {
		if (getOriginal(candidate) != null) {
			return false;
		}
		if (var instanceof Arc) {
			Arc arc = (Arc) var;
			Arc hostArc = (Arc) candidate;
			return getImage(arc.getSource()) == hostArc.getSource() && getImage(arc.getTarget()) == hostArc.getTarget();
		}
		return true;
	}

	/** Null if the current total map is a valid match, else why not. */
	private String violation() {
		HashSet<GraphObject> matchedArcs = new HashSet<GraphObject>();
		for (Arc arc : getSource().arcList()) {
			matchedArcs.add(getImage(arc));
		}
		for (OrdinaryMorphism nac : rule.nacList()) {
			if (nacFound(nac, matchedArcs)) {
				return nac.name == null || nac.name.isEmpty() ? "a NAC is violated" : "NAC " + nac.name + " violated";
			}
		}
		for (Node node : getSource().nodeList()) {
			if (rule.getImage(node) != null) {
				continue;
			}
			GraphObject image = getImage(node);
			for (Arc arc : getTarget().arcList()) {
				if ((arc.getSource() == image || arc.getTarget() == image) && !matchedArcs.contains(arc)) {
					return "dangling condition: a node to delete has an arc outside the match";
				}
			}
		}
		return null;
	}

	/** True if the NAC's graph is found in the host graph around the current match; an empty NAC forbids nothing. */
	private boolean nacFound(OrdinaryMorphism nac, HashSet<GraphObject> matchedArcs) {
		if (nac.getTarget().nodeList().isEmpty() && nac.getTarget().arcList().isEmpty()) {
			return false;
		}
		HashMap<GraphObject, GraphObject> q = new HashMap<GraphObject, GraphObject>();
		HashSet<GraphObject> used = new HashSet<GraphObject>();
		for (GraphObject orig : nac.domain()) {
			GraphObject nacObject = nac.getImage(orig);
			GraphObject host = getImage(orig);
			if (host == null || !nacObject.getAttribute().isMatchedBy(host.getAttribute())) {
				return false;
			}
			q.put(nacObject, host);
			used.add(host);
		}
		ArrayList<Node> freeNodes = new ArrayList<Node>();
		for (Node node : nac.getTarget().nodeList()) {
			if (!q.containsKey(node)) {
				freeNodes.add(node);
			}
		}
		ArrayList<Arc> freeArcs = new ArrayList<Arc>();
		for (Arc arc : nac.getTarget().arcList()) {
			if (!q.containsKey(arc)) {
				freeArcs.add(arc);
			}
		}
		return findNodes(0, freeNodes, freeArcs, q, used, matchedArcs);
	}

	private boolean findNodes(int k, ArrayList<Node> freeNodes, ArrayList<Arc> freeArcs,
			HashMap<GraphObject, GraphObject> q, HashSet<GraphObject> used, HashSet<GraphObject> matchedArcs) {
		if (k == freeNodes.size()) {
			return findArcs(0, freeArcs, q, used, matchedArcs);
		}
		Node nacNode = freeNodes.get(k);
		for (Node host : getTarget().nodeList()) {
			if (host.getType() == nacNode.getType() && !used.contains(host)
					&& nacNode.getAttribute().isMatchedBy(host.getAttribute())) {
				q.put(nacNode, host);
				used.add(host);
				if (findNodes(k + 1, freeNodes, freeArcs, q, used, matchedArcs)) {
					return true;
				}
				q.remove(nacNode);
				used.remove(host);
			}
		}
		return false;
	}

	private boolean findArcs(int k, ArrayList<Arc> freeArcs, HashMap<GraphObject, GraphObject> q,
			HashSet<GraphObject> used, HashSet<GraphObject> matchedArcs) {
		if (k == freeArcs.size()) {
			return true;
		}
		Arc nacArc = freeArcs.get(k);
		GraphObject source = q.get(nacArc.getSource());
		GraphObject target = q.get(nacArc.getTarget());
		for (Arc host : getTarget().arcList()) {
			if (host.getType() == nacArc.getType() && host.getSource() == source && host.getTarget() == target
					&& !used.contains(host) && !matchedArcs.contains(host)
					&& nacArc.getAttribute().isMatchedBy(host.getAttribute())) {
				used.add(host);
				if (findArcs(k + 1, freeArcs, q, used, matchedArcs)) {
					return true;
				}
				used.remove(host);
			}
		}
		return false;
	}
}
