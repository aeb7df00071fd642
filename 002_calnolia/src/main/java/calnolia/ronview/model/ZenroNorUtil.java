/*
 * Static helpers over the RON model graph: arc lookup between nodes, sorting a transition's input
 * and output places by place type, picking and filtering tokens, and merging or splitting object
 * nets. Nodes link through their incoming and outgoing arc lists, and every helper walks those
 * lists rather than any global index. union and split restructure object nets by reassigning each
 * node's and arc's owning ObjectNet. union works on copies, while split moves the elements of the
 * net it is given.
 */
package calnolia.ronview.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

import calnolia.objectnetview.model.ObjectNetModelUtil;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;
import zenronor.Token;

public class ZenroNorUtil {

	/**
	 * Gets the HLArc from source to target or null if there is none.
	 * 
	 */
	public static HLArc getHLArc(HLNode source, HLNode target) {
		// Only the source's outgoing list is searched, and targets are compared by identity, so
		// the first arc reaching that exact node is returned.
		EList edges = source.getOutgoing();
		HLArc arc = null;

		for (Iterator i = edges.iterator(); i.hasNext();) {
			Object edge = i.next();
			arc = (HLArc) edge;
			if (arc.getTarget() == target) {
				return arc;
			}
		}
		return null;
	}

	/**
	 * Gets a list of all net places which are sources for HLArcs pointing to
	 * the transition
	 */
	public static Collection<HLPlace> getSourceNetPlaces(HLTransition transition) {
		// A set, so a place joined to the transition by several arcs appears once; every arc
		// source is cast to HLPlace, so each incoming arc must come from a place.
		Collection<HLPlace> sourceNetPlaces = new HashSet<HLPlace>();

		HLArc arc = null;
		HLPlace hlPlace = null;
		for (Object obj : transition.getIncoming()) {
			arc = (HLArc) obj;
			hlPlace = (HLPlace) arc.getSource();
			if (hlPlace.getType() == HLPlaceType.NET_LITERAL) {
				sourceNetPlaces.add(hlPlace);
			}
		}
		return sourceNetPlaces;
	}

	/**
	 * Gets a list of all rule places which are sources for HLArcs pointing to
	 * the transition
	 */
	public static Collection<HLPlace> getSourceRulePlaces(
			HLTransition transition) {
		// Same walk as for net places, keeping only places of rule type.
		Collection<HLPlace> sourceRulePlaces = new HashSet<HLPlace>();

		HLArc arc = null;
		HLPlace hlPlace = null;
		for (Object obj : transition.getIncoming()) {
			arc = (HLArc) obj;
			hlPlace = (HLPlace) arc.getSource();
			if (hlPlace.getType() == HLPlaceType.RULE_LITERAL) {
				sourceRulePlaces.add(hlPlace);
			}
		}
		return sourceRulePlaces;
	}

	/**
	 * Gets a list of all net places which are targets for HLArcs leaving
	 * the transition
	 */
	public static Collection<HLPlace> getTargetNetPlaces(HLTransition transition) {
		// Mirrors the source variant but walks outgoing arcs and takes their targets.
		Collection<HLPlace> targetNetPlaces = new HashSet<HLPlace>();

		HLArc arc = null;
		HLPlace hlPlace = null;
		for (Object obj : transition.getOutgoing()) {
			arc = (HLArc) obj;
			hlPlace = (HLPlace) arc.getTarget();
			if (hlPlace.getType() == HLPlaceType.NET_LITERAL) {
				targetNetPlaces.add(hlPlace);
			}
		}
		return targetNetPlaces;
	}

	/**
	 * Gets a list of all rule places which are targets for HLArcs leaving
	 * the transition
	 */
	public static Collection<HLPlace> getTargetRulePlaces(
			HLTransition transition) {
		Collection<HLPlace> targetRulePlaces = new HashSet<HLPlace>();

		HLArc arc = null;
		HLPlace hlPlace = null;
		for (Object obj : transition.getOutgoing()) {
			arc = (HLArc) obj;
			hlPlace = (HLPlace) arc.getTarget();
			if (hlPlace.getType() == HLPlaceType.RULE_LITERAL) {
				targetRulePlaces.add(hlPlace);
			}
		}
		return targetRulePlaces;
	}

