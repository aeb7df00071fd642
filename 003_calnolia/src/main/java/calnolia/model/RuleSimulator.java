package calnolia.model;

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
import zenronor.ObjectNet;
import zenronor.ONTransition;
import zenronor.RHS;
import zenronor.ZenronorFactory;
import zenronor.Rule;
import zenronor.impl.ZenronorFactoryImpl;

/**
 * This class implements the Rule Simulation functionality based on the provided
 * AGG Library.
 * 
 * To use the RuleSimulator you have to provide an ObjectNet and a Rule which
 * shall be applied on the net. To do so, you can create matches through the
 * calculateMappings() method. Following, you can apply the rule either
 * deterministically with the method applyRule(Rule, ObjectNet) or
 * non-deterministically with the method applyRule(HashMap, Rule, ObjectNet).
 * 
 * After the rule was applied, the RuleSimulator internaly saves all changes
 * performed on the net. Hence, the Rule can be undone or redone.
 */
public class RuleSimulator {
	
	private TypeSet typeSet = new TypeSet();
	private ObjectNet net;
	private Graph graph;
	private ZenronorFactory ronFactory;

	private HashMap<ONNode, Node> net2graphNodeMap = new HashMap<ONNode, Node>();
	private HashMap<ONArc, Arc> net2graphArcMap = new HashMap<ONArc, Arc>();

	private Vector<ONNode> createdNodes = new Vector<ONNode>();
	private Vector<ONNode> deletedNodes = new Vector<ONNode>();
	private Vector<EObject> createdArcs = new Vector<EObject>();
	private Vector<EObject> deletedArcs = new Vector<EObject>();

	// Hold Information about application or revert of rules
	private boolean executed = false;
	private boolean undone = false;
	/** False once a net could not be converted completely; such a net is never transformed. */
	private boolean converted = true;
	
	private final int TOKEN = 0;
	private final int CAPACITY = 0;
	private final int WEIGHT = 1;

	private String lastMessage;

	public RuleSimulator() {
		createTypeGraph();
		this.ronFactory = new ZenronorFactoryImpl();
	}


	/**
	 * Creates or modifies the TypeGraph used for Simulation
	 */
	private void createTypeGraph() {
		AttrHandler handler = new JexHandler();
		AttrType attr;

		/* Create Place Type */
		Type placeType = typeSet.createType(true);
		placeType.setStringRepr("Place");
		placeType.setAdditionalRepr(":RECT:java.awt.Color[r=0,g=0,b=0]::[NODE]:");
		attr = placeType.getAttrType();
		attr.addMember(handler, "String", "name");

		/* Create Transition Type */
		Type transitionType = typeSet.createType(true);
		transitionType.setStringRepr("Transition");
		transitionType.setAdditionalRepr(":RECT:java.awt.Color[r=0,g=0,b=0]::[NODE]:");
		attr = transitionType.getAttrType();
		attr.addMember(handler, "String", "name");

		/* Create Arc Types */
		Type arcPTType = typeSet.createType();
		arcPTType.setStringRepr("arcPT");
		arcPTType.setAdditionalRepr(":SOLID_LINE:java.awt.Color[r=0,g=0,b=0]::[EDGE]:");

		Type arcTPType = typeSet.createType();
		arcTPType.setStringRepr("arcTP");
		arcTPType.setAdditionalRepr(":SOLID_LINE:java.awt.Color[r=0,g=0,b=0]::[EDGE]:");
	}


	/*************************************************************************
	 * Public Methods of RuleSimulator
	 *************************************************************************/

	/**
	 * Applies or simulates a rule on a given ObjectNet. Acts deterministically.
	 * 
	 * @param onRule the rule to apply
	 * @param net the net on which the rule shall be applied
	 * 
	 * @return true if the rule could be applied or false otherwise
	 */
	public boolean applyRule(Rule onRule, ObjectNet net) {
		return applyRule(null, onRule, net);
	}


