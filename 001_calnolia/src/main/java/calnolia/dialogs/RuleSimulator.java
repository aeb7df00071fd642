/*
 * Simulates one object net rule by turning it into an AGG graph transformation. The net becomes a
 * host graph over a fixed type graph of places, transitions and weighted arcs. The rule's LHS, RHS
 * and NACs become an AGG rule, and an optional user node mapping seeds the match. applyRule,
 * isApplicable and calculateMappings each build a fresh grammar and overwrite the shared graph,
 * net and node and arc maps before they work. After a successful applyRule, updateObjectNet writes
 * the graph changes back into the net and records created and deleted elements, which undo and
 * redo then switch on and off.
 */
package calnolia.dialogs;

import agg.attribute.AttrType;
import agg.attribute.handler.AttrHandler;
import agg.attribute.handler.impl.javaExpr.JexHandler;
import agg.xt_basis.Arc;
import agg.xt_basis.DefaultGraTraImpl;
import agg.xt_basis.GraGra;
import agg.xt_basis.GraTra;
import agg.xt_basis.Graph;
import agg.xt_basis.GraphObject;
import agg.xt_basis.Match;
import agg.xt_basis.Node;
import agg.xt_basis.OrdinaryMorphism;
import agg.xt_basis.Type;
import agg.xt_basis.TypeSet;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.ZenronorFactory;
import zenronor.Rule;
import zenronor.impl.ZenronorFactoryImpl;

/**
 * Holds the state for a single rule application; the maps and undo lists below describe only the
 * most recent run.
 */
public class RuleSimulator {
	/**
	 * The same TypeSet backs every grammar this class builds, so the type names looked up later
	 * must equal those set in createTypeGraph.
	 */
	private TypeSet typeSet = new TypeSet();	// define typeSet for type graph
	private ObjectNet net;						// object net where rule is applied (Source)
	private Graph graph;						// global graph for GraGra
	private ZenronorFactory ronFactory;			// factory for the model EClasses
	
	/**
	 * Filled by net2graph for the host net and read by updateObjectNet to tell which net nodes
	 * survived the transformation; it is cleared at the start of every conversion.
	 */
	private HashMap<ONNode, Node> net2graphNodeMap = new HashMap<ONNode, Node>();	// net-to-graph map for ONNode
	private HashMap<ONArc, Arc> net2graphArcMap = new HashMap<ONArc, Arc>();		// net-to-graph map for ONArc

	/**
	 * Filled by updateObjectNet with the places and transitions made for new graph nodes; undo
	 * detaches them and redo reattaches them to net.
	 */
	private Vector<ONNode> createdNodes = new Vector<ONNode>();
	private Vector<ONNode> deletedNodes = new Vector<ONNode>();	// stores deleted nodes. Needed for undo Operations.
	/**
	 * Holds triples (source node, new arc, target node) so redo can reconnect an arc after undo
	 * has cleared its ends.
	 */
	private Vector<EObject> createdArcs = new Vector<EObject>();
	private Vector<EObject> deletedArcs = new Vector<EObject>();// stores deleted arcs as: (sourceNode arc targetNode). Needed for undo Operations.
	
	/**
	 * Set only after a successful applyRule and never reset, so it blocks any further application
	 * or applicability check on this instance.
	 */
	private boolean executed = false;
	/**
	 * Toggled by undo and redo so that they alternate; redo does nothing until undo has run.
	 */
	private boolean undone = false;
	
	/** False once a net could not be converted completely; such a net is never transformed. */
	private boolean converted = true;
	
	private final int TOKEN = 0;
	private final int CAPACITY = 0;
	private final int WEIGHT = 1;
	
	/**
	 * Constructor: creates the type graph and the model factory
	 */
	public RuleSimulator(){
		// create type graph
		createTypeGraph();
		ronFactory = new ZenronorFactoryImpl();
	}
	