	/**
	 * Gets a random token from a place.
	 */
	public static Token getRandomToken(HLPlace place) {
		// Math.random() lies in [0,1), so the product floors to a valid index: with 3 tokens, 0.8
		// gives 2.4 and index 2. An empty place gives index 0, and get throws
		// IndexOutOfBoundsException.
		int position = (int) (Math.random() * place.getTokens().size());
		return (Token) place.getTokens().get(position);
	}

	/**
	 * Combines copies of all ObjectNet tokens in the collection to a single Object Net.
	 * Tokens which are not ObjectNets are ignored.
	 * @param tokens
	 * @return combined ObjectNet
	 */
	public static ObjectNet union(Collection<Token> tokens) {

		// create new collection for the Nodes
		ZenronorFactory factory = ZenronorPackage.eINSTANCE
				.getZenronorFactory();
		ObjectNet newNet = factory.createObjectNet();
		newNet.setName("new Net");
		ObjectNet net = null;
		Collection<ONArc> arcs= new HashSet<ONArc>();
		Collection<ONNode> nodes = new HashSet<ONNode>();
		

		// walk thru all tokens
		for (Token token : tokens) {
			// only store ObjectNets
			if (token instanceof ObjectNet) {
				net = (ObjectNet) token;
				
				// get a copy of the net
				 net = (ObjectNet) EcoreUtil.copy(net);
				
				 // add all of its content to the collections
					nodes.addAll(net.getNodes());
					arcs.addAll(net.getArcs());
			}
		}
		
		// set new net as parent for all nodes and arcs
		
		for (ONNode node : nodes) {
			node.setObjectNet(newNet);
		}
		
		for (ONArc arc : arcs) {
			arc.setObjectNet(newNet);
		}

		return newNet;
	}
	
	/**
	 * Gets all Object Nets which have an active transition 
	 * @param hlPlace the place to be searched
	 * @return Vector with all active ObjectNets
	 */
	public static Vector<ObjectNet> getActiveObjectNets(HLPlace hlPlace) {
		Vector<ObjectNet> activeObjectNets = new Vector<ObjectNet>();

		// Places of other types are not examined and give an empty vector; in a net place every
		// token is cast to ObjectNet.
		if (hlPlace.getType() == HLPlaceType.NET_LITERAL) {
			ObjectNet objectNet;
			for (Object token : hlPlace.getTokens()) {
				objectNet = (ObjectNet) token;
				if (!ObjectNetModelUtil.getActiveONTransitions(objectNet).isEmpty()) {
					activeObjectNets.add(objectNet);
				}
			}
		}
		return activeObjectNets;
	}
	
