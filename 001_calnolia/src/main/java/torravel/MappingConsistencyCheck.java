/*
 * Checks the node mappings held by a rule's codomains (NACs and right-hand sides) and reports each
 * failure as an Eclipse problem marker on a resource. The public entry points collect Rule tokens
 * from the RON's places of type 1 and reach each rule's LHS. From there the private per-codomain
 * check runs on every NAC and then on the RHS. That check fills one MappingConsistencyResult, and
 * the pre- and post-condition helpers write their findings into the same object. Markers are tied
 * to a check by two custom string attributes, "rule" (the rule ID) and "codomain" (the codomain
 * name), and the delete and relocate methods match on them. A check therefore removes its
 * codomain's old markers before it adds a new one.
 */
package torravel;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;

import zenronor.Codomain;
import zenronor.HLPlace;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.RON;
import zenronor.Rule;
import zenronor.Token;

/**
 * Result codes written here are 1 (not left-total), 2 (not injective), 3 (pre-condition), 4
 * (post-condition), 5 (node kinds differ) and 6 (a NullPointerException was caught during the
 * check); a result that no check touches keeps whatever state its constructor gives it.
 */
public class MappingConsistencyCheck {

	/**
	 * This method checks, if the pre-condition is fulfilled for the mapping.
	 * If not this method sets the result code of the parameter 'result' to:
	 *   [result.setResult(3)].
	 * If there is a mismatch both message-related parts of 'result' are set:
	 *   result.setMessageWithNames(messageStr)
	 *   result.setMessageWithMappingNrs(messageStr)
	 */
	private static void checkPreCondition(Mapping mapping, 
			MappingConsistencyResult result) 
	throws NullPointerException {
		// Only transition-to-transition mappings are compared; a place on either side returns at
		// once and leaves the result untouched.
		ONNode source = mapping.getSource();
		ONNode target = mapping.getTarget();
		String messageStr = null;
		if (source instanceof ONPlace) {
			// the pre-condition of places is not checked
			return;	
		}
		if (target instanceof ONPlace) {
			// the pre-condition of places is not checked
			return;
		}
		// else: they are both transitions, so now check the pre-condition
		Codomain codomain = mapping.getCodomain();
		// The target's pre-set is kept as two parallel vectors, neighbour node and arc weight at
		// the same index; entries are always removed from both at one index, so the vectors stay
		// aligned and act as a multiset of target arcs not yet matched.
		EList incomingS = source.getIncoming();
		EList incomingT = target.getIncoming();
		Vector<ONNode> preNodesTarget = new Vector<ONNode>();
		Vector<Integer> preArcsTarget = new Vector<Integer>();
		
		// fill incoming target arcs into collection
		for (Object arcT : incomingT) {
			preNodesTarget.add(((ONArc)arcT).getSource());
			preArcsTarget.add(((ONArc)arcT).getWeight());
		}
		
		// now check each incoming arc of the source
		for (Object arcS : incomingS) {
			// For every pre-set neighbour of the source, each of its mappings into the same
			// codomain (compared by identity) must land on a still-unmatched pre-set node of the
			// target, and the two arcs must have equal weight.
			ONNode sourceNeighbour = ((ONArc)arcS).getSource();
			EList neighbourMappings = sourceNeighbour.getOutgoingM();
			boolean mapped = false;	
			// now check each one of the mappings from source-neighbour to find out if it can be mapped to an arc
			// in the pre-condition of the target
			for (Object obj : neighbourMappings) {
				Mapping neighbourMapping = (Mapping) obj;
				if (neighbourMapping.getCodomain() == codomain) {
					mapped = true;
					// check if preNodesTarget contains also this target-neighbour
					if (!preNodesTarget.contains(neighbourMapping.getTarget())) {
					
						// error - set result and return
						result.setResult(3);
						// flag as message-related String the message without mappings-numbers
						messageStr = "Violated pre-condition for target node '"
							   +target.getName()+"' (can not find codomain of source node '"
							   +sourceNeighbour.getName()+"')!";
						result.setMessageWithNames(messageStr);
						// flag as message-related String the message with mapping-numbers
						messageStr = "Violated pre-condition for mapping nr '"
						   +mapping.getMappingNr()+"' (can not find codomain of mapping nr '"
						   +neighbourMapping.getMappingNr()+"')!";
						result.setMessageWithMappingNrs(messageStr);
						result.setMapping(mapping);
						result.setMappingNr(mapping.getMappingNr());
						result.setErrorNode(sourceNeighbour);

						return;	
					} else {
						// check if weight is the same on both sides
						int index = preNodesTarget.indexOf(neighbourMapping.getTarget());
						int targetWeight = preArcsTarget.get(index);
						if (targetWeight != ((ONArc)arcS).getWeight()) {
							// error - set result and return
							result.setResult(3);
							// flag as message-related String the message without mappings-numbers
							messageStr = "Violated pre-condition for target node '"
								   +target.getName()+"' (wrong weight of target-arc from '"
								   +neighbourMapping.getTarget().getName()+"'))!";
							result.setMessageWithNames(messageStr);
							// flag as message-related String the message with mapping-numbers
							messageStr ="Violated pre-condition for mapping nr '"
								   +mapping.getMappingNr()+"' (wrong weight of target-arc from mapping nr '"
								   +neighbourMapping.getMappingNr()+"')!";
							result.setMessageWithMappingNrs(messageStr);
							result.setMapping(mapping);
							result.setMappingNr(mapping.getMappingNr());
							result.setErrorNode(sourceNeighbour);
							
							return;	
						} else {
							// found the domain-neighbour in the mapping,
							// so remove it from the collection
							preNodesTarget.remove(index);
							preArcsTarget.remove(index);
						}
					} // end of else from: 'check if preNodesTarget contains also this target-neighbour', thus same weight on both sides
				} //end of: if codomain == codomain
			}  // end of for neighbourMapping
			// A neighbour with no mapping into this codomain at all is reported with that
			// neighbour as the error node.
			if (!mapped) {
				// there was no mapping from the source-neighbour to the codomain
				
				// error - set result and return
				result.setResult(3);
				// flag as message-related String the message without mappings-numbers
				messageStr = "Violated pre-condition for target node '"
					   +target.getName()+"' (can not find codomain of source node '"
					   +sourceNeighbour.getName()+"')!";
				result.setMessageWithNames(messageStr);
				// flag as message-related String the message with mapping-numbers
				messageStr = "Violated pre-condition for mapping nr '"
				   +mapping.getMappingNr()+"' (can not find codomain of a node)!";
				result.setMessageWithMappingNrs(messageStr);
				result.setMapping(mapping);
				result.setMappingNr(mapping.getMappingNr());
				result.setErrorNode(sourceNeighbour);

				return;	
			}
		} // end of first for
		// Entries left over are target pre-set arcs that no source arc accounted for. Example:
		// target T has arcs from p1 (weight 2) and p2 (weight 1), while source S has one arc from
		// q1 (weight 2) and q1 maps to p1; p1 matches and is removed, p2 remains, so code 3 is set
		// with p2 as the error node.
		if (!preNodesTarget.isEmpty()) {
			// error - set result and return
			result.setResult(3);
			// flag as message-related String the message without mappings-numbers
			messageStr = "Violated pre-condition for target node '"
				   +target.getName()+"' (can not find domain of target node '"
				   +preNodesTarget.get(0).getName()+"')!";
			result.setMessageWithNames(messageStr);
			// flag as message-related String the message with mapping-numbers
			messageStr = "Violated pre-condition for mapping nr '"
			   +mapping.getMappingNr()+"' (can not find domain of a node)!";
			result.setMessageWithMappingNrs(messageStr);
			result.setMapping(mapping);
			result.setMappingNr(mapping.getMappingNr());
			result.setErrorNode(preNodesTarget.get(0));

			return;	
		}
	} // end of method checkPreCondition
	
	
	/**
	 * This method checks, if the post-condition is fulfilled for the mapping.
	 * If not this method sets the result code of the parameter 'result' to:
	 *   [result.setResult(4)].
	 * If there is a mismatch both message-related parts of 'result' are set:
	 *   result.setMessageWithNames(messageStr)
	 *   result.setMessageWithMappingNrs(messageStr)
	 */
	private static void checkPostCondition(Mapping mapping, 
			MappingConsistencyResult result) 
	throws NullPointerException {
		// Mirrors checkPreCondition on outgoing arcs, using arc targets as neighbours and code 4;
		// the same parallel-vector, identity-of-codomain and consume-once rules apply.
		ONNode source = mapping.getSource();
		ONNode target = mapping.getTarget();
		String messageStr = null;
		if (source instanceof ONPlace) {
			// the post-condition of places is not checked
			return;	
		}
		if (target instanceof ONPlace) {
			// the post-condition of places is not checked
			return;
		}
		// else: they are both transitions, so now check the post-condition
		Codomain codomain = mapping.getCodomain();
		EList outgoingS = source.getOutgoing();
		EList outgoingT = target.getOutgoing();
		Vector<ONNode> postNodesTarget = new Vector<ONNode>();
		Vector<Integer> postArcsTarget = new Vector<Integer>();
		
		// fill outgoing target arcs into collection
		for (Object arcT : outgoingT) {
			// Post-set entries record the arc's target node, not its source as in the pre-set.
			postNodesTarget.add(((ONArc)arcT).getTarget());
			postArcsTarget.add(((ONArc)arcT).getWeight());
		}
		
		// now check each outgoing arc of the source
		for (Object arcS : outgoingS) {
			ONNode sourceNeighbour = ((ONArc)arcS).getTarget();
			EList neighbourMappings = sourceNeighbour.getOutgoingM();
			boolean mapped = false;	
			// now check each one of the mappings from source-neighbour to find out if it can be mapped to an arc
			// in the post-condition of the target
			for (Object obj : neighbourMappings) {
				Mapping neighbourMapping = (Mapping) obj;
				if (neighbourMapping.getCodomain() == codomain) {
					mapped = true;
					// check if postNodesTarget contains also this target-neighbour
					if (!postNodesTarget.contains(neighbourMapping.getTarget())) {
					
						// error - set result and return
						result.setResult(4);
						// flag as message-related String the message without mappings-numbers
						messageStr = "Violated post-condition for target node '"
							   +target.getName()+"' (can not find codomain of source node '"
							   +sourceNeighbour.getName()+"')!";
						result.setMessageWithNames(messageStr);
						// flag as message-related String the message with mapping-numbers
						messageStr = "Violated post-condition for mapping nr '"
						   +mapping.getMappingNr()+"' (can not find codomain of mapping nr '"
						   +neighbourMapping.getMappingNr()+"')!";
						result.setMessageWithMappingNrs(messageStr);
						result.setMapping(mapping);
						result.setMappingNr(mapping.getMappingNr());
						result.setErrorNode(sourceNeighbour);

						return;	
					} else {
						// check if weight is the same on both sides
						int index = postNodesTarget.indexOf(neighbourMapping.getTarget());
						int targetWeight = postArcsTarget.get(index);
						if (targetWeight != ((ONArc)arcS).getWeight()) {
							// error - set result and return
							result.setResult(4);
							// flag as message-related String the message without mappings-numbers
							messageStr = "Violated post-condition for target node '"
								   +target.getName()+"' (wrong weight of target-arc to '"
								   +neighbourMapping.getTarget().getName()+"')!";
							result.setMessageWithNames(messageStr);
							// flag as message-related String the message with mapping-numbers
							messageStr = "Violated post-condition for mapping nr '"
								   +mapping.getMappingNr()+"' (wrong weight of target-arc to mapping nr '"
								   +neighbourMapping.getMappingNr()+"')!";
							result.setMessageWithMappingNrs(messageStr);
							result.setMapping(mapping);
							result.setMappingNr(mapping.getMappingNr());
							result.setErrorNode(sourceNeighbour);
							
							return;	
						} else {
							// found the domain-neighbour in the mapping,
							// so remove it from the collection
							postNodesTarget.remove(index);
							postArcsTarget.remove(index);
						}
					} // end of else from: 'check if postNodesTarget contains also this target-neighbour', thus same weight on both sides
				} //end of: if codomain == codomain
			}  // end of for neighbourMapping
			if (!mapped) {
				// there was no mapping from the source-neighbour to the codomain
				
				// error - set result and return
				result.setResult(4);
				// flag as message-related String the message without mappings-numbers
				messageStr = "Violated post-condition for target node '"
					   +target.getName()+"' (can not find codomain of source node '"
					   +sourceNeighbour.getName()+"')!";
				result.setMessageWithNames(messageStr);
				// flag as message-related String the message with mapping-numbers
				messageStr = "Violated post-condition for mapping nr '"
				   +mapping.getMappingNr()+"' (can not find codomain of a node)!";
				result.setMessageWithMappingNrs(messageStr);
				result.setMapping(mapping);
				result.setMappingNr(mapping.getMappingNr());
				result.setErrorNode(sourceNeighbour);

				return;	
			}
		} // end of first for
		// Leftover entries are target post-set arcs with no mapped source counterpart, and the
		// first of them becomes the error node.
		if (!postNodesTarget.isEmpty()) {
			// error - set result and return
			result.setResult(4);
			// flag as message-related String the message without mappings-numbers
			messageStr = "Violated post-condition for target node '"
				   +target.getName()+"' (can not find domain of target node '"
				   +postNodesTarget.get(0).getName()+"')!";
			result.setMessageWithNames(messageStr);
			// flag as message-related String the message with mapping-numbers
			messageStr = "Violated post-condition for mapping nr '"
			   +mapping.getMappingNr()+"' (can not find domain of a node)!";
			result.setMessageWithMappingNrs(messageStr);
			result.setMapping(mapping);
			result.setMappingNr(mapping.getMappingNr());
			result.setErrorNode(postNodesTarget.get(0));

			return;	
		}
	} // end of method checkPostCondition
	