	/**
	 * 
	 * @param onMapping the mapping used fore rule application
	 * @param onRule the rule to apply
	 * @param net the net on which the rule shall be applied
	 * 
	 * @return true if the rule could be applied or false otherwise
	 */
	public boolean applyRule(HashMap<ONNode, ONNode> onMapping, Rule onRule, ObjectNet net) {
		boolean result;

		if (!executed) {
			GraTra transformation = new DefaultGraTraImpl();
			GraGra grammar = new GraGra(typeSet);
			this.graph = grammar.getGraph();
			this.net = net;
			transformation.setGraGra(grammar);

			HashMap<ONNode, Node> domainMap;
			agg.xt_basis.Rule aggRule = grammar.createRule();

			/* Convert nodes and arcs in Agg format */
			net2graph(net, graph, net2graphNodeMap, net2graphArcMap);

			/* Convert Rule into aggRule */
			domainMap = onRule2aggRule(onRule, aggRule);

			/* Create a mapping out of the onMapping */
			Match aggMatch = transformation.createMatch(aggRule);
			onMapping2aggMapping(onMapping, aggMatch, domainMap, net2graphNodeMap);

			/* Save the Grammar to a File */
			grammar.save("test.ggx");

			/* Apply AggRule against aggGraph */
			result = converted && transformation.apply(aggRule);

			if (result == true) {
				/* Update OnObjektNet with changed AggGraph */
				updateObjectNet(net, graph, net2graphNodeMap, net2graphArcMap);
				executed = true;
			}
		} else {
			result = false;
		}

		return result;
	}


	/**
	 * 
	 * @param onRule the rule used for mappings
	 * @param net the net on which the rule can be applied
	 * 
	 * @return A Vector of various onMappings
	 */
	public Vector<HashMap<ONNode, ONNode>> calculateMappings(HashMap<ONNode, ONNode> onMapping, Rule onRule, ObjectNet net) {
		Vector<HashMap<ONNode, ONNode>> onMappings = new Vector<HashMap<ONNode, ONNode>>();
		ObjectNet lhs = onRule.getLhs();
		
		/* Initialize Variables */
		GraTra transformation = new DefaultGraTraImpl();
		GraGra grammar = new GraGra(typeSet);
		this.graph = grammar.getGraph();
		if (!executed) {
			this.net = net;
		}
		transformation.setGraGra(grammar);

		HashMap<ONNode, Node> lhsMap;
		agg.xt_basis.Rule aggRule = grammar.createRule();

		/* Create aggGraph */
		net2graph(net, graph, net2graphNodeMap, net2graphArcMap);
		
		/* Convert Rule into aggRule */
		lhsMap = onRule2aggRule(onRule, aggRule);

		/* Create new Match for AggGrammar with the passed onMapping */
		Match aggMatch = transformation.createMatch(aggRule);
		onMapping2aggMapping(onMapping, aggMatch, lhsMap, net2graphNodeMap);

		/* Convert all aggGraph mappings to onObjectNet mappings */
		while (aggMatch.nextCompletion()) {
			HashMap<ONNode, ONNode> currentMapping = new HashMap<ONNode, ONNode>();
			currentMapping = createONMapping(aggMatch, lhs, net, lhsMap, net2graphNodeMap);
			onMappings.add(currentMapping);
		}

		return onMappings;
	}


	public boolean isApplicable(Rule onRule, ObjectNet net) {
		return isApplicable(null, onRule, net);
	}
	
	
	public boolean isApplicable(HashMap<ONNode, ONNode> onMapping, Rule onRule, ObjectNet net) {
		boolean result;

		if(!executed) {
			GraTra transformation = new DefaultGraTraImpl();
			GraGra grammar = new GraGra(typeSet);
			this.graph = grammar.getGraph();
			this.net = net;
			transformation.setGraGra(grammar);

			HashMap<ONNode, Node> domainMap;
			agg.xt_basis.Rule aggRule = grammar.createRule();

			/* Convert nodes and arcs in Agg format */
			net2graph(net, graph, net2graphNodeMap, net2graphArcMap);

			/* Convert Rule into aggRule */
			domainMap = onRule2aggRule(onRule, aggRule);

			/* Create a mapping out of the onMapping */
			Match aggMatch = transformation.createMatch(aggRule);
			onMapping2aggMapping(onMapping, aggMatch, domainMap, net2graphNodeMap);

			/* Apply AggRule against aggGraph */
			result = converted && transformation.apply(aggRule);

			setLastMessage(transformation.getErrorMsg());
			if(!result) {
				System.err.println("ERROR: RuleSimulator.isApplicable() : " + transformation.getErrorMsg());
			}

			graph.clear();
		} else {
			result = false;
		}

		return result;
	}