	/**
	 * creates Type Graph as follows:
	 * Place   (type)
	 * 	[name  = String
	 * 	 token =  int]
	 * 
	 * Transition
	 * 	[name String]
	 * 
	 * arcPT -> Weight 
	 * arcTP -> Weight
	 */
	private void createTypeGraph(){
		// One Java-expression handler serves every attribute member, which is why values are later
		// set as expression strings such as a quoted name.
		AttrHandler handler = new JexHandler();
		AttrType attr;
		
		Type placeType = typeSet.createType( true );
		// The string representations Place, Transition, arcPT and arcTP are the keys later passed
		// to getTypeForName, so renaming one here breaks every lookup.
		placeType.setStringRepr( "Place" );
		placeType.setAdditionalRepr(":RECT:java.awt.Color[r=0,g=0,b=0]::[NODE]:");
		attr = placeType.getAttrType();
		// The member names name, token and weight must match the strings used with setExprValueAt
		// and getValueAt elsewhere in this class.
		attr.addMember(handler, "String", "name");
		attr.addMember(handler, "int", "token");
		
		Type transitionType = typeSet.createType( true );
		transitionType.setStringRepr( "Transition" );
		transitionType.setAdditionalRepr(":RECT:java.awt.Color[r=0,g=0,b=0]::[NODE]:");
		attr = transitionType.getAttrType();
		attr.addMember(handler, "String", "name");
		
		Type arcPTType = typeSet.createType( true );
		arcPTType.setStringRepr( "arcPT" );
		arcPTType.setAdditionalRepr(":SOLID_LINE:java.awt.Color[r=0,g=0,b=0]::[EDGE]:");
		attr = arcPTType.getAttrType();
		attr.addMember(handler, "int", "weight");
		
		Type arcTPType = typeSet.createType( true );
		arcTPType.setStringRepr( "arcTP" );
		arcTPType.setAdditionalRepr(":SOLID_LINE:java.awt.Color[r=0,g=0,b=0]::[EDGE]:");
		attr = arcTPType.getAttrType();
		attr.addMember(handler, "int", "weight");

	}
	
	/**
	 * Directly apply rule without mapping (lhs := net)
	 * Return whether rule could applied or not
	 * @param net ObjectNet where rule should be applied on
	 * @return true, if rule applied or false if not
	 */
	public boolean applyRule(Rule onRule, ObjectNet net){
		// A null mapping leaves the match unseeded, so AGG chooses the match itself.
		return applyRule(null, onRule, net);
	}
	
	/**
	 * Tries to apply rule by using given mapping.
	 * Return whether rule could applied or not
	 * @param mapping from lhs to net which defines the match for the rule
	 * @param net ObjectNet Net where rule should be applied on
	 * @return true, if rule applied or false if not
	 */
	public boolean applyRule(HashMap<ONNode, ONNode> mapping, Rule onRule, ObjectNet net){
		// This guard makes the simulator single-use: after one successful application every later
		// call returns false without touching the net.
		if( !executed ){
			// create grammar, graTra and (Sub-)Graph
			GraTra transformation = new DefaultGraTraImpl();
			GraGra grammar = new GraGra( typeSet );
			// Replacing graph and net here means the shared fields and maps always refer to the
			// latest call.
			graph = grammar.getGraph();
			this.net = net;
			transformation.setGraGra( grammar );
			
			// create rule
			agg.xt_basis.Rule aggRule = grammar.createRule();
			
			// convert the given net to the host graph
			net2graph(net, graph, net2graphNodeMap, net2graphArcMap, false);
			
			// build rule from lhs (-source), rhs (-target) and mapping between
			HashMap<ONNode,Node> lhsMap = onRule2aggRule(onRule, aggRule);
			
			// create match with current mapping an transfer mapping to morphism
			Match aggMatch = transformation.createMatch( aggRule );
			// The user mapping is added after the match exists and before apply, so it fixes those
			// LHS nodes to the chosen net nodes during application.
			onMapping2aggMapping(mapping, aggMatch, lhsMap,net2graphNodeMap);
			
			// apply rule
			boolean success = converted && transformation.apply(aggRule);
			
			// if rule is applied: get return net 
			if( success ){
				// The net is edited only when AGG succeeded; on failure the net and the undo lists
				// stay unchanged and executed stays false, so another attempt is still allowed.
				updateObjectNet(net, graph, net2graphNodeMap, net2graphArcMap);
				executed = true;
			}
			
			return success;
		}	
		return false;
	}

	
	/**
	 * Find all possible mappings of an oject net that hold a given partial mapping
	 * @param mapping
	 * @param onRule
	 * @param net
	 * @return all valid mappings wrt given partial mapping
	 */
	public Vector<HashMap<ONNode, ONNode>> calculateMappings(HashMap<ONNode, ONNode> mapping, Rule onRule, ObjectNet net) {
		Vector<HashMap<ONNode, ONNode>> onMappings = new Vector<HashMap<ONNode, ONNode>>();
		ObjectNet lhs = onRule.getLhs();
		
		// create grammar, graTra and (Sub-)Graph
		GraTra transformation = new DefaultGraTraImpl();
		GraGra grammar = new GraGra( typeSet );
		graph = grammar.getGraph();
		this.net = net;
		transformation.setGraGra( grammar );
		
		// create rule
		agg.xt_basis.Rule aggRule = grammar.createRule();
		
		// convert the given net to the host graph
		net2graph(net, graph, net2graphNodeMap, net2graphArcMap, false);
		
		// build rule from lhs (-source), rhs (-target) and mapping between
		HashMap<ONNode,Node> lhsMap = onRule2aggRule(onRule, aggRule);
		
		// create match with current mapping an transfer mapping to morphism
		Match aggMatch = transformation.createMatch( aggRule );
		// Fixing the partial mapping first restricts every completion below to matches that agree
		// with it; a null mapping lets all matches through.
		onMapping2aggMapping(mapping, aggMatch, lhsMap,net2graphNodeMap);
		
		// calculate all completions
		while (aggMatch.nextCompletion()){
			HashMap<ONNode, ONNode> currentMapping = new HashMap<ONNode, ONNode>();
			
			// convert calculated AGG match to ON mapping
			currentMapping = createONMapping(aggMatch, lhs, net, lhsMap, net2graphNodeMap);
			onMappings.add(currentMapping);
		}
		
		return onMappings;
	}
	