	/**
	 * Runs every check for one codomain and returns a new result bound to it; an empty mapping
	 * list returns that result as constructed, with no checks run.
	 */
	private static MappingConsistencyResult checkMappingConsistency(Codomain codomain) {
		MappingConsistencyResult result = new MappingConsistencyResult(codomain);
		try {
			Vector <ONNode> alreadyMappedTo = new Vector<ONNode>();
			Vector <ONNode> alreadyMappedFrom = new Vector<ONNode>();
			ObjectNet domain = null;
			EList mappings = codomain.getMappings();
			if (mappings.isEmpty()) {
				return result;
			}
			String messageStr = null;		
			// Mappings are visited in list order, and the first kind mismatch (code 5) or repeated
			// target (code 2) returns at once, so which error is reported depends on that order.
			for (Object obj : mappings) {
				Mapping mapping = ((Mapping)obj);
				// domain ends up as the object net of the last mapping's source, and the
				// left-totality check below walks only that net's nodes.
				domain = mapping.getSource().getObjectNet();	
				ONNode source = mapping.getSource();
				ONNode target = mapping.getTarget();
				/* Check '5' */
				if (source instanceof ONPlace && !(target instanceof ONPlace)) {
					result.setResult(5);
					messageStr = "Can only map places to places (see source node '"
						+source.getName()+"')!";
					result.setMessageWithNames(messageStr);
					messageStr = "Can only map places to places (see mapping nr '"
						+mapping.getMappingNr()+"')!";
					result.setMessageWithMappingNrs(messageStr);
					result.setMapping(mapping);
					result.setMappingNr(mapping.getMappingNr());
					result.setErrorNode(source);

					return result;	
				}
				if (source instanceof ONTransition && !(target instanceof ONTransition)) {
					result.setResult(5);
					messageStr = "Can only map transitions to transitions (see source node '"
						+source.getName()+"')!";
					result.setMessageWithNames(messageStr);
					messageStr = "Can only map transitions to transitions (see mapping nr '"
						+mapping.getMappingNr()+"')!";
					result.setMessageWithMappingNrs(messageStr);
					result.setMapping(mapping);
					result.setMappingNr(mapping.getMappingNr());
					result.setErrorNode(source);

					return result;	
				}	
				/* Check Pre-Conditions only for transitions */
				if (source instanceof ONTransition) {
					// The pre- and post-condition helpers set code 3 or 4 on the shared result
					// without ending this loop; later mappings are still checked, and whichever
					// check writes last decides the stored code and messages.
					checkPreCondition(mapping, result);
				}
				/* Check Post-Conditions only for transitions */
				if (source instanceof ONTransition) {
					checkPostCondition(mapping, result);
				}
				/* Check '2' */
				if (alreadyMappedTo.contains(target)) {
					// there was already a mapping to this target
					result.setResult(2);
					messageStr = 
						"Only injective mappings are allowed (see source node: '"
						+source.getName()+"')!";
					result.setMessageWithNames(messageStr);
					messageStr = 
						"Only injective mappings are allowed (see mappingNr: '"
						+mapping.getMappingNr()+"')!";
					result.setMessageWithMappingNrs(messageStr);
					result.setMapping(mapping);
					result.setMappingNr(mapping.getMappingNr());
					result.setErrorNode(source);

					return result;
				}
				/* vector management */
				alreadyMappedTo.add(target);
				alreadyMappedFrom.add(source);
			} // end of 'for'
			// Left-totality is tested only while the result still reports itself consistent.
			if (!result.isConsistent()) {
				// mapping is not consistent - no need for further tests
				return result;
			}	
			// final check property '1' (only if consistent):
			for (Object obj : domain.getNodes()) {
				ONNode onNode = (ONNode) obj;
				if (!alreadyMappedFrom.contains(obj)) {
					// there was no mapping from this source
					result.setResult(1);	
					messageStr =
						"Mapping is consistent but not left-total (source node: '"+onNode.getName()
								+"' has no codomain)!";
					result.setMessageWithNames(messageStr);
					messageStr =
						"Mapping is consistent but not left-total (a node has no codomain)!";
					result.setMessageWithMappingNrs(messageStr);
					result.setErrorNode(onNode);

					return result;
				}
			}
		} catch (NullPointerException npe) {
			// Any NullPointerException in the model walk, including those thrown by the two
			// helpers, ends up here as code 6 with fixed messages; the callers test
			// internalStructureFault and then leave markers unchanged.
			result.setMessageWithNames("** INTERNAL STRUCTURE FAULT (USERS SHOULD NOT SEE THIS) **");
			result.setMessageWithMappingNrs("** INTERNAL STRUCTURE FAULT (USERS SHOULD NOT SEE THIS) **");
			result.setResult(6);
		}
		return result;
	}

