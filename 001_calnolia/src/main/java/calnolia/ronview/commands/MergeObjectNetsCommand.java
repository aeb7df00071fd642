/*
 * Merges every object net in the list into the first one: nodes and arcs of nets 1 onward move
 * into net 0, those nets lose their place, and all names are joined with '|'. Maps from each moved
 * node and arc to its source index, and from index to removed place, let undo send every element
 * back, restore the places and split the name again. Redo clears the maps before running execute,
 * so no entries remain from an earlier run.
 */
package calnolia.ronview.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.gef.commands.Command;

import zenronor.HLPlace;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

public class MergeObjectNetsCommand extends Command {
	List<ObjectNet> objNets = new ArrayList<ObjectNet>();
	HashMap<ONNode,Integer> onNodeMap = new HashMap<ONNode,Integer>();
	HashMap<ONArc,Integer> onArcMap = new HashMap<ONArc,Integer>();
	HashMap<Integer,HLPlace> hlPlacesMap = new HashMap<Integer,HLPlace>();

	public void execute() {
		for(int i = 1;i<objNets.size();i++){
			for(Object obj: objNets.get(i).getNodes()){
				onNodeMap.put((ONNode)obj, i);
			}
			for(Object obj: objNets.get(i).getArcs()){
				onArcMap.put((ONArc)obj, i);
			}
			
			// Indices are recorded before the move: with nets A, B, C, B's nodes and arcs map to 1
			// and C's map to 2.
			objNets.get(0).getNodes().addAll(objNets.get(i).getNodes());
			objNets.get(0).getArcs().addAll(objNets.get(i).getArcs());
			hlPlacesMap.put(i, objNets.get(i).getPlace());
			objNets.get(i).setPlace(null);
			// Names build up step by step, so nets named A, B and C leave net 0 named A|B|C.
			objNets.get(0).setName(objNets.get(0).getName()+"|"+objNets.get(i).getName());
		}
	}
	
	public void undo(){
		// adding an element to its original net removes it from the merged net, so i only advances for elements that stay
		for(int i=0;i<objNets.get(0).getNodes().size();){
			ONNode onNode = (ONNode)objNets.get(0).getNodes().get(i);
			Integer objNetNumber = onNodeMap.get(onNode);
			if(objNetNumber != null){
				objNets.get(objNetNumber).getNodes().add(onNode);
			}
			else{
				i++;
			}
		}
		for(int i=0;i<objNets.get(0).getArcs().size();){
			ONArc onArc = (ONArc)objNets.get(0).getArcs().get(i);
			Integer objNetNumber = onArcMap.get(onArc);
			if(objNetNumber != null){
				objNets.get(objNetNumber).getArcs().add(onArc);
			}
			else{
				i++;
			}
		}
		
		for(int i=1; i<objNets.size();i++){
			objNets.get(i).setPlace(hlPlacesMap.get(i));
		}
		
		// Splitting A|B|C gives A, B and C back in list order.
		StringTokenizer strTokenizer = new StringTokenizer(objNets.get(0).getName(),"|");
		
		for(int i=0; i<objNets.size();i++){			
			if(strTokenizer.hasMoreTokens()){
				objNets.get(i).setName(strTokenizer.nextToken());
			}
			else{
				// When tokens run out, later nets take net 0's name, which the first token has
				// already reset.
				objNets.get(i).setName(objNets.get(0).getName());
			}
		}		
	}
	
	public void redo(){
		onNodeMap.clear();
		onArcMap.clear();
		hlPlacesMap.clear();
		execute();
	}

	public void setObjNets(List<ObjectNet> objNets) {
		this.objNets = objNets;
	}
		 
}