	/**
	 * Just calculate whether rule is applicable (lhs := net)
	 * @param net ObjectNet
	 * @return true, if rule applicable, false if not
	 */
	public boolean isApplicable(Rule onRule, ObjectNet net){
		return isApplicable(null, onRule, net);
	}
	
	/**
	 * Just calculate whether rule is applicable (using mapping)
	 * @param mapping from lhs to net
	 * @param net ObjectNet
	 * @return true, if rule applicable, false if not
	 */
	public boolean isApplicable(HashMap<ONNode, ONNode> mapping, Rule onRule, ObjectNet net){
		// Like applyRule, this returns false once the instance has executed a rule, whatever the
		// net holds.
		if( !executed ){
			// create grammar, graTra and (Sub-)Graph
			GraTra transformation = new DefaultGraTraImpl();
			GraGra grammar = new GraGra( typeSet );
			graph = grammar.getGraph();
			this.net = net;
			transformation.setGraGra( grammar );
			
			// create rule
			agg.xt_basis.Rule aggRule = grammar.createRule();
			
			// convert the given net to the host graph
			net2graph(net, graph, net2graphNodeMap, net2graphArcMap, false);
			
			// build rule from lhs (-source), rhs (-target) and mapping between
			HashMap<ONNode,Node> lhsMap = onRule2aggRule(onRule, aggRule);
			
			// create match with current mapping an transfer mapping to morphism
			Match aggMatch = transformation.createMatch( aggRule );
			onMapping2aggMapping(mapping, aggMatch, lhsMap,net2graphNodeMap);
			
			// apply rule on the temporary graph, then discard it
			boolean result = converted && transformation.apply(aggRule);
			// Clearing the graph discards the transformed copy; net2graphNodeMap and
			// net2graphArcMap still refer to its former nodes until the next conversion.
			graph.clear();
			return result;
		}
		return false;
	}

