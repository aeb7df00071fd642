package calnolia.converter;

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

public class RuleSimulator {
	
	private TypeSet typeSet = new TypeSet();
	private ObjectNet net;
	private Graph graph;
	private ZenronorFactory ronFactory;
	private HashMap <ONNode, Node> net2graphNodeMap = new HashMap<ONNode, Node>();
	private HashMap <ONArc, Arc> net2graphArcMap = new HashMap<ONArc, Arc>();
	private Vector <ONNode> createdNodes = new Vector<ONNode>();
	private Vector <ONNode> deletedNodes = new Vector<ONNode>();
	private Vector <EObject> createdArcs = new Vector<EObject>();
	private Vector <EObject> deletedArcs = new Vector<EObject>();
	private boolean executed = false;
	private boolean undone = false;
	private boolean converted = true;	// false once a net could not be converted completely
	private final int TOKEN = 0;
	private final int WEIGHT = 1;	// weight of newly created arcs

	
	public RuleSimulator()
	{
		createTypeGraph();
		ronFactory = new ZenronorFactoryImpl();
	}
	
	private void createTypeGraph()
	{
		AttrHandler handler = new JexHandler();
		// create Type for Place
		Type placeType = typeSet.createType(true);
		placeType.setStringRepr("Place");
		placeType.setAdditionalRepr(":RECT:java.awt.Color[r=0,g=0,b=0]::[NODE]:");
		// create attibute type for Place
		AttrType attr = placeType.getAttrType();
		attr.addMember(handler, "String", "name");
		
		// create Type for Transition
		Type transitionType = typeSet.createType(true);
		transitionType.setStringRepr("Transition");
		transitionType.setAdditionalRepr(":RECT:java.awt.Color[r=0,g=0,b=0]::[NODE]:");
		// create attibute type for Transition
		attr = transitionType.getAttrType();
		attr.addMember(handler, "String", "name");
		
		// create Type for place-transition-arc
		Type arcPTType = typeSet.createType();
		arcPTType.setStringRepr("arcPT");
		arcPTType.setAdditionalRepr(":SOLID_LINE:java.awt.Color[r=0,g=0,b=0]::[EDGE]:");
		
		// create Type for transition-place-arc
		Type arcTPType = typeSet.createType();
		arcTPType.setStringRepr("arcTP");
		arcTPType.setAdditionalRepr(":SOLID_LINE:java.awt.Color[r=0,g=0,b=0]::[EDGE]:");
	}
	
	/**
	 * Method applyRule.
	 * is identical to applyRule(null,onRule,net);
	 * @param onRule
	 * @param net
	 * @return boolean
	 * 		true: the rule can be applied, the requested object net has been changed
	 * 		false: the rule cannot be applied on this object net
	 * 			   the request will have no effect
	 */	
	public boolean applyRule(Rule onRule, ObjectNet net)
	{
		return applyRule(null, onRule, net);
	}
	
	
	/**
	 * Method applyRule.
	 * @param mapping
	 * 		 used to force the mapping in the new object net
	 * 		 (ONNode contained in the LHS place to the ONNode of the objectNet).
	 * @param onRule
	 * @param net
	 * @return boolean
	 * 		true: the rule can be applied, the requested object net has been changed
	 * 		false: the rule cannot be applied on this position
	 * 			   the request will have no effect
	 */
	public boolean applyRule(HashMap <ONNode, ONNode> mapping, Rule onRule, ObjectNet net)
	{
		if(!executed)
		{
			GraTra transformation = new DefaultGraTraImpl();
			GraGra grammar = new GraGra(typeSet);
			this.graph = grammar.getGraph();
			this.net = net;
			transformation.setGraGra(grammar);
			agg.xt_basis.Rule aggRule = grammar.createRule();
			this.net2graph(net, graph, net2graphNodeMap,net2graphArcMap);
			HashMap<ONNode, Node> lhsMap = this.onRule2aggRule(onRule, aggRule);
			Match aggMatch = transformation.createMatch(aggRule);
			this.onMapping2aggMapping(mapping, aggMatch, lhsMap, net2graphNodeMap);
			//test
			grammar.save("test.ggx");
			//test
			boolean success = converted && transformation.apply(aggRule);
			if(success)
			{
				this.updateObjectNet(net, graph,net2graphNodeMap, net2graphArcMap);
				executed = true;
			}
			return success;
		}
		return false;
	}