	/**
	 * Dispatches on the kind of net: a Codomain is checked on its own, while an LHS leads to every
	 * NAC of its rule and then its RHS; null and any other net are ignored.
	 */
	public static void checkMappingConsistency(ObjectNet objectNet, IResource resource) {
		if(objectNet == null) return;
		
		if(objectNet instanceof Codomain) {
			MappingConsistencyResult mcr =
				MappingConsistencyCheck.checkMappingConsistency((Codomain) objectNet);
			// The old markers of this rule and codomain are removed before a new one is set, so
			// repeated checks do not pile up markers for the same codomain.
			if(!mcr.internalStructureFault()) {
				MappingConsistencyCheck.deleteAllMarkers(resource, mcr);
				if (!mcr.isConsistent()) {
					MappingConsistencyCheck.setMarker(resource, mcr);
				}
			}
			
		}
		else if (objectNet instanceof LHS) {
			Rule rule = ((LHS)objectNet).getRule();
			EList nacs = rule.getNacs();
			MappingConsistencyResult mcr;
			for(Object obj : nacs) {
				// Each NAC entry is cast to Codomain and gets its own result and marker,
				// independent of the others.
				Codomain codom = (Codomain) obj;
				mcr = MappingConsistencyCheck.checkMappingConsistency(codom);
				if(!mcr.internalStructureFault()) {
					MappingConsistencyCheck.deleteAllMarkers(resource, mcr);
					if (!mcr.isConsistent()) {
						MappingConsistencyCheck.setMarker(resource, mcr);
					}
				}
			}
			
			mcr = MappingConsistencyCheck.checkMappingConsistency(rule.getRhs());
			if(!mcr.internalStructureFault()) {
				MappingConsistencyCheck.deleteAllMarkers(resource, mcr);
				if (!mcr.isConsistent()) {
					MappingConsistencyCheck.setMarker(resource, mcr);
				} 
			}
		}	
	}
	
	
	/**
	 * Deletes all problem markers of the resource and checks the mappings of all rules in the RON.
	 */
	public static void checkMappingConsistency(RON ron, IResource res) {
		// the complete ron is checked,
		// so delete all problem-markers in it
		MappingConsistencyCheck.deleteAllMarkers(res);
		
		// check mapping consitency,
		// so get all rules in ron
		ArrayList<Rule> rules = MappingConsistencyCheck.getAllRules(ron);
		// Every rule is reached through its LHS, so its NACs and its RHS are all checked; because
		// of the blanket delete above, the per-codomain deletes find no markers older than this
		// run.
		for(Rule r : rules){
			MappingConsistencyCheck.checkMappingConsistency(r.getLhs(), res);
		}
	}