	/**
	 * Converts an ObjectNet into the given Graph using the type graph:
	 * Place   (type)
	 * 	[name  = String
	 * 	 token =  int]
	 * 
	 * Transition
	 * 	[name String]
	 * 
	 * arcPT -> Weight (int)
	 * arcTP -> Weight (int)
	 * 
	 * @param net net to convert
	 * @param graph graph that receives the created nodes and arcs
	 * @param net2graphNodeMap filled with the net-to-graph node mapping
	 * @param net2graphArcMap filled with the net-to-graph arc mapping (may be null)
	 * @param isPartofRule if true, empty names and zero tokens are left unset
	 */
	private void net2graph(ObjectNet net, Graph graph, HashMap<ONNode,Node> net2graphNodeMap, HashMap<ONArc, Arc> net2graphArcMap, Boolean isPartofRule ){
		// Clearing the caller's maps first means each map describes only this net; passing null
		// skips the bookkeeping for that map.
		if( net2graphNodeMap != null ) net2graphNodeMap.clear();
		if( net2graphArcMap != null ) net2graphArcMap.clear();
		
		// Any exception in the loops below is swallowed, which leaves the graph holding only the
		// elements created so far.
		try{
			for(Object it : net.getNodes() ){
				ONNode onNode = (ONNode) it;
				Node aggNode = null;
				
				if( onNode instanceof ONPlace){
					aggNode = graph.createNode( typeSet.getTypeForName("Place") );
					ONPlace onPlace = (ONPlace) onNode;
					// A name becomes a quoted Java string literal, so place P1 is set as the
					// expression "P1" with its quotes; an empty or null name is set to an empty
					// literal only in a host net and is left unset in rule graphs.
					if( onPlace.getName() != null && onPlace.getName().compareTo("")!=0 )
						aggNode.getAttribute().setExprValueAt(quote(onPlace.getName()), "name");
					else{
						if( !isPartofRule ) aggNode.getAttribute().setExprValueAt("\"\"", "name");
					}
					
					// Tokens are written as an integer expression, so 3 tokens become the
					// expression 3; in a rule graph a place with zero tokens gets no token value
					// at all.
					if( onPlace.getTokens() > 0 ){
						aggNode.getAttribute().setExprAt(new Integer(onPlace.getTokens()).toString(), "token");
					}
					else
						if( !isPartofRule ) aggNode.getAttribute().setExprAt(new Integer(onPlace.getTokens()).toString(), "token");
					
				}else
					if( onNode instanceof ONTransition ){
						// Transitions carry only a name, which is handled the same way as a place
						// name.
						aggNode = graph.createNode( typeSet.getTypeForName("Transition") );
						
						if( onNode.getName() != null && onNode.getName().compareTo("")!=0 )
							aggNode.getAttribute().setExprValueAt(quote(onNode.getName()), "name");
						else 
							if( !isPartofRule ) aggNode.getAttribute().setExprValueAt("\"\"", "name");
					}
										
				// Nodes of any other kind create nothing and are not recorded.
				if( aggNode != null && net2graphNodeMap != null ) net2graphNodeMap.put( onNode, aggNode);
			}
			
			// Arcs are converted after all nodes so that both endpoints are already in
			// net2graphNodeMap.
			for(Object it : net.getArcs() ){
				ONArc onArc = (ONArc) it;
				Arc aggArc = null;
				
				ONNode onSource = onArc.getSource();
				ONNode onTarget = onArc.getTarget();
				Node aggSource = net2graphNodeMap.get(onSource);
				Node aggTarget = net2graphNodeMap.get(onTarget);
				
				// The arc type follows the source node: an arc leaving a place becomes arcPT and
				// one leaving a transition becomes arcTP.
				if( onSource instanceof ONPlace)
					aggArc = graph.createArc(typeSet.getTypeForName("arcPT"), aggSource, aggTarget);
				else
					if( onSource instanceof ONTransition )
						aggArc = graph.createArc(typeSet.getTypeForName("arcTP"), aggSource, aggTarget);
				
				// The weight is written as an integer expression, so weight 2 becomes the
				// expression 2.
				if( aggArc != null ) aggArc.getAttribute().setExprAt(new Integer(onArc.getWeight()).toString(), "weight");
				if( aggArc != null && net2graphArcMap != null ) net2graphArcMap.put( onArc, aggArc);
			}
			
		}catch( Exception e){ converted = false; };
	}
	
