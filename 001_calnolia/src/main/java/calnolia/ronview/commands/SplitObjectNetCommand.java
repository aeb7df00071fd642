package calnolia.ronview.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.gef.commands.Command;

import calnolia.model.ZenroNorManager;

import zenronor.HLPlace;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

public class SplitObjectNetCommand extends Command {
	HLPlace oldHLPlace;
	HLPlace newHLPlace;
	ObjectNet objNet;
	List<ObjectNet> objNets;
	String oldONName =null;
	
	public SplitObjectNetCommand(){
		objNets = new ArrayList<ObjectNet>();
	}
	
	public void execute(){

		//get all ONNodes of the ONet
		List<ONNode> allONNodes = new ArrayList<ONNode>(objNet.getNodes());
		
		List<ArrayList<ONNode>> splitONNodes = new ArrayList<ArrayList<ONNode>>();
		List<ArrayList<ONArc>> splitONArcs = new ArrayList<ArrayList<ONArc>>();
		
		Integer counter = 0;
		StringTokenizer strTokenizer = new StringTokenizer(objNet.getName() == null ? "" : objNet.getName(), "|"); 

		//while a onNode is not present in any onNodelist  in splitONNodes
		while (!allONNodes.isEmpty()){
			//create a new entry in splitONNodes
			ONNode onNode = allONNodes.remove(0);
			splitONNodes.add(new ArrayList<ONNode>());
			splitONArcs.add(new ArrayList<ONArc>());
			splitONNodes.get(counter).add(onNode);
			
			Boolean done = false;
			Integer runner = 0;
			while (!done){
				//get the onNode to check out
				List<ONNode> list = splitONNodes.get(counter);
				onNode = list.get(runner);
				List<ONArc> incONArcs = onNode.getIncoming();
				List<ONArc> outONArcs = onNode.getOutgoing();
				//check all incoming ONArcs from the selected node
				for(ONArc onArc : incONArcs) {
					//add missing ONNode to splitONNodes
					ONNode newONNode = onArc.getSource();
					if (!splitONNodes.get(counter).contains(newONNode)){
						allONNodes.remove(newONNode);
						splitONNodes.get(counter).add(newONNode);
					}
					//add missing ONArc to splitONArcs
					if (!splitONArcs.get(counter).contains(onArc)){
						splitONArcs.get(counter).add(onArc);
					}
				}
				//check all outgoing ONArcs from the selected node
				for(ONArc onArc : outONArcs) {
					//add missing ONNode to splitONNodes
					ONNode newONNode = onArc.getTarget();
					if (!splitONNodes.get(counter).contains(newONNode)){
						allONNodes.remove(newONNode);
						splitONNodes.get(counter).add(newONNode);
					}
					//add missing ONArc to splitONArcs
					if (!splitONArcs.get(counter).contains(onArc)){
						splitONArcs.get(counter).add(onArc);
					}
					
				}
				if (runner == splitONNodes.get(counter).size()-1){
					done = true;
				}
				runner++;
			}
			counter++;
		}
		
		//assign the first object net in ObjectNets the first onNet of the splittet onNet
		if (!splitONNodes.isEmpty()){
			objNet.getNodes().clear();
			objNet.getNodes().addAll(splitONNodes.get(0));
			objNet.getArcs().clear();
			objNet.getArcs().addAll(splitONArcs.get(0));
			objNets.add(objNet);
		}
		
		//if there are more than one onNet in the splitONNodes, add new ONNets to hold the rest nodes.
		HLPlace parentHLPlace = objNet.getPlace();

		//set the name of the first object net
		if (strTokenizer.hasMoreTokens())
			objNet.setName(strTokenizer.nextToken());
		
		for (int i = 1; i < splitONNodes.size(); i++){
			ObjectNet newObjNet = ZenroNorManager.getFactory().createObjectNet();
			newObjNet.getNodes().addAll(splitONNodes.get(i));
			newObjNet.getArcs().addAll(splitONArcs.get(i));
			if (strTokenizer.hasMoreTokens())
				newObjNet.setName(strTokenizer.nextToken());
			else 
				newObjNet.setName(objNet.getName());

			newObjNet.setPlace(parentHLPlace);
			objNets.add(newObjNet);
		}

	}
	
	public void undo(){
		//move the nodes and arcs of the split-off object nets back into the original object net
		for (int i = 1; i < objNets.size(); i++){
			objNet.getNodes().addAll(objNets.get(i).getNodes());
			objNet.getArcs().addAll(objNets.get(i).getArcs());
			objNets.get(i).setPlace(null);
		}
		objNet.setName(oldONName);
	}
	
	public void redo(){
		objNets.clear();
		execute();
	}
	
	public void setNewHLPlace(HLPlace newHLPlace){
		this.newHLPlace = newHLPlace;
	}
	
	public void setObjNet(ObjectNet objNet){
		this.objNet = objNet;
		oldONName = objNet.getName();
	}
}
