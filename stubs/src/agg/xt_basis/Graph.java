/*
 * STAND-IN for agg.xt_basis.Graph of AGG (graph-transformation engine; no registry serves it). Written
 * from the callers (the three calnolia RuleSimulator copies) and gaps/stubs.md alone, no AGG code.
 */
package agg.xt_basis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A typed graph: nodes and arcs kept in insertion order.
 */
public class Graph {

	private final ArrayList<Node> nodes = new ArrayList<Node>();
	private final ArrayList<Arc> arcs = new ArrayList<Arc>();

	Graph() {
	}

	/**
	 * Creates a node of {@code type} with all attribute members unset.
	 * @throws IllegalArgumentException if {@code type} is null
	 */
	public Node createNode(Type type) {
		if (type == null) {
			throw new IllegalArgumentException("node type is null");
		}
		Node node = new Node(type, this);
		nodes.add(node);
		return node;
	}

	/**
	 * Creates an arc of {@code type} from {@code source} to {@code target}, both nodes of this graph.
	 * @throws IllegalArgumentException if the type is null or an end is not a node of this graph
	 */
	public Arc createArc(Type type, Node source, Node target) {
		if (type == null || source == null || target == null
				|| source.getContext() != this || target.getContext() != this) {
			throw new IllegalArgumentException("arc type is null or an arc end is not a node of this graph");
		}
		Arc arc = new Arc(type, source, target, this);
		arcs.add(arc);
		return arc;
	}

	/** A snapshot of the nodes in insertion order. */
	public Enumeration<Node> getNodes() {
		return Collections.enumeration(new ArrayList<Node>(nodes));
	}

	/** A snapshot of the arcs in insertion order. */
	public Enumeration<Arc> getArcs() {
		return Collections.enumeration(new ArrayList<Arc>(arcs));
	}

	/** Removes every node and arc. */
	public void clear() {
		for (Arc arc : arcs) {
			arc.setContext(null);
		}
		for (Node node : nodes) {
			node.setContext(null);
		}
		arcs.clear();
		nodes.clear();
	}

	ArrayList<Node> nodeList() {
		return nodes;
	}

	ArrayList<Arc> arcList() {
		return arcs;
	}

	void removeArc(Arc arc) {
		if (arcs.remove(arc)) {
			arc.setContext(null);
		}
	}

	/** Removes the node and any arc still at it. */
	void removeNode(Node node) {
		for (Arc arc : new ArrayList<Arc>(arcs)) {
			if (arc.getSource() == node || arc.getTarget() == node) {
				removeArc(arc);
			}
		}
		if (nodes.remove(node)) {
			node.setContext(null);
		}
	}
}
