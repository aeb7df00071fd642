package calnolia.gef.commands.objectnet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.graph.DirectedGraph;
import org.eclipse.draw2d.graph.DirectedGraphLayout;
import org.eclipse.draw2d.graph.Edge;
import org.eclipse.draw2d.graph.EdgeList;
import org.eclipse.draw2d.graph.Node;
import org.eclipse.draw2d.graph.NodeList;
import org.eclipse.gef.commands.Command;

import calnolia.gef.editparts.objectnet.ONNodeEditPart;
import calnolia.gef.editparts.objectnet.ObjectNetEditPart;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

public class ObjectNetEditPartGraphLayoutCommand extends Command {

	public static final String LABEL = "ObjectNetEditPartGraphLayoutCommand";

	private ObjectNetEditPart objectnetEditPart;
	// the net laid out: the edit part's model, or one set without a view (001 AutoLayoutAction)
	private ObjectNet objectNet;
	private HashMap<ONNode,Point> oldPositions;
	private HashMap<ONNode,Point> newPositions; 
	
	protected final int DEFAULT_PADDING = 25;
	
	/**
	 * Lays out a net that has no edit part at hand; the net is given by setObjectNet.
	 */
	public ObjectNetEditPartGraphLayoutCommand(){
		this(null);
	}

	public void setObjectNet(ObjectNet objectNet) {
		this.objectNet = objectNet;
	}

	public ObjectNetEditPartGraphLayoutCommand(ObjectNetEditPart objectnetEditPart){
		super(LABEL);
		
		this.objectnetEditPart = objectnetEditPart;
		if (objectnetEditPart != null)
			this.objectNet = objectnetEditPart.getCastedModel();
		this.oldPositions = new HashMap<ONNode,Point>();
		this.newPositions = new HashMap<ONNode,Point>();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	public void undo() {
		List<ONNode> onNodeList = objectNet.getNodes();

		for (ONNode onNode : onNodeList) {
			Point p = oldPositions.get(onNode);
			if (p != null) {	
				onNode.setX(p.x);
				onNode.setY(p.y);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.gef.commands.Command#redo()
	 */
	public void redo() {
		applyNewPositions();
	}
	
	protected void applyNewPositions() {
		List<ONNode> onNodeList = objectNet.getNodes();
		
		for (ONNode onNode : onNodeList) {
			Point p = newPositions.get(onNode);
			if (p != null) {
				
				onNode.setX(p.x);
				onNode.setY(p.y);
			
			}
		}
	}
	
	public void buildGraphLayout() {

		// use external class to compute layout
		DirectedGraph directedGraph = new DirectedGraph();
		directedGraph.edges = new EdgeList();
		directedGraph.nodes = new NodeList();
		
		// collect Bounds for each node
		HashMap<ONNode,Rectangle> boundsMap = new HashMap<ONNode,Rectangle>();
		
		for (Object child: objectnetEditPart == null ? Collections.EMPTY_LIST : objectnetEditPart.getChildren()) {
			if (child instanceof ONNodeEditPart) {
				ONNodeEditPart onNodeEditPart = (ONNodeEditPart)child;
				ONNode onNode = (ONNode)onNodeEditPart.getModel();
				boundsMap.put(onNode,onNodeEditPart.getFigure().getBounds());
			}
		}
		
		List<ONNode> onNodeList = objectNet.getNodes();
		List<ONArc> onArcList = objectNet.getArcs();
		Map<ONNode,Node> onNodeToNodeMap = new HashMap<ONNode,Node>(); 
		
		for (ONNode onNode : onNodeList) {
			// use x and y of onNode as initial x and y values
			Node n = new Node(onNode);
			n.x = onNode.getX();
			n.y = onNode.getY();
			
			// use bounds of info as initial bounds values
			Rectangle bounds = boundsMap.get(onNode);
			if (bounds != null) {
				n.width = bounds.width;
				n.height = bounds.height;
			
			} else {
				System.err.println("WARNING: The ONNode " + onNode + " has no Bounding Rectangle attached");
				n.width = 100;
				n.height = 100;
			}
			directedGraph.nodes.add(n);
			onNodeToNodeMap.put(onNode, n);
			// keep for undo
			oldPositions.put(onNode,new Point(onNode.getX(),onNode.getY()));
		}
		
		//create edges
		for (ONArc onArc : onArcList) {
			directedGraph.edges.add(new Edge(onNodeToNodeMap.get(onArc.getSource()), onNodeToNodeMap.get(onArc.getTarget())));
		}

		directedGraph.setDefaultPadding(new Insets(DEFAULT_PADDING));
		
		// perform layout
		new DirectedGraphLayout().visit(directedGraph);
		
		// store new positions (for execute)
		for (Object nodeObject : directedGraph.nodes) {
			Node node = (Node)nodeObject;
			newPositions.put((ONNode)node.data,new Point(node.x,node.y));
		}
	}

	@Override
	public void execute() {
		// layout graph
		buildGraphLayout();
		// apply new positions
		applyNewPositions();
	}

}
