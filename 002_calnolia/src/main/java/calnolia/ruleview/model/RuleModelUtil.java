package calnolia.ruleview.model;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import calnolia.objectnetview.model.ObjectNetModelCreationFactory;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class RuleModelUtil {
	
	/**
	 * Get the {@link Mapping} object between the source and the target
	 * {@link ONNode}.
	 * 
	 * @param source the source node
	 * @param target the target node
	 * @return the {@link Mapping}, or null if there is none
	 */
	public static Mapping getMapping(ONNode source, ONNode target) {
		
		Mapping mapping = null;
		for (Object object : source.getOutgoingM()) {
			
			mapping = (Mapping) object;
			
			if (mapping.getTarget() == target) {
				return mapping;
			}
		}
		
		return null;
	}
	
	/**
	 * Get a list of nodes that are the source of an arc
	 * based on a given list of arcs.
	 * 
	 * @param arcs the list containing arcs
	 * @return a list of nodes that are the source of an arc
	 */
	public static List<ONNode> getSourceNodes(
			List arcs) {
		
		List<ONNode> nodes = 
				new LinkedList<ONNode>();
		
		ONArc arc = null;
		for (Object object : arcs) {
			if (object instanceof ONArc) {
				arc = (ONArc) object;
				nodes.add(arc.getSource());
			}
		}
		
		return nodes;
	}
	
	/**
	 * Get a list of nodes that are the target of an arc
	 * based on a given list of arcs.
	 * 
	 * @param arcs the list containing arcs
	 * @return a list of nodes that are the target of an arc
	 */
	public static List<ONNode> getTargetNodes(List arcs) {
		List<ONNode> nodes = 
				new LinkedList<ONNode>();
		
		ONArc arc = null;
		for (Object object : arcs) {
			if (object instanceof ONArc) {
				arc = (ONArc) object;
				nodes.add(arc.getTarget());
			}
		}
		
		return nodes;
	}
	
	/**
	 * Retrieve the incoming mapping from the given target {@link ONNode}
	 * 
	 * @param target the target node
	 * @return the incoming mapping, or null if there is none
	 */
	public static Mapping getIncomingMapping(ONNode target) {
		Mapping mapping = null;
		if (target == null || target.getIncomingM().isEmpty())
			return null;
		else
			mapping = (Mapping) 
			target.getIncomingM().get(0);
		return mapping;
	}
	
	/**
	 * Retrieve the outgoing mapping from the given source {@link ONNode}
	 * 
	 * @param source the source node
	 * @param codomain refers that specific codomain
	 * @return the outgoing mapping that targets nodes in the given codomain
	 * or null if there is none
	 */
	public static Mapping getOutgoingMapping(ONNode source, Codomain codomain) {
		Mapping mapping = null;
		if (source != null) {
			for (Object o : source.getOutgoingM()) {
				mapping = (Mapping) o;
				if (mapping.getCodomain() == codomain) {
					return mapping;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Get all the incoming and outgoing mappings of the given transition
	 * that are not satisfying the mapping rules.
	 * 
	 * @param transition the transition
	 * @return the mappings that are not satisfying the mapping rules.
	 */
	public static Set<Mapping> getErrorMapping(ONTransition transition) {
		Set<Mapping> errorMappings = new HashSet<Mapping>();
		Mapping mapping = null;
			
		if (transition != null) {
			for (Object o : transition.getIncomingM()) {
				mapping = (Mapping) o;
				if (! checkMapping((ONTransition) mapping.getSource(), transition)) {
					errorMappings.add(mapping);
				}
			}
			for (Object o : transition.getOutgoingM()) {
				mapping = (Mapping) o;
				if (! checkMapping(transition, (ONTransition) mapping.getTarget())) {
					errorMappings.add(mapping);
				}
			}
		}
		
		return errorMappings;
	}	
	
	/**
	 * Create and return {@link ONNode} clone.
	 * It copies the name, the tokens of a place,
	 * the <code>mappingID</code> and the position.
	 * 
	 * @param onNode the original {@link ONNode}
	 * @return the {@link ONNode} clone
	 */
	public static ONNode copy(ONNode onNode) {
		ONNode result = null;
		
		ObjectNetModelCreationFactory factory = null;
		if (onNode != null) {
			if (onNode instanceof ONPlace) {
				ONPlace place = (ONPlace) onNode;
				
				factory = 
						new ObjectNetModelCreationFactory(
								ONPlace.class);
				
				ONPlace copy = (ONPlace)
						factory.getNewObject();
				copy.setName(place.getName());
				copy.setTokens(place.getTokens());
				copy.setMappingID(place.getMappingID());
				
				result = copy;
			} else if (onNode instanceof ONTransition) {
				ONTransition transition = (ONTransition) onNode;
				
				factory = 
						new ObjectNetModelCreationFactory(
								ONTransition.class);
				
				ONTransition copy = (ONTransition)
						factory.getNewObject();
				copy.setName(transition.getName());
				copy.setMappingID(transition.getMappingID());
				result = copy;
			}			
			result.setX(onNode.getX());
			result.setY(onNode.getY());
		}			
		return result;
	}
	
	public static ONArc copy(ONArc onArc) {
		ObjectNetModelCreationFactory factory = null;
		ONArc copy = null;
		if (onArc != null) {
			factory = 
				new ObjectNetModelCreationFactory(
						ONArc.class);
			copy = (ONArc) 
						factory.getNewObject();
			copy.setWeight(onArc.getWeight());
			copy.setAnchorNrS(onArc.getAnchorNrS());
			copy.setAnchorNrT(onArc.getAnchorNrT());
		}
		
		return copy;
	}
	
	/**
	 * Check that t2 has as many arcs as t1 and that every place around t2
	 * is mapped from a place on the same side of t1.
	 */
	public static boolean checkMapping(
			ONTransition t1, ONTransition t2) {
		
		if (t1 != null && t2 != null			
				&& t1.getObjectNet() instanceof LHS
				&& t2.getObjectNet() instanceof Codomain) {

			if (t1.getIncoming().size() != t2.getIncoming().size())
				return false;
			if (t1.getOutgoing().size() != t2.getOutgoing().size())
				return false;
			
			ONArc arc = null;
			ONPlace p1 = null;
			ONPlace p2 = null;
			Mapping mapping = null;
			
			for (Object o : t2.getIncoming()) {
				arc = (ONArc) o;
				p2 = (ONPlace) arc.getSource();
				if (p2.getIncomingM().size() != 1)
					return false;
				mapping = (Mapping) p2.getIncomingM().get(0);
				p1 = (ONPlace) mapping.getSource();
				if (getSourceNodes(t1.getIncoming()).contains(p1))
					continue;
				else
					return false;
			}

			for (Object o : t2.getOutgoing()) {
				arc = (ONArc) o;
				p2 = (ONPlace) arc.getTarget();
				if (p2.getIncomingM().size() != 1)
					return false;
				mapping = (Mapping) p2.getIncomingM().get(0);
				p1 = (ONPlace) mapping.getSource();
				if (getTargetNodes(t1.getOutgoing()).contains(p1))
					continue;
				else 
					return false;
			}
			
			return true;
		} else
			return false;
	}
	
	public static boolean checkMapping(Mapping mapping) {
		if (mapping == null)
			return false;
		if (mapping.getSource().getClass() != mapping.getTarget().getClass()) {
			return false;
		}
		
		if (mapping.getSource() instanceof ONPlace) {
			
			return true;
			
		} else {
			
			ONTransition t1 = (ONTransition)  mapping.getSource();
			ONTransition t2 = (ONTransition)  mapping.getTarget();
			
			return checkMapping(t1, t2);
		}
	}
	
	public static boolean canDelete(Mapping mapping) {
		
		if (mapping.getSource() instanceof ONTransition) {
			return true;
		}
		
		ONPlace p2 = (ONPlace) mapping.getTarget();
		ONTransition t1 = null;
		
		for (Object o : p2.getOutgoing()) {
			
			t1 = (ONTransition) ((ONArc)o).getTarget();
			if (! t1.getIncomingM().isEmpty()) {
				return false;
			}
		}

		for (Object o : p2.getIncoming()) {
			
			t1 = (ONTransition) ((ONArc)o).getSource();
			if (! t1.getIncomingM().isEmpty()) {
				return false;
			}
		}
		
		return true;
	}	
	
	public static Set<ONTransition> getTransitions(ONPlace p) {
		Set<ONTransition> transitions = new HashSet<ONTransition>();
		
		ONArc arc = null;
		for (Object o : p.getIncoming()) {
			arc = (ONArc) o;
			transitions.add((ONTransition) arc.getSource());
		}
		
		for (Object o : p.getOutgoing()) {
			arc = (ONArc) o;
			transitions.add((ONTransition) arc.getTarget());
		}
		
		return transitions;
	}
}