	/**
	 * Method calculateMappings.
	 * @param mapping
	 * @param net
	 * @param onRule
	 * @return Vector <HashMap <ONNode, ONNode>>
	 */
	public Vector <HashMap <ONNode, ONNode>> calculateMappings(HashMap <ONNode, ONNode> mapping, Rule onRule, ObjectNet net)
	{
		Vector <HashMap <ONNode, ONNode>> onMappings = new Vector <HashMap <ONNode, ONNode>>();
		ObjectNet lhs = onRule.getLhs();
		GraTra transformation = new DefaultGraTraImpl();
		GraGra grammar = new GraGra(typeSet);
		this.graph = grammar.getGraph();
		this.net = net;
		transformation.setGraGra(grammar);
		agg.xt_basis.Rule aggRule = grammar.createRule();
		this.net2graph(net, graph, net2graphNodeMap,net2graphArcMap);
		HashMap<ONNode, Node> lhsMap = this.onRule2aggRule(onRule, aggRule);
		Match aggMatch = transformation.createMatch(aggRule);
		this.onMapping2aggMapping(mapping, aggMatch, lhsMap, net2graphNodeMap);
		while(aggMatch.nextCompletion())
		{
			HashMap <ONNode, ONNode> currentMapping = new HashMap<ONNode, ONNode>();
			currentMapping = createONMapping(aggMatch,lhs,net,lhsMap, net2graphNodeMap);
			onMappings.add(currentMapping);			
		}
		return onMappings;
	}

	
	/**
	 * Method isApplicable.
	 * is identical to isApplicable(null,onRule,net);
	 * @param onRule
	 * @param net
	 * @return boolean
	 * 		true: the rule can be applied, the transformation changes no the graph
	 * 		false: the rule cannot be applied on this object net
	 */
	public boolean isApplicable(Rule onRule, ObjectNet net)
	{
		return isApplicable(null, onRule, net);
	}

	
	/**
	 * Method isApplicable.
	 * @param mapping
	 * 		 used to force the mapping in the new object net
	 * 		 (ONNode contained in the LHS place to the ONNode of the objectNet).
	 * @param onRule
	 * @param net
	 * @return boolean
	 * 		true: the rule can be applied, the transformation changes no the graph
	 * 		false: the rule cannot be applied
	 */
	public boolean isApplicable(HashMap <ONNode, ONNode> mapping, Rule onRule, ObjectNet net)
	{
		if(!executed)
		{
			GraTra transformation = new DefaultGraTraImpl();
			GraGra grammar = new GraGra(typeSet);
			this.graph = grammar.getGraph();
			this.net = net;
			transformation.setGraGra(grammar);
			agg.xt_basis.Rule aggRule = grammar.createRule();
			this.net2graph(net, graph, net2graphNodeMap,net2graphArcMap);
			HashMap<ONNode, Node> lhsMap = this.onRule2aggRule(onRule, aggRule);
			Match aggMatch = transformation.createMatch(aggRule);
			this.onMapping2aggMapping(mapping, aggMatch, lhsMap, net2graphNodeMap);
			//test
			grammar.save("test.ggx");
			//test
			boolean result = converted && transformation.apply(aggRule);
			graph.clear();
			return result;
		}
		return false;
	}