	private static String quote(String s) {
		return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
	
	
	/**
	 * Build agg rule from given on rule.
	 * 
	 * @param onRule
	 * @param aggRule
	 * @return lhs mapping.
	 */
	private HashMap<ONNode, Node> onRule2aggRule(Rule onRule, agg.xt_basis.Rule aggRule){
		// lhsNodeMap ties each LHS net node to its node in the AGG source graph and is the map
		// returned; codomainNodeMap is used for the RHS and then reused for each NAC.
		HashMap<ONNode, Node> lhsNodeMap = new HashMap<ONNode, Node>();
		HashMap<ONNode, Node> codomainNodeMap = new HashMap<ONNode, Node>();
		Vector<Node> nodes = new Vector<Node>();
		Vector<Arc> arcs = new Vector<Arc>();
		
		// create source (lhs) graph, add all elements from lhs
		LHS onLHS = onRule.getLhs();
		// Rule graphs are converted with isPartofRule true, so empty names and zero tokens stay
		// unset.
		net2graph(onLHS, aggRule.getSource(), lhsNodeMap, null, true);
		
		// create target (rhs) graph, add all elements from rhs
		RHS onRHS = onRule.getRhs();
		net2graph(onRHS, aggRule.getTarget(), codomainNodeMap, null, true);
		
		// add Mapping(s) to rule
		for (Object it : onRHS.getMappings() ){
			Mapping mapping = (Mapping)it;
			
			GraphObject source = lhsNodeMap.get( mapping.getSource());
			GraphObject target = codomainNodeMap.get( mapping.getTarget());
			aggRule.addMapping( source, target );
		}
		
		// calculate all completions from lhs to rhs (add nodes + arcs to lhs)
		Enumeration en = aggRule.getDomain();
		while( en.hasMoreElements() )
			nodes.add( (Node) en.nextElement() );
		
		en = aggRule.getSource().getArcs();
		while( en.hasMoreElements() )
			arcs.add( (Arc) en.nextElement() );
		
		aggRule.nextCompletion(nodes.elements(), arcs.elements());
		
		// create morphism nacs according to simplifing net structure
		createMorphismNACs(aggRule);
		
		// create normal nacs according to on rule
		for( Object it : onRule.getNacs() ){
			NAC onNAC = (NAC) it;
			
			// add new NAC
			OrdinaryMorphism nacMorphism = aggRule.createNAC();
			// net2graph clears codomainNodeMap first, so after this call it holds only this NAC's
			// nodes and the RHS entries are gone.
			net2graph(onNAC, nacMorphism.getTarget(), codomainNodeMap, null, true); // add all items to nac
					
			// add Mapping(s) to nac
			for (Object it2 : onNAC.getMappings() ){
				Mapping mapping = (Mapping)it2;
				// NAC mappings go from an LHS net node to a NAC net node and are translated in the
				// same way as RHS mappings.
				GraphObject source = lhsNodeMap.get( mapping.getSource());
				GraphObject target = codomainNodeMap.get( mapping.getTarget());
				nacMorphism.addMapping( source, target );
			}
			
			// calculate all completions from lhs to nac (add nodes+arcs to lhs)
			nodes.clear();
			arcs.clear();
			en = nacMorphism.getDomain();
			while( en.hasMoreElements() )
				nodes.add( (Node) en.nextElement() );
			
			en = nacMorphism.getSource().getArcs();
			while( en.hasMoreElements() )
				arcs.add( (Arc) en.nextElement() );
			
			nacMorphism.nextCompletion(nodes.elements(), arcs.elements());
		}
		
		return lhsNodeMap;
	}
	
	/**
	 * Transfers on-mapping to morphism
	 * @param onMapping
	 * @param aggMapping
	 * @param lhsMap
	 * @param graphMap
	 */
	private void onMapping2aggMapping(HashMap<ONNode, ONNode> onMapping, Match aggMapping, HashMap<ONNode,Node> lhsMap, HashMap<ONNode,Node> graphMap){
		
		// With a null mapping nothing is added and the match stays empty.
		if( onMapping != null ){
			// get source set of mappings
			Collection<ONNode> onDomain = onMapping.keySet();
			Iterator it = onDomain.iterator();
			
			// create morphism from on mapping, using lhsMap & graphMap
			while (it.hasNext()){
				ONNode source = (ONNode)it.next();
				ONNode target = onMapping.get(source); 
				// lhsMap turns the rule node into its AGG source node and graphMap turns the
				// chosen net node into its host graph node, so the match pairs graph nodes, not
				// net nodes.
				aggMapping.addMapping( lhsMap.get(source), graphMap.get(target) );
			}
		}
	}
	
	/**
	 * Creates two NACs for each transition of the lhs:
	 * 
	 * PreTransitionCheck<n>:  Place --> Transition
	 * PostTransitionCheck<n>: Transition --> Place
	 * 
	 * @param aggRule
	 */
	private void createMorphismNACs(agg.xt_basis.Rule aggRule){
		// Only LHS transitions are considered, and i counts them from 1: the first transition gets
		// PreTransitionCheck1 and PostTransitionCheck1, the second gets the suffix 2.
		Enumeration en = aggRule.getSource().getNodes();
		int i=0;
		while( en.hasMoreElements() ){
			Node aggNode = (Node) en.nextElement();
			
			if( aggNode.getType().getStringRepr().equals("Transition") ){
				i++;
				
			// Create PreTransitionCheck<n>: Place --> Transition
				OrdinaryMorphism preNac = aggRule.createNAC();
				preNac.setName("PreTransitionCheck"+i);
				Graph preGraph = preNac.getImage();
				
				// Errors while building a NAC are ignored, which leaves that NAC with whatever was
				// created before the error.
				try{
					Node prePlace = preGraph.createNode( typeSet.getTypeForName("Place") );
					// The NAC transition takes the LHS node's own type, so it is a Transition, as
					// in the post check.
					Node preTransition = preGraph.createNode( aggNode.getType() );
					// Each NAC holds a place joined to a copy of the transition; only the
					// transition is mapped from the LHS, so the place is extra to the LHS.
					preGraph.createArc( typeSet.getTypeForName("arcPT"), (Node) prePlace, (Node) preTransition );
					
					// add trivial mappings
					preNac.addMapping( aggNode, preTransition);
				}catch( Exception e){};
			
			// Create PostTransitionCheck<n>: Transition --> Place
				OrdinaryMorphism postNac = aggRule.createNAC();
				postNac.setName("PostTransitionCheck"+i);
				Graph postGraph = postNac.getImage();
				
				try{
					Node postTransition = postGraph.createNode( typeSet.getTypeForName("Transition") );
					Node postPlace = postGraph.createNode( typeSet.getTypeForName("Place") );
					// Here the arc runs from the transition to the place, the reverse of the pre
					// check.
					postGraph.createArc( typeSet.getTypeForName("arcTP"), postTransition, postPlace );
					
					// add trivial mappings
					postNac.addMapping( aggNode, postTransition );
				}catch( Exception e){};
				
			} 
		}
	}
	
	/**
	 * Updates the net according to the transformed graph.
	 * 
	 * Net nodes whose graph node no longer belongs to the graph are removed from the net.
	 * Graph nodes without a net node get a new place or transition.
	 * Net arcs whose graph arc was deleted are removed and new arcs are created for the graph arcs without a net arc.
	 * Deleted and created elements are stored for undo/redo.
	 * 
	 * @param net
	 * @param graph
	 * @param net2graphNodeMap mapping from the input net's nodes to the graph nodes
	 * @param net2graphArcMap mapping from the input net's arcs to the graph arcs
	 */	
	private void updateObjectNet(ObjectNet net, Graph graph, HashMap<ONNode, Node> net2graphNodeMap, HashMap<ONArc, Arc> net2graphArcMap ){		
		// These reverse maps let the later loops find the net node or arc for a graph element when
		// they create new arcs.
		HashMap<Node, ONNode> graph2netNodeMap = new HashMap<Node, ONNode>();	// graph-to-net map for nodes
		HashMap<Arc, ONArc> graph2netArcMap = new HashMap<Arc, ONArc>();		// graph-to-net map for arcs
		
		// iterate over a copy, since removing a node from the net changes its node list
		for(Object it: new Vector<Object>(net.getNodes()) ){
			ONNode onNode = (ONNode) it;
			if( net2graphNodeMap.get( onNode ) != null ){
				Node aggNode = net2graphNodeMap.get( onNode );									// Node aus Graph vergleichen
				// A node whose graph node still has a context is kept as a survivor; a null
				// context is treated as deletion by the transformation.
				if( aggNode.getContext() != null ){
					graph2netNodeMap.put( aggNode, onNode );
					continue;
				}
				// Node wurde im Graph gelöscht
				onNode.setObjectNet( null );
				deletedNodes.add( onNode );
				continue;
    		}
			// Net nodes that were never converted are also removed and recorded.
			onNode.setObjectNet( null );
			deletedNodes.add( onNode );
		}
		
		//Knoten wurden alle erfasst, es wird bekannt was gelöscht wurde
		//jetzt neue Knoten erstellen
		
		Enumeration en = graph.getNodes();
		// i counts every graph node, old and new, so positions and default names follow the
		// enumeration order.
		int i = 0;
		while( en.hasMoreElements() ){
			Node aggNode = (Node) en.nextElement();
			
			i++;
			
			//keine Mappings existierten! -> Neuer Knoten ohne Mappings
			if( graph2netNodeMap.get( aggNode ) == null ){ 
				// New places take their tokens and name from the graph attributes; the defaults
				// are 0 tokens and the name newPlace plus i, so the fourth graph node would be
				// named newPlace4.
				if (aggNode.getType().getStringRepr().equals("Place")){
					//Neuer Knoten ist Place
					ONPlace newPlace = ronFactory.createONPlace();
					newPlace.setObjectNet(net);
					
					Integer temp = null;
					if ((temp = (Integer) aggNode.getAttribute().getValueAt("token")) != null ){
						newPlace.setTokens(temp);	
					}
					else newPlace.setTokens(0);
					
					//Wurde ein Name gesetzt?
					if (aggNode.getAttribute().getValueAt("name")!= null) newPlace.setName( (String) aggNode.getAttribute().getValueAt("name"));
					else newPlace.setName( "newPlace" + i );
					
					//X-Y Koordinaten
					newPlace.setX(i*50);
					// With x set to i times 50 and y set to 100, new nodes line up in a row; the
					// third node enumerated sits at (150, 100).
					newPlace.setY(100);
					graph2netNodeMap.put( aggNode, newPlace );
					createdNodes.add(newPlace);
				}
				else{
					//ansonsten Neuer Knoten ist Transition
					ONTransition newTransition = ronFactory.createONTransition();
					newTransition.setObjectNet(net);
					
					// A transition's name is taken as is, which includes null when the attribute
					// is unset.
					newTransition.setName( (String)aggNode.getAttribute().getValueAt("name"));
					//X-Y Koordinaten
					newTransition.setX(i*50);
					newTransition.setY(100);
					graph2netNodeMap.put( aggNode, newTransition );
					createdNodes.add(newTransition);
				}
			}
		}
		

		// iterate over a copy, since removing an arc from the net changes its arc list
		for(Object it: new Vector<Object>(net.getArcs()) ){
			ONArc onArc = (ONArc) it;
			if( net2graphArcMap.get( onArc ) != null && net2graphArcMap.get( onArc ).getContext() != null ){
				Arc aggArc = net2graphArcMap.get( onArc );
				// Arcs recorded here are skipped by the creation loop below.
				graph2netArcMap.put( aggArc, onArc );
				continue;
    		}
			// stored as (source arc target) for undo
			deletedArcs.add( onArc.getSource() );
			deletedArcs.add( onArc );
			deletedArcs.add( onArc.getTarget() );
			onArc.setSource( null );
			onArc.setTarget( null );
			onArc.setObjectNet( null );
		}
		//jetzt neue Kanten erstellen
		
		en = graph.getArcs();
		while( en.hasMoreElements() ){
			Arc aggArc = (Arc) en.nextElement();
			
			// Graph arcs without a net counterpart become new net arcs; a missing weight defaults
			// to 1.
			if( graph2netArcMap.get( aggArc ) == null ){ 
				// Neue Kante!
				ONArc newArc = ronFactory.createONArc();
			
				// Prüfen ob Weight gesetzt wurde!
				if ( aggArc.getAttribute().getValueAt("weight")!= null ) newArc.setWeight( (Integer) aggArc.getAttribute().getValueAt("weight") );
				else newArc.setWeight( 1 );
				
				// Endpoints are looked up in the reverse node map, which by now holds both
				// surviving and newly created nodes.
				ONNode source = graph2netNodeMap.get( aggArc.getSource());
				ONNode target = graph2netNodeMap.get( aggArc.getTarget());
				
				// These are recorded as (source, arc, target), like deletedArcs, in the layout
				// that undo and redo read in steps of three.
				createdArcs.add( source );
				createdArcs.add( newArc );
				createdArcs.add( target );
				
				newArc.setObjectNet(net);
				newArc.setSource( source );
				newArc.setTarget( target );
			}
		}
		
	}
	
	
	/**
	 * Creates an ObjectNet Mapping from an AGG match.
	 * 
	 * @param aggMatch
	 * @param source
	 * @param target
	 * @param sourceMap
	 * @param targetMap
	 * @return on-mapping
	 */
	private HashMap<ONNode, ONNode> createONMapping(Match aggMatch, ObjectNet source, ObjectNet target, 
													HashMap<ONNode, Node> sourceMap, HashMap<ONNode, Node> targetMap){
		Iterator it;
		HashMap<ONNode,ONNode> onMapping = new HashMap<ONNode, ONNode>();
		
		// Every LHS node is translated three times: net node to AGG rule node, then through the
		// match to a host graph node, then back to the host net node.
		it = source.getNodes().iterator();
		while (it.hasNext()){
			ONNode sourceONNode = (ONNode) it.next();
			Node sourceAGGNode = sourceMap.get( sourceONNode );
			Node targetAGGNode = (Node) aggMatch.getImage( sourceAGGNode );
			ONNode targetONNode = getONNodeByAggNode(targetAGGNode, targetMap);
			onMapping.put(sourceONNode, targetONNode);
		}		
		return onMapping;
	}
	
	/**
	 * Helper function that finds the net node mapped to the given AGG Node in the given map
	 * 
	 * @param aggNode
	 * @param map
	 * @return corresponding ONNode of given AggNode, or null
	 */
	private ONNode getONNodeByAggNode(Node aggNode, HashMap<ONNode,Node> map){
		// This is a linear scan over the map's keys that compares values by identity; it returns
		// the first key mapped to aggNode, or null if there is none.
		Iterator it = map.keySet().iterator();
		
		while( it.hasNext() ){
			ONNode onNode = (ONNode) it.next();
			if( map.get(onNode) == aggNode )
				return onNode;
		}
		
		return null;
	}
	
	
	/**
	 * Undo of the applied rule. Restores deleted net elements and removes created ones.
	 */
	public void undo() {
		// Undo acts once per application: it needs a successful applyRule and is blocked again
		// until redo runs.
		if ( executed && !undone ){
			// set all net elements that have been deleted previously to a proper object net (undo delete)
			for ( int i = 0; i < deletedNodes.size(); i ++ ){
				ONNode node = deletedNodes.get(i);
				node.setObjectNet(net);
			}

			// deletedArcs is read in triples; with two deleted arcs, indices 0 to 5 hold the arcs
			// at 1 and 4 with their source and target on either side.
			for ( int i = 0; i < deletedArcs.size(); i += 3 ){
				ONNode source = (ONNode) deletedArcs.get(i);
				ONArc arc = (ONArc) deletedArcs.get(i + 1);
				ONNode target = (ONNode) deletedArcs.get(i + 2);
				arc.setObjectNet(net);
				arc.setSource(source);
				arc.setTarget(target);
			}
			
			// set all net elements that have been created previously to null
			for ( int i = 0; i < createdArcs.size(); i += 3 ){
				ONArc arc = (ONArc) createdArcs.get(i + 1);
				arc.setSource(null);
				arc.setTarget(null);
				arc.setObjectNet(null);
			}
			
			// Created nodes are detached last, after the arcs attached to them.
			for( int i = 0; i < createdNodes.size(); i ++ ){
				ONNode node = createdNodes.get(i);
				node.setObjectNet(null);
			}
			undone = true;
		}
	}
	
	/**
	 * Redo of the applied rule. Restores created net elements and removes deleted ones again.
	 */
	public void redo() {
		if ( undone ){
			// add all net elements that have been created previously to the net again
			for( int i = 0; i < createdNodes.size(); i ++ ){
				ONNode node = createdNodes.get(i);
				node.setObjectNet(net);
			}
			
			for ( int i = 0; i < createdArcs.size(); i += 3 ){
				ONNode source = (ONNode) createdArcs.get(i);
				ONArc arc = (ONArc) createdArcs.get(i + 1);
				ONNode target = (ONNode) createdArcs.get(i + 2);
				arc.setObjectNet(net);
				arc.setSource(source);
				arc.setTarget(target);
			}

			// set all net elements that have been deleted previously to null
			for ( int i = 0; i < deletedArcs.size(); i += 3 ){
				ONArc arc = (ONArc) deletedArcs.get(i + 1);
				arc.setSource(null);
				arc.setTarget(null);
				arc.setObjectNet(null);
			}

			// Deleted nodes are detached after their arcs, leaving the net as updateObjectNet left
			// it.
			for ( int i = 0; i < deletedNodes.size(); i ++ ){
				ONNode node = deletedNodes.get(i);
				node.setObjectNet(null);
			}
			undone = false;
		}
	}

	

}