	/**
	 * Re-checks only rules that currently have no problem marker, matching each marker's "rule"
	 * attribute against getRuleIDString; rules that already have a marker keep it and are skipped.
	 */
	public static void checkMappingConsistencyOfRulesWithoutAnyMarker(RON ron, IResource res){
		try {
			if(ron == null || res == null) {return;}
			
			ArrayList<Rule> rules = MappingConsistencyCheck.getAllRules(ron);
			ArrayList<String> rulesWithMarkers = new ArrayList<String>();
			IMarker[] markers;
			markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			for (int i = 0; i<markers.length; i++) {
				// A marker without a "rule" attribute adds null, which matches no rule ID string.
				rulesWithMarkers.add((String)markers[i].getAttribute("rule"));
			}
			for(Rule r : rules){
				if(!rulesWithMarkers.contains(MappingConsistencyCheck.getRuleIDString(r))){
					MappingConsistencyCheck.checkMappingConsistency(r.getLhs(), res);
				}
			}
		} catch (NullPointerException e) {
			// nothing to do
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}
	}
	
	/**
	 * Gives the rule's ID as a decimal string (ID 7 becomes "7"); this is the value stored in, and
	 * compared with, the "rule" marker attribute.
	 */
	private static String getRuleIDString(Rule r){
		if(r == null) {return null;}
		return Integer.toString(r.getID());
	}
	
