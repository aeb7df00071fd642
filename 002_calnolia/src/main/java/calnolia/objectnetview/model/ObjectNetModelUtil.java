/*
 * Helper queries over an object net: finding the arc between two nodes, testing which transitions
 * can fire, and naming unnamed nodes.
 */
package calnolia.objectnetview.model;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class ObjectNetModelUtil {

	public static ONArc getONArc(ONNode source, ONNode target) {
		EList outgoing = source.getOutgoing();
		ONArc onArc = null;
		Iterator iterator = outgoing.iterator();
		while (iterator.hasNext()) {
			onArc = (ONArc)iterator.next();
			// Compares by identity and returns the first outgoing arc to target, or null if there
			// is none.
			if (onArc.getTarget() == target) return onArc;
		}
		return null;
	}
	
	/**
	 * A transition is active when the source of each incoming arc holds at least that arc's weight
	 * in tokens, so 2 tokens with weight 3 is not active. A transition with no incoming arcs is
	 * active, arcs with a null source are skipped, and sources are cast to ONPlace.
	 */
	public static boolean isActive(ONTransition onTransition) {
		ONArc inputArc = null;
		ONPlace source = null;
		for (Object input : onTransition.getIncoming()) {
			inputArc = (ONArc)input;
			source = (ONPlace)inputArc.getSource();
			if (source != null) {
				if (source.getTokens() < inputArc.getWeight()) return false;
			}
		}
		return true;
	}

	public static Vector<ONTransition> getActiveONTransitions(ObjectNet objectNet) {
		Vector<ONTransition> activeTransitions = new Vector<ONTransition>();
		for (Object o : objectNet.getNodes()) {
			if (o instanceof ONTransition) {
				ONTransition transition = (ONTransition)o;
				if (isActive(transition)) activeTransitions.add(transition);
			}
		}
		return activeTransitions;
	}
	
	
	
	public static void setNameForEmptyNodes(ObjectNet objectNet) {
		int transitionCounter = 0, placeCounter = 0;
		ONNode node;
		for (Object o : objectNet.getNodes()) {
			node = (ONNode)o;
			// Null or empty names get newPlaceN or newTransitionN, counted per kind from 1 in node
			// order; unnamed place, transition, place become newPlace1, newTransition1, newPlace2.
			if (node.getName() == null || node.getName().equalsIgnoreCase("")) {
				if (o instanceof ONPlace) node.setName(new StringBuilder().append("newPlace").append(++placeCounter).toString());
				else if (o instanceof ONTransition) node.setName(new StringBuilder().append("newTransition").append(++transitionCounter).toString());
			}
		}
	}
	
}