	/**
	 * Undoes the rule application.
	 */
	public void undo() {
		if (executed && !undone) {
			for (int i = 0; i < deletedNodes.size(); i++) {
				ONNode node = deletedNodes.get(i);
				node.setObjectNet(net);
			}

			for (int i = 0; i < deletedArcs.size(); i = i + 3) {
				ONNode source = (ONNode) deletedArcs.get(i);
				ONArc arc = (ONArc) deletedArcs.get(i + 1);
				ONNode target = (ONNode) deletedArcs.get(i + 2);

				arc.setObjectNet(net);
				arc.setSource(source);
				arc.setTarget(target);
			}

			for (int i = 0; i < createdArcs.size(); i = i + 3) {
				ONArc arc = (ONArc) createdArcs.get(i + 1);
				arc.setSource(null);
				arc.setTarget(null);
				arc.setObjectNet(null);
			}

			for (int i = 0; i < createdNodes.size(); i++) {
				ONNode node = createdNodes.get(i);
				node.setObjectNet(null);
			}
			undone = true;
		}
	}

	/**
	 * Redoes the rule application.
	 */
	public void redo() {
		if (undone) {
			for (int i = 0; i < createdNodes.size(); i++) {
				ONNode node = createdNodes.get(i);
				node.setObjectNet(this.net);
			}

			for (int i = 0; i < createdArcs.size(); i = i + 3) {
				ONNode source = (ONNode) createdArcs.get(i);
				ONArc arc = (ONArc) createdArcs.get(i + 1);
				ONNode target = (ONNode) createdArcs.get(i + 2);

				arc.setObjectNet(this.net);
				arc.setSource(source);
				arc.setTarget(target);
			}

			for (int i = 0; i < deletedArcs.size(); i = i + 3) {
				ONArc arc = (ONArc) deletedArcs.get(i + 1);
				arc.setSource(null);
				arc.setTarget(null);
				arc.setObjectNet(null);
			}

			for (int i = 0; i < deletedNodes.size(); i++) {
				ONNode node = deletedNodes.get(i);
				node.setObjectNet(null);
			}
			undone = false;
		}
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	/*************************************************************************
	 * Private Methods of RuleSimulator
	 *************************************************************************/

	/**
	 * Fills graph with nodes and arcs of {@code net}.
	 * @param net the {@link ObjectNet}
	 * @param graph the target {@link Graph}
	 * @param net2graphNodeMap if not {@code null}, will contain ONNode -> AggNode mapping after run
	 * @param net2graphArcMap if not {@code null}, will contain ONArc -> AggArc mapping after run
	 */
	private void net2graph(ObjectNet net, Graph graph, HashMap<ONNode, Node> net2graphNodeMap, HashMap<ONArc, Arc> net2graphArcMap) {
		if(net2graphNodeMap != null) { net2graphNodeMap.clear(); }
		if(net2graphArcMap != null) { net2graphArcMap.clear(); }
		try {
			for (Object element : net.getNodes()) {
				ONNode onNode = (ONNode) element;

				/* Convert ONNodes and save Relation to aggNodes */
				Node aggNode = null;
				if (onNode instanceof ONPlace) {
					aggNode = graph.createNode(this.typeSet.getTypeForName("Place"));
					ONPlace onPlace = (ONPlace) onNode;
					if (onPlace.getName()!=null && onPlace.getName().compareTo("")!=0) {
						aggNode.getAttribute().setExprValueAt(quote(onPlace.getName()), "name");
					}
					
				} else if (onNode instanceof ONTransition) 	{
					aggNode = graph.createNode(this.typeSet.getTypeForName("Transition"));
					if (onNode.getName()!=null	&& onNode.getName().compareTo("") !=0) {
						aggNode.getAttribute().setExprValueAt(quote(onNode.getName()), "name");
					}
				}
				if (aggNode != null && net2graphNodeMap != null) {
					net2graphNodeMap.put(onNode, aggNode);
				}
			}

			for (Object element : net.getArcs()) {
				ONArc onArc = (ONArc) element;
				
				/* Convert ONArcs and save relation to aggArcs */
				Arc aggArc = null;
				ONNode onSource = onArc.getSource();
				ONNode onTarget = onArc.getTarget();
				Node aggSource = net2graphNodeMap.get(onSource);
				Node aggTarget = net2graphNodeMap.get(onTarget);
				if (onSource instanceof ONPlace) {
					aggArc = graph.createArc(this.typeSet.getTypeForName("arcPT"), aggSource, aggTarget);
				} else if (onSource instanceof ONTransition) {
					aggArc = graph.createArc(this.typeSet.getTypeForName("arcTP"), aggSource, aggTarget);
				}
				if (aggArc != null && net2graphArcMap != null) {
					net2graphArcMap.put(onArc, aggArc);
				}
			}	
		} catch(Exception e) {
			converted = false;
		}
	}

	private static String quote(String s) {
		return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}


	/**
	 * Converts a Rule and all its corresponding Elements (LHS, RHS, NAC's) into an aggRule
	 * @param onRule the Rule to be converted
	 * @param aggRule the converted AggRule
	 * @return Returns a HashMap<ONNode, Node> which hold X:Name = ONNode:aggNodeId relations for completterion
	 */
	private HashMap<ONNode, Node> onRule2aggRule(Rule onRule, agg.xt_basis.Rule aggRule) {
		HashMap<ONNode, Node> lhsNodeMap = new HashMap<ONNode, Node>();
		HashMap<ONNode, Node> codomainNodeMap = new HashMap<ONNode, Node>();
		Vector<Node> nodes = new Vector<Node>();
		Vector<Arc> arcs = new Vector<Arc>();

		/* Create Source Graph from LHS node */
		LHS onLHS = onRule.getLhs();
		net2graph(onLHS, aggRule.getSource(), lhsNodeMap, null);

		/* Create Target Graph from RHS node */
		RHS onRHS = onRule.getRhs();
		net2graph(onRHS, aggRule.getTarget(), codomainNodeMap, null);

		/* Edit the already existing mappings from RHS */
		for (Object element : onRHS.getMappings()) {
			Mapping mapping = (Mapping) element;
			GraphObject source = lhsNodeMap.get(mapping.getSource());
			GraphObject target = codomainNodeMap.get(mapping.getTarget());
			aggRule.addMapping(source, target);
		}

		/* Compute kernel pattern */
		Enumeration en = aggRule.getDomain();
		while (en.hasMoreElements()){
			nodes.add((Node) en.nextElement());
		}
		en = aggRule.getSource().getArcs();
		while (en.hasMoreElements()){
			arcs.add((Arc)en.nextElement());
		}
		aggRule.nextCompletion(nodes.elements(), arcs.elements());

		/* create additional NAC for morphism check*/
		createMorphismNACs(aggRule);

		/* Create all NACs by looping through the onRule NAC attribute */
		for (Object element : onRule.getNacs()) {
			NAC onNAC = (NAC) element;
			OrdinaryMorphism nacMorphism = aggRule.createNAC();

			/* Create the Target also for the NAC's */
			net2graph(onNAC, nacMorphism.getTarget(), codomainNodeMap, null);

			/* Edit the already existing mappings from NAC */
			for (Object element2 : onNAC.getMappings()) {
				Mapping mapping = (Mapping) element2;
				GraphObject source = lhsNodeMap.get(mapping.getSource());
				GraphObject target = codomainNodeMap.get(mapping.getTarget());
				nacMorphism.addMapping(source, target);
			}

			/* Compute kernel pattern */
			nodes.clear(); arcs.clear();
			en = nacMorphism.getDomain();
			while (en.hasMoreElements()){
				nodes.add((Node) en.nextElement());
			}
			en = nacMorphism.getSource().getArcs();
			while(en.hasMoreElements()){
				arcs.add((Arc)en.nextElement());
			}
			nacMorphism.nextCompletion(nodes.elements(), arcs.elements());
		}

		return lhsNodeMap;
	}

	/**
	 * Convert a onMapping to a aggMapping with the help of HashMap X:Name = ONNode:aggNodeId
	 * @param onMapping the original onMapping which shall be converted
	 * @param aggMapping the new converted mapping
	 * @param lhsMap the lhsMap for converting Source side of a rule
	 * @param graphMap the graohMap for converting Target side of a rule
	 */
	private void onMapping2aggMapping(HashMap<ONNode, ONNode> onMapping, Match aggMapping, HashMap<ONNode, Node> lhsMap, HashMap<ONNode, Node> graphMap) {
		if (onMapping != null) {
			Collection<ONNode> onDomain = onMapping.keySet();
			for (ONNode source : onDomain) {
				ONNode target = onMapping.get(source);
				aggMapping.addMapping(lhsMap.get(source), graphMap.get(target));
			}
		}
	}


	/**
	 * Creates learning NAC's for every Transition on the LHS
	 * This is needed for rule-morphism to work properly!
	 * @param aggRule the original rule which shall be extended
	 */
	private void createMorphismNACs(agg.xt_basis.Rule aggRule) {
		Enumeration en = aggRule.getSource().getNodes();
		int i = 0;
		while(en.hasMoreElements()) {
			Node aggNode = (Node)en.nextElement();
			if (aggNode.getType().getStringRepr().equals("Transition")) {
				i++;

				// Create PreTransition NAC
				OrdinaryMorphism preNac = aggRule.createNAC();
				preNac.setName("PreTransitionCheck" + i);
				Graph preGraph = preNac.getImage();
				try {
					Node prePlace = preGraph.createNode(this.typeSet.getTypeForName("Place"));
					Node preTransition = preGraph.createNode(aggNode.getType());
					preGraph.createArc(this.typeSet.getTypeForName("arcPT"), prePlace, preTransition);
					preNac.addMapping(aggNode, preTransition);
				} catch(Exception e) { }

				// Create PostTransition NAC
				OrdinaryMorphism postNac = aggRule.createNAC();
				postNac.setName("PostTransitionCheck" + i);
				Graph postGraph = postNac.getImage();
				try {
					Node postTransition = postGraph.createNode(this.typeSet.getTypeForName("Transition"));
					Node postPlace = postGraph.createNode(this.typeSet.getTypeForName("Place"));
					postGraph.createArc(this.typeSet.getTypeForName("arcTP"), postTransition, postPlace);
					postNac.addMapping(aggNode, postTransition);
				} catch(Exception e) { }
			}
		}
	}


	/**
	 * Updates the ObjectNet with a newly build Graph.
	 * NOTE: We do not delete any elements if we "delete" them. This is in favor
	 * to an undo() function which we think is less complex by using this approach.
	 * 
	 * @param net The ObjectNet to change
	 * @param graph The Graph where changes where be applied into
	 * @param net2graphNodeMap a HashMap containing maps form ONNodes to AggNodes
	 * @param net2graphArcMap a HashMap containing maps from ONArcs to AggArcs
	 */
	@SuppressWarnings("unchecked")
	private void updateObjectNet(ObjectNet net, Graph graph, HashMap<ONNode, Node> net2graphNodeMap, HashMap<ONArc, Arc> net2graphArcMap) {
		/* define its own node and arc maps */
		HashMap<Node, ONNode> graph2netNodeMap = new HashMap<Node, ONNode>();
		HashMap<Arc, ONArc> graph2netArcMap = new HashMap<Arc, ONArc>();

		/* Loop through all nodes of the net and delete them from our map if the Node is not deleted from the graph */
		@SuppressWarnings({ "rawtypes" })
		Vector<ONNode> onNodes = new Vector(net.getNodes());
		for (Object element : onNodes) {
			ONNode onNode = (ONNode) element;
			if (net2graphNodeMap.get(onNode) != null) {
				Node aggNode = net2graphNodeMap.get(onNode);

				// If the Node was just deleted delete it
				if (aggNode.getContext() != null) {
					graph2netNodeMap.put(aggNode, onNode);
				} else {
					onNode.setObjectNet(null);
					this.deletedNodes.add(onNode);
				}
			} else {
				onNode.setObjectNet(null);
				this.deletedNodes.add(onNode);
			}
		}

		/* Loop through all Nodes of the graph to add new Nodes into our map */
		Enumeration en = graph.getNodes();
		int i = 0;
		while (en.hasMoreElements()) {
			Node aggNode = (Node) en.nextElement();
			i++;
			if (graph2netNodeMap.get(aggNode) == null) {
				ONNode newNode;
				if(aggNode.getType().getStringRepr().equals("Place")) {
					newNode = this.ronFactory.createONPlace();
					newNode.setObjectNet(net);
					((ONPlace)newNode).setTokens(this.TOKEN);
					if (aggNode.getAttribute().getValueAt("name")!=null) {
						newNode.setName((String) aggNode.getAttribute().getValueAt("name"));
					} else {
						newNode.setName("New Place " + i);
					}
					newNode.setX(i*50);
					newNode.setY(100);
	
					graph2netNodeMap.put(aggNode, newNode);
					this.createdNodes.add(newNode);
				} else {
					newNode = this.ronFactory.createONTransition();
					newNode.setObjectNet(net);
					String name = (String)aggNode.getAttribute().getValueAt("name");
					if (name!=null) {
						newNode.setName(name);
					} else {
						newNode.setName("New Transition " + i);
					}
					newNode.setX(i*50);
					newNode.setY(100);

					graph2netNodeMap.put(aggNode, newNode);
					this.createdNodes.add(newNode);
				}
			}
		}

		/* Loop through all Arcs of the net to remove them if they shall be deleted */
		@SuppressWarnings("rawtypes")
		Vector<ONArc> onArcs = new Vector(net.getArcs());
		for (Object element : onArcs) {
			ONArc onArc = (ONArc) element;
			// Keep the ONArc if its graph arc is still in the graph, otherwise delete it
			if(net2graphArcMap.get(onArc) != null && net2graphArcMap.get(onArc).getContext() != null) {
				Arc aggArc = net2graphArcMap.get(onArc);
				graph2netArcMap.put(aggArc, onArc);
			} else {
				deletedArcs.add(onArc.getSource());
				deletedArcs.add(onArc);
				deletedArcs.add(onArc.getTarget());
				onArc.setSource(null);
				onArc.setTarget(null);
				onArc.setObjectNet(null);
			}
		}

		/* Loop through the Graph and fill the new edges into the onNet */
		en = graph.getArcs();
		while (en.hasMoreElements()) {

			Arc aggArc = (Arc) en.nextElement();

			if (graph2netArcMap.get(aggArc) == null) {
				ONArc newArc = this.ronFactory.createONArc();
				newArc.setWeight(this.WEIGHT);

				ONNode source = graph2netNodeMap.get(aggArc.getSource());
				ONNode target = graph2netNodeMap.get(aggArc.getTarget());

				this.createdArcs.add(source);
				this.createdArcs.add(newArc);
				this.createdArcs.add(target);

				newArc.setObjectNet(net);
				newArc.setSource(source);
				newArc.setTarget(target);
			}
		}
	}

	/**
	 * Create a mapping out of a aggMatch on the two ObjectNets source and target.
	 * If there are no dangling mappings the two OBjectsets should differ 
	 * @param aggMatch the HashMap containing the X:Name = AGGNode:AGGNode
	 * @param source the Object Net which is the source of the AGGMatch
	 * @param target the ObjectNet where we need to map too
	 * @param sourceMap the X:Name = ONode:AGGNode (source)
	 * @param targetMap the X:Name = ONode:AGGNode (target)
	 */
	private HashMap<ONNode, ONNode> createONMapping(Match aggMatch, ObjectNet source, ObjectNet target, HashMap<ONNode, Node> sourceMap, HashMap<ONNode, Node> targetMap) {
		HashMap<ONNode, ONNode> onMapping = new HashMap<ONNode, ONNode>();
		for (Object element : source.getNodes()) {
			ONNode sourceONNode = (ONNode) element;
			Node sourceAGGNode = sourceMap.get(sourceONNode);
			Node targetAGGNode = (Node) aggMatch.getImage(sourceAGGNode);
			ONNode targetONNode = getONNodeByAggNode(targetAGGNode, targetMap);

			onMapping.put(sourceONNode, targetONNode);
		}
		return onMapping;
	}


	/**
	 * Get a ONNode for a given aggNode and a map from onNodes to aggNodes (as a reverse Lookup)
	 * @param aggNode the aggNode which shall mapped to onNode
	 * @param map the map which is used for the reverse lookup
	 * @return the searched onNode or null if the lookup failed.
	 */
	private ONNode getONNodeByAggNode(Node aggNode, HashMap<ONNode, Node> map) {
		for (Object key: map.keySet()) {
			ONNode onNode = (ONNode)key;
			if (map.get(onNode) == aggNode) {
				return onNode;
			}
		}
		return null;
	}
}