	/**
	 * Only RHS and NAC codomains yield a rule; for any other codomain this returns null, and
	 * deleteAllMarkers(res, mcr) then returns without deleting anything.
	 */
	private static Rule getRule(Codomain codom){
		if(codom == null){
			return null;
		}
		Rule result = null;
		if(codom instanceof RHS){
			result = ((RHS) codom).getRule();
		}
		if(codom instanceof NAC){
			result = ((NAC) codom).getRule();
		}
		return result;
	}
	
	/**
	 * Creates one error marker for a failed result, but only when an HLPlace can be found for the
	 * codomain's rule or net; otherwise no marker is recorded.
	 */
	private static void setMarker(IResource res, MappingConsistencyResult mcr) {
		try {	
			HLPlace p = null;
			Codomain cod = mcr.getCodomain();
			IMarker marker;
			if (cod instanceof LHS) {
				p = ((LHS) cod).getRule().getPlace();
			} else if (cod instanceof RHS) {
				p = ((RHS) cod).getRule().getPlace();
			} else if (cod instanceof NAC) {
				p = ((NAC) cod).getRule().getPlace();
			} else if (cod instanceof ObjectNet) {
				p = ((ObjectNet) cod).getPlace();
			}
			
			if (p == null) {
				return;
			}
			// create the problem marker
			marker = res.createMarker(IMarker.PROBLEM);
			// The result's isValidMappingNr decides whether the message with mapping numbers or
			// the one with node names is shown.
			if (mcr.isValidMappingNr()) {
				marker.setAttribute(IMarker.MESSAGE, mcr.getMessageWithMappingNrs());
			} else {
				marker.setAttribute(IMarker.MESSAGE, mcr.getMessageWithNames());
			}
			marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
			// The location reads "ruleName (codomainName)", e.g. rule R1 and codomain NAC1 give
			// "R1 (NAC1)"; changeMarkerLocation relies on the " (" separator.
			marker.setAttribute(IMarker.LOCATION, createLocationStringOfMcr(mcr));
			// These two attributes are what the delete and relocate methods match on; the rule
			// comes from getRule(mcr), so only RHS and NAC codomains yield a rule ID.
			marker.setAttribute("rule", getRuleIDString(MappingConsistencyCheck.getRule(mcr)));
			marker.setAttribute("codomain", mcr.getCodomain().getName());
			
		} catch (NullPointerException e) {
			// nothing to do
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}
	}
	