	/**
	 * Splits the Objectnet into its connected components.
	 *<br> How this works:<br>
	 * To find these Subnets, we search for connected components in the given Object Net.
	 * <br>This example Net<br>
	 * <pre>
	 * o--o------o
	 * |  |      |
	 * |  o-o    o--o-o--o
	 * |  |        |    |
	 * o--o        o    o
	 * </pre>
	 * should generate this sample output<br>
	 * <table><tr><td>Subnet 1:</td><td>Subnet 2:</td><tr>
	 * <tr><td><pre>
	 * o--o
	 * |  |
	 * |  o-o
	 * |  |  
	 * o--o  
	 * </pre></td><td><pre>      
	 * o------o
	 * |      |
	 * o--o-o--o
	 *    |   
	 *    o       
	 *    
	 * </pre></td></tr></table>
	 * 
	 * To do this, we search for a node and assign it with the value "1".
	 * Then we expand the component by finding all connected nodes and assign them a "1" as well
	 * until every node of this component is labeled with a "1" and all arcs in the component,
	 * outgoing or incoming, assigned "1". This connected component must be one of the wanted subnets.
	 * Now we search for a node which is unassigned. If no unassigned element exists,
	 * all connected components have been found. We assign "2" to this and search again for connected elements.
	 * This continues until all elements are assigned
	 *           
	 *            
	 * @param objectNet the Objectnet we want to split into subnets
	 * @return A List of the subnets
	 */
	public static Collection<ObjectNet> split(ObjectNet objectNet) {

		// Step 1: Label every Object with 0
		Map<Object, Integer> objects = new HashMap<Object, Integer>();
		// Arcs are labelled too, so they can be assigned to the same subnet as the nodes they
		// connect; 0 means not yet reached.
		for (Object node : objectNet.getNodes()) {
			objects.put(node, 0);
		}
		for (Object arc : objectNet.getArcs()) {
			objects.put(arc, 0);
		}
		int connectedNetID = 1;
		ONNode onNode = null;

		// now we could split
		for (Object obj : objectNet.getNodes()) {
			onNode = (ONNode) obj;

			// Only an unreached node starts a new component; nodes already labelled by an earlier
			// search are skipped.
			if (objects.get(onNode).intValue() == 0) {
				// we found a new connected Net
				// now find its elements and label them with the connectedNetID
				// we use a Queue and do a BFS-search
				Queue<ONNode> queue = new LinkedList<ONNode>();
				queue.offer(onNode);
				// Labelling a node when it is queued, not when it is polled, keeps it from
				// entering the queue twice.
				objects.put(onNode, connectedNetID);

				while (!queue.isEmpty()) {
					onNode = queue.poll();
					ONArc arc;
					ONNode node;
					// search backwards
					for (Object obj2 : onNode.getIncoming()) {
						arc = (ONArc) obj2;

						// label the incoming arcs
						if (objects.get(arc).intValue() == 0) {
							objects.put(arc, connectedNetID);
						}
						
						// label the node at the other ends of the arc
						node = (ONNode) arc.getSource();
						if (objects.get(node).intValue() == 0) {
							// label the node, if it wasnt labelled before
							queue.offer(node);
							objects.put(node, connectedNetID);
						}
					}
					// search forwards
					for (Object obj2 : onNode.getOutgoing()) {
						arc = (ONArc) obj2;
						// label the outgoing arcs
						if (objects.get(arc).intValue() == 0) {
							objects.put(arc, connectedNetID);
						}
						
						// label the node at the other ends of the arc
						node = (ONNode) arc.getTarget();
						if (objects.get(node).intValue() == 0) {
							// label the node, if it wasnt labelled before
							queue.offer(node);
							objects.put(node, connectedNetID);
						}
					}
				}
				// next net has to have a different color
				connectedNetID++;
			}
		}
		// generate a Map with the NetID as key and the ObjectNet as value
		ZenronorFactory factory = ZenronorPackage.eINSTANCE
				.getZenronorFactory();
		
		Map<Integer, ObjectNet> newObjectNets = new HashMap<Integer, ObjectNet>();
		
		// For all connected components;
		// that means for 1 to the max NetId we found
		for (int netID = 1; netID < connectedNetID; netID++) {
			ObjectNet newNet = factory.createObjectNet();
			newNet.setName("subNet " + netID);
			newObjectNets.put(netID, newNet);
		}

		// now we move all elements of the objectnet to the new nets
		// for all nodes
		for (Object object : objects.keySet()) {
			if (object instanceof ONNode) {
				onNode = (ONNode) object;
				// put the node in its new Objectnet
				onNode.setObjectNet(newObjectNets.get(objects
						.get(object)));
			}
		}
		// for all arcs
		for (Object object : objects.keySet()) {
			// Every arc got a label when one of its end nodes was polled, so each arc finds its
			// subnet here.
			if (object instanceof ONArc) {
				ONArc onArc = (ONArc) object;
				// put the arc in its new Objectnet
				onArc.setObjectNet(newObjectNets.get(objects
						.get(object)));
			}
		}
		// A view of the map's values, one net per component, in no guaranteed order.
		return newObjectNets.values();
	}
	
	/**
	 * Gets all selected tokens from a place.
	 * @param hlPlace
	 * @return A list of all selected Tokens
	 */
	public static Collection<Token> getSelectedTokens(HLPlace hlPlace){
		// Selection is read from each token's own flag; the set holds each selected token once.
		Collection<Token> tokens = new HashSet<Token>();

		for (Object obj : hlPlace.getTokens()) {
			Token token = (Token) obj;
			if (token.isSelected()) {
				tokens.add(token);
			}	
		}
		return tokens;	
	}
}
