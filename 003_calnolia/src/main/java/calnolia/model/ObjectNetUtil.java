/*
 * Splits an object net into its connected components and merges the contents of several nets into
 * one. split repeatedly calls splitFirst, which uses visitNode to collect every node reachable
 * from the first remaining node and then hands that set to moveConnectedComponent. The loop ends
 * only because moving a component takes its nodes out of the passed net. unionIntoObjectNet copies
 * each element of the given nets, reattaches the copied nodes and arcs to the target, and names
 * the target after the first net.
 */
package calnolia.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.Token;

/**
 * Some methods to work with object nets.
 */
public class ObjectNetUtil {
	/**
	 * For splitting: visit connected component.
	 */
	private static void visitNode(Collection<ONNode> list, ONNode node) {
		// Adding the node before recursing stops cycles: a neighbour already in the collection is
		// never visited again.
		list.add(node);
		// Arcs are followed in both directions, so the component is connected regardless of arc
		// direction; for p->t<-q, starting at p reaches t and then q.
		for (Object o : node.getOutgoing()) {
			ONArc arc = (ONArc) o;
			if (!list.contains(arc.getTarget())) {
				visitNode(list, arc.getTarget());
			}
		}
		for (Object o : node.getIncoming()) {
			ONArc arc = (ONArc) o;
			if (!list.contains(arc.getSource())) {
				visitNode(list, arc.getSource());
			}
		}
	}

	/**
	 * Splits an object net. After calling this method, the passed object net
	 * will have been altered.
	 * 
	 * @return The first connected component of the object net.
	 */
	private static ObjectNet splitFirst(ObjectNet on) {
		ObjectNet result = ZenroNorManager.getFactory().createObjectNet();
		EList nodes = on.getNodes();
		// Precondition: the net has at least one node, which split guarantees by checking the size
		// first.
		ONNode n0 = (ONNode) nodes.get(0);
		HashSet<ONNode> list = new HashSet<ONNode>();
		visitNode(list, n0);
		moveConnectedComponent(list, result);
		result.setName(on.getName());
		return result;
	}

	/**
	 * Splits an object net into its connected components. Each connected
	 * component is moved out of the passed object net (<code>on</code>) and
	 * returned encapsulated in a new object net. After the method call, the
	 * passed object net has been altered.
	 */
	public static Collection<ObjectNet> split(ObjectNet on) {
		LinkedList<ObjectNet> result = new LinkedList<ObjectNet>();
		if (on.getNodes() == null)
			return result;
		// Each pass removes one whole component, so a net with three separate islands produces
		// three result nets, all named like the original.
		while (on.getNodes().size() > 0) {
			result.add(splitFirst(on));
		}
		return result;
	}

	/**
	 * Moves a connected component into another object net.
	 * 
	 * @param nodes
	 *            A connected component.
	 * @param target
	 *            The target object net.
	 */
	public static void moveConnectedComponent(Collection<ONNode> nodes,
			ObjectNet target) {
		// Iterates a snapshot so that changes the setters make to the node and arc lists cannot
		// disturb the loop.
		Vector<ONNode> nodesCopy = new Vector<ONNode>(nodes);
		for (ONNode node : nodesCopy) {
			node.setObjectNet(target);
			// Only outgoing arcs are moved: every arc is outgoing from its source node, and that
			// node is in the component, so each arc of the component is moved exactly once.
			Vector<ONArc> outgoing = new Vector<ONArc>(node.getOutgoing());
			for (ONArc arc : outgoing) {
				arc.setObjectNet(target);
			}
		}
	}

	/**
	 * Unions copies of the contents of several tokens into a given object net
	 * <code>target</code>.
	 */
	public static void unionIntoObjectNet(List<ObjectNet> tokens,
			ObjectNet target) {
		String targetName = "";
		Collection allTokenContent = null;
		for (Token net : tokens) {
			if (allTokenContent == null) {
				// The first net seeds the collection of copies and supplies the target's name;
				// later nets only add their copies.
				allTokenContent = EcoreUtil.copyAll(net.eContents());
				targetName = net.getName();
			} else {
				allTokenContent.addAll(EcoreUtil.copyAll(net.eContents()));
			}
		}
		target.setName(targetName);
		// The target is detached from any place, and then every copied node and arc is attached to
		// it, while other copied elements are left out.
		target.setPlace(null);
		for (Object object : allTokenContent) {
			if (object instanceof ONNode) {
				((ONNode) object).setObjectNet(target);
			} else if (object instanceof ONArc) {
				((ONArc) object).setObjectNet(target);
			}
		}
	}
}