	/**
	 * Rewrites the location of every marker of the rule, keeping everything from the first '('
	 * onward: old "R1 (NAC1)" with new location "R2" becomes "R2 (NAC1)". Markers whose location
	 * has no '(' are left unchanged.
	 */
	public static void changeMarkerLocation(IResource res, Rule rule, String newLocation){
		try {
			if(rule == null || res == null || newLocation == null){ return; }
			
			IMarker[] markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			String identificationString;
			String oldString;
			String newString;
			int index;
			for (int i = 0; i<markers.length; i++) {				
				identificationString = 
					(String)markers[i].getAttribute("rule");
				// A marker without a "rule" attribute belongs to no rule and is passed over.
				if(MappingConsistencyCheck.getRuleIDString(rule).equals(identificationString)){
					
					oldString = (String) markers[i].getAttribute(IMarker.LOCATION);
					if(oldString!=null){
						index = oldString.indexOf("(");
						if(index<0){continue;}
						newString = newLocation + " "+
							oldString.substring(index, oldString.length());
						markers[i].setAttribute(IMarker.LOCATION, newString);
					}
				}
			}
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}		
	}
	
	/**
	 * Deletes only the markers that match both the rule ID and the codomain name of the result, so
	 * markers of the rule's other codomains survive.
	 */
	private static void deleteAllMarkers(IResource res, MappingConsistencyResult mcr) {
		try {
			IMarker[] markers;
			markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			Rule r = MappingConsistencyCheck.getRule(mcr.getCodomain());
			if(r == null) {return;}
			for (int i = 0; i<markers.length; i++) {
				// A marker without a "rule" attribute belongs to no rule and is passed over.
				if(getRuleIDString(r).equals(markers[i].getAttribute("rule")) &&
				   ((String)markers[i].getAttribute("codomain")).compareTo(mcr.getCodomain().getName())==0	) {
					markers[i].delete();
				}
			}
		} catch (NullPointerException e) {
			// nothing to do (no marker to delete)
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}				
	}
	