	private void net2graph(ObjectNet net, Graph graph, HashMap <ONNode, Node> net2graphNodeMap,HashMap <ONArc, Arc> net2graphArcMap)
	{
		// clean the hashmaps
		if(net2graphNodeMap != null)
		{
			net2graphNodeMap.clear();
		}
		if(net2graphArcMap != null)
		{
			net2graphArcMap.clear();
		}
		try 
		{
			// create Nodes
			for(Object it : net.getNodes())
			{
				ONNode onNode = (ONNode) it;
				Node aggNode = null;
				if(onNode instanceof ONPlace)
				{
					// create graph node in the agg graph for the place
					aggNode = graph.createNode(typeSet.getTypeForName("Place"));
					ONPlace onPlace = (ONPlace) onNode;
					
					// set name of node
					if(onPlace.getName() != null)
						aggNode.getAttribute().setExprValueAt(quote(onPlace.getName()),"name");
				}
				else if(onNode instanceof ONTransition)
				{
					// create graph node in the agg graph for the transition
					aggNode = graph.createNode(typeSet.getTypeForName("Transition"));

					// set name for transition
					if(onNode.getName() != null)
						aggNode.getAttribute().setExprValueAt(quote(onNode.getName()),"name");
				}
				if(aggNode!= null && net2graphNodeMap!= null)
					net2graphNodeMap.put(onNode, aggNode);
			}
			//create arcs
			for(Object it : net.getArcs())
			{
				ONArc onArc = (ONArc) it;
				Arc aggArc = null;
				ONNode onSource = onArc.getSource();
				ONNode onTarget = onArc.getTarget();
				Node aggSource = net2graphNodeMap.get(onSource);
				Node aggTarget = net2graphNodeMap.get(onTarget);
				if(onSource instanceof ONPlace)
				{
					aggArc = graph.createArc(typeSet.getTypeForName("arcPT"), aggSource, aggTarget);
					
				}
				else if(onSource instanceof ONTransition)
				{
					aggArc = graph.createArc(typeSet.getTypeForName("arcTP"), aggSource, aggTarget);
				}
				if(aggArc!= null && net2graphArcMap!= null)
					net2graphArcMap.put(onArc, aggArc);
			}
		}
		catch(Exception e)
		{
			converted = false;
		}
	}

	
	private static String quote(String s)
	{
		return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private HashMap <ONNode, Node> onRule2aggRule(Rule onRule, agg.xt_basis.Rule aggRule)
	{
		HashMap <ONNode, Node> lhsNodeMap = new HashMap<ONNode, Node>(); 
		HashMap <ONNode, Node> codomainNodeMap = new HashMap <ONNode, Node> ();
		Vector <Node> nodes = new Vector<Node>();
		Vector <Arc> arcs = new Vector<Arc>();
		// transform lhs
		LHS onLHS = onRule.getLhs();
		this.net2graph(onLHS, aggRule.getSource(), lhsNodeMap,null);
		// transform rhs
		RHS onRHS = onRule.getRhs();
		this.net2graph(onRHS, aggRule.getTarget(), codomainNodeMap, null);
		// transform mapping LHSRHS
		for(Object it : onRHS.getMappings())
		{
			Mapping mapping = (Mapping) it;
			GraphObject source = lhsNodeMap.get(mapping.getSource());
			GraphObject target = codomainNodeMap.get(mapping.getTarget());
			aggRule.addMapping(source, target);
		}
		// create non identical morphisom
		Enumeration en = aggRule.getDomain();
		while(en.hasMoreElements())
		{
			nodes.add((Node)en.nextElement());
		}

		en = aggRule.getSource().getArcs();
		while(en.hasMoreElements())
		{
			arcs.add((Arc)en.nextElement());
		}
		aggRule.nextCompletion(nodes.elements(),arcs.elements());
		
		// create morphisom NACs
		this.createMorphismNACs(aggRule);
		
		// transform NACs
		for(Object it : onRule.getNacs())
		{
			NAC onNAC = (NAC) it;
			OrdinaryMorphism nacMorphism = aggRule.createNAC();
			this.net2graph(onNAC, nacMorphism.getTarget(), codomainNodeMap, null);
			
			for(Object it2 : onNAC.getMappings())
			{
				Mapping mapping = (Mapping) it2;
				GraphObject source = lhsNodeMap.get(mapping.getSource());
				GraphObject target = codomainNodeMap.get(mapping.getTarget());
				nacMorphism.addMapping(source, target);
			}			
			// create non identical morphisom
			nodes.clear();
			arcs.clear();
			en = nacMorphism.getDomain();
			while(en.hasMoreElements())
			{
				nodes.add((Node)en.nextElement());
			}

			en = nacMorphism.getSource().getArcs();
			while(en.hasMoreElements())
			{
				arcs.add((Arc)en.nextElement());
			}
			nacMorphism.nextCompletion(nodes.elements(),arcs.elements());
		}
		return lhsNodeMap;
	}

	
	private void onMapping2aggMapping(HashMap<ONNode, ONNode> onMapping, Match aggMapping, HashMap <ONNode, Node> lhsMap, HashMap <ONNode, Node> graphMap)
	{
		if(onMapping != null)
		{
			Collection <ONNode> onDomain = onMapping.keySet();
			for(ONNode source : onDomain)
			{
				ONNode target = onMapping.get(source);
				aggMapping.addMapping(lhsMap.get(source), graphMap.get(target));
			}
		}
	}
	
	
	private void createMorphismNACs(agg.xt_basis.Rule aggRule)
	{
		Enumeration en = aggRule.getSource().getNodes();
		int i = 0;
		while(en.hasMoreElements())
		{
			Node aggNode = (Node) en.nextElement();
			if(aggNode.getType().getStringRepr().equals("Transition"))
			{
				i++;
				// create NACs for each transition in the lhs of the rule
				
				// create pre NAC: a place with an arc into the transition
				OrdinaryMorphism preNac = aggRule.createNAC();
				preNac.setName("PreTransitionCheck" + i);
				Graph preGraph = preNac.getImage();
				try {
					Node prePlace = preGraph.createNode(typeSet.getTypeForName("Place"));
					Node preTransition = preGraph.createNode(aggNode.getType());
					preGraph.createArc(typeSet.getTypeForName("arcPT"),prePlace, preTransition);
					preNac.addMapping(aggNode, preTransition);
				} catch (Exception ex) {
				}
				
				// create post NAC: a place with an arc out of the transition
				OrdinaryMorphism postNac = aggRule.createNAC();
				postNac.setName("PostTransitionCheck" + i);
				Graph postGraph = postNac.getImage();
				try {
					Node postTransition = postGraph.createNode(typeSet.getTypeForName("Transition"));
					Node postPlace = postGraph.createNode(typeSet.getTypeForName("Place"));
					postGraph.createArc(typeSet.getTypeForName("arcTP"),postTransition, postPlace);
					postNac.addMapping(aggNode, postTransition);
				} catch (Exception ex) {
				}
			}
		}
	}

	
	
	private void updateObjectNet(ObjectNet net, Graph graph, HashMap <ONNode, Node> net2graphNodeMap, HashMap <ONArc, Arc> net2graphArcMap)
	{
		HashMap <Node, ONNode> graph2netNodeMap = new HashMap<Node, ONNode>();
		HashMap <Arc, ONArc> graph2netArcMap = new HashMap<Arc, ONArc>();
		
		// remove objects not included in the new grah
		for(Object it : new Vector<ONNode>(net.getNodes()))
		{
			ONNode onNode = (ONNode) it;
			if(net2graphNodeMap.get(onNode) != null)
			{
				Node aggNode = net2graphNodeMap.get(onNode);
				if(aggNode.getContext() != null)
				{
					graph2netNodeMap.put(aggNode, onNode);
					// object not deleted from the graph
				}
				else
				{
					// object deleted from the graph
					onNode.setObjectNet(null);	// removes the object from it container --> object net	
					deletedNodes.add(onNode);					
				}
			}
			else
			{
				onNode.setObjectNet(null);	// removes the object from it container --> object net	
				deletedNodes.add(onNode);
			}
		}		
		// add new objects
		Enumeration en = graph.getNodes();
		int i = 0;
		while (en.hasMoreElements())
		{
			Node aggNode = (Node) en.nextElement();
			i++;
			if(graph2netNodeMap.get(aggNode) == null)
			{
				if(aggNode.getType().getStringRepr().equals("Place"))
				{
					ONPlace newPlace = ronFactory.createONPlace();
					newPlace.setObjectNet(net);
					if(aggNode.getAttribute().getValueAt("name") != null)
						newPlace.setName((String) aggNode.getAttribute().getValueAt("name"));
					else
						newPlace.setName("newPlace"+i);
					newPlace.setX(i*50);
					newPlace.setY(100);
					graph2netNodeMap.put(aggNode, newPlace);
					createdNodes.add(newPlace);
				}
				else
				{
					ONTransition newTransition = ronFactory.createONTransition();		
					newTransition.setObjectNet(net);
					newTransition.setName((String) aggNode.getAttribute().getValueAt("name"));
					newTransition.setX(i * 50);
					newTransition.setY(100);
					graph2netNodeMap.put(aggNode, newTransition);	
					createdNodes.add(newTransition);
				}
			}
		}
		
		// remove objects not included in the new grah
		for(Object it : new Vector<ONArc>(net.getArcs()))
		{
			ONArc onArc = (ONArc) it;
			if(net2graphArcMap.get(onArc) != null && net2graphArcMap.get(onArc).getContext() != null)
			{
				Arc aggArc = net2graphArcMap.get(onArc);
				graph2netArcMap.put(aggArc, onArc);
			}
			else
			{
				deletedArcs.add(onArc.getSource());
				deletedArcs.add(onArc);
				deletedArcs.add(onArc.getTarget());
				onArc.setSource(null);
				onArc.setTarget(null);
				onArc.setObjectNet(null);						
			}
		}
		// add new objects
		en = graph.getArcs();
		while (en.hasMoreElements())
		{
			Arc aggArc = (Arc) en.nextElement();
			if(graph2netArcMap.get(aggArc) == null)
			{
				ONArc newArc = ronFactory.createONArc();
				newArc.setWeight(WEIGHT);
				ONNode source = graph2netNodeMap.get(aggArc.getSource());
				ONNode target = graph2netNodeMap.get(aggArc.getTarget());
				createdArcs.add(source);
				createdArcs.add(newArc);
				createdArcs.add(target);
				newArc.setObjectNet(net);
				newArc.setSource(source);
				newArc.setTarget(target);
			}
		}
	
	}
	
	
	private HashMap<ONNode,ONNode> createONMapping(Match aggMatch, ObjectNet source, ObjectNet target, HashMap <ONNode,Node> sourceMap, HashMap <ONNode,Node> targetMap)
	{
		HashMap<ONNode,ONNode> onMapping = new HashMap<ONNode, ONNode>();
		for(Object it : source.getNodes())
		{
			ONNode sourceONNode = (ONNode) it;
			Node sourceAGGNode = sourceMap.get(sourceONNode);
			Node targetAGGNode = (Node) aggMatch.getImage(sourceAGGNode); 
			ONNode targetONNode = getONNodeByAggNode(targetAGGNode, targetMap);
			onMapping.put(sourceONNode, targetONNode);
		}
		return onMapping;
	}
	
	
	private ONNode getONNodeByAggNode(Node aggNode, HashMap<ONNode,Node> map)
	{
		for(Object it : map.keySet())
		{
			ONNode onNode = (ONNode) it;
			if(map.get(onNode)==aggNode)
				return onNode;
		}
		return null;
	}
	
	
	public void undo()
	{
		if(!executed)
			return;
		if(!undone)
		{
			// restore deleted Nodes
			for(int i=0; i<deletedNodes.size(); i++)
			{
				ONNode node = deletedNodes.get(i);
				node.setObjectNet(net);
			}
			
			// restore deleted arcs
			for(int i=0; i<deletedArcs.size(); i+=3)
			{
				ONNode source = (ONNode) deletedArcs.get(i);
				ONArc arc = (ONArc) deletedArcs.get(i+1);
				ONNode target = (ONNode) deletedArcs.get(i+2);
				arc.setObjectNet(net);
				arc.setSource(source);
				arc.setTarget(target);
			}
			
			// delete created arcs
			for(int i=0; i<createdArcs.size(); i+=3)
			{
				ONArc arc = (ONArc) createdArcs.get(i+1);
				arc.setSource(null);
				arc.setTarget(null);
				arc.setObjectNet(null);
			}
			
			// delete created nodes
			for(int i=0; i<createdNodes.size(); i++)
			{
				ONNode node = createdNodes.get(i);
				node.setObjectNet(null);
			}
			
			undone = true;
		}
	}

	public void redo()
	{
		if(undone)
		{
			// restore created nodes
			for(int i=0; i<createdNodes.size(); i++)
			{
				ONNode node = createdNodes.get(i);
				node.setObjectNet(net);
			}
			
			// restore created arcs
			for(int i=0; i<createdArcs.size(); i+=3)
			{
				ONNode source = (ONNode) createdArcs.get(i);
				ONArc arc = (ONArc) createdArcs.get(i+1);
				ONNode target = (ONNode) createdArcs.get(i+2);
				arc.setObjectNet(net);
				arc.setSource(source);
				arc.setTarget(target);
			}
			
			// delete deleted arcs again
			for(int i=0; i<deletedArcs.size(); i+=3)
			{
				ONArc arc = (ONArc) deletedArcs.get(i+1);
				arc.setSource(null);
				arc.setTarget(null);
				arc.setObjectNet(null);
			}
			
			// delete deleted nodes again
			for(int i=0; i<deletedNodes.size(); i++)
			{
				ONNode node = deletedNodes.get(i);
				node.setObjectNet(null);
			}
			
			undone = false;
		}
	}

}