	/**
	 * Removes every problem marker on the resource, whatever its attributes.
	 */
	public static void deleteAllMarkers(IResource res) {
		try {
			IMarker[] markers;
			markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			for (int i = 0; i<markers.length; i++) {
				markers[i].delete();
			}
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}	
	}
	
	/**
	 * Deletes the markers of one rule across all its codomains, comparing only the "rule"
	 * attribute.
	 */
	public static void deleteAllMarkersOfRule(Rule rule, IResource res) {
		try {
			if(rule == null || res == null){ return;}
			IMarker[] markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			for (int i = 0; i < markers.length; i++) {
				if(MappingConsistencyCheck.getRuleIDString(rule).equals(markers[i].getAttribute("rule"))){
					markers[i].delete();
				}
			}
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}		
	}
	
	/**
	 * Deletes markers whose rule ID is no longer held as a token in any type-1 place of the RON; a
	 * marker without a "rule" attribute is deleted too, since null is not in the ID list.
	 */
	public static void deleteAllMarkersOfNonExistingRules(RON ron, IResource res){
		try {
			if(ron == null || res == null){ return; }
			IMarker[] markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			// Returning early skips walking the RON when there is nothing to delete.
			if(markers.length<=0){return;}
			ArrayList<String> rules = MappingConsistencyCheck.getAllRuleIDsAsStrings(ron);
			for (int i = 0; i < markers.length; i++) {
				if(!rules.contains((String)markers[i].getAttribute("rule"))){
					markers[i].delete();
				}
			}
		} catch (CoreException ce) {
			throw new RuntimeException(ce);
		}
	}
	
	/**
	 * Deletes the markers of every rule token held by the given place; places of another type,
	 * empty places and a resource with no markers delete nothing.
	 */
	public static void deleteAllMarkersOfHLPlace(HLPlace place, IResource res) {
		if(place == null || res == null){ return; }
		// only places of type 1 hold rules
		if(place.getType().getValue()!=1) {return;}
		try {
			IMarker[] markers = res.findMarkers(IMarker.PROBLEM, true, 99);
			if(markers.length==0){return;}
			EList tokens = place.getTokens();
			Rule r;
			ArrayList<String> rulesToDelete = new ArrayList<String>();
			for(Object obj : tokens){
				// Tokens of a type-1 place are cast to Rule, matching getAllRules.
				r = (Rule) obj;
				rulesToDelete.add(MappingConsistencyCheck.getRuleIDString(r));
			}
			if(rulesToDelete.isEmpty()){return;}
			for (int i = 0; i < markers.length; i++) {
				if(rulesToDelete.contains((String)markers[i].getAttribute("rule"))){
					markers[i].delete();
				}
			}
		} catch (CoreException ce) {
			throw new RuntimeException();
		}
	}
	
	/**
	 * This overload is used when building markers; it resolves the rule only for RHS and NAC
	 * codomains and returns null for any other.
	 */
	private static Rule getRule(MappingConsistencyResult mcr)
	throws NullPointerException {
		Rule rule = null;
		if (mcr.getCodomain() instanceof RHS) {
			rule = ((RHS) mcr.getCodomain()).getRule();
		} else if (mcr.getCodomain() instanceof NAC) {
			rule = ((NAC) mcr.getCodomain()).getRule();
		}
		return rule;
	}
	
	/**
	 * Builds the marker location; when the codomain has no rule, getRule returns null and this
	 * throws NullPointerException, which setMarker catches.
	 */
	private static String createLocationStringOfMcr(MappingConsistencyResult mcr)
	throws NullPointerException {
		return (getRule(mcr).getName() + " (" + mcr.getCodomain().getName() + ")");
	}
	
	/**
	 * Collects the ID strings of all rule tokens in type-1 places, in node and token order; it
	 * draws on the same places as getAllRules.
	 */
	private static ArrayList<String> getAllRuleIDsAsStrings(RON ron){
		ArrayList<String> l = new ArrayList<String>();
		if(ron == null) {return l;}
		EList list = ron.getNodes();
		for(Object obj : list){
			if(obj instanceof HLPlace){
				HLPlace place = (HLPlace) obj;
				if(place.getType().getValue()==1){
					EList tokens = place.getTokens();
					Rule r;
					for(Object token : tokens){
						r = (Rule) token;
						l.add(MappingConsistencyCheck.getRuleIDString(r));
					}
				}
			}
		}
		return l;
	}
	
	/**
	 * Collects the tokens of every HLPlace, with no filter on the place type.
	 */
	private static ArrayList<Token> getAllTokens(RON ron){
		ArrayList<Token> l = new ArrayList<Token>();
		if(ron == null) {return l;}
		EList list = ron.getNodes();
		for(Object obj : list){
			if(obj instanceof HLPlace){
				HLPlace place = (HLPlace) obj;
				EList tokens = place.getTokens();
				for(Object token : tokens){
					l.add((Token) token);
				}
			}
		}
		return l;
		
	}
	
	/**
	 * Rules are taken from places whose type value is 1; every token there is cast to Rule, so a
	 * token of another kind would throw ClassCastException.
	 */
	private static ArrayList<Rule> getAllRules(RON ron){
		ArrayList<Rule> l = new ArrayList<Rule>();
		if(ron == null) {return l;}
		EList list = ron.getNodes();
		for(Object obj : list){
			if(obj instanceof HLPlace){
				HLPlace place = (HLPlace) obj;
				if(place.getType().getValue()==1){
					EList tokens = place.getTokens();
					for(Object token : tokens){
						l.add((Rule) token);
					}
				}
			}
		}
		return l;
	}
}
