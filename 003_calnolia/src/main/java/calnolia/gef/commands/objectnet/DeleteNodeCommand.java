/*
 * Builds, at construction, an ordered compound that deletes the mappings touching a node, then its
 * incoming and outgoing arcs, then the node itself. A compound undoes its parts in reverse order,
 * so undo returns the node to its net before arcs and mappings are reattached.
 */
package calnolia.gef.commands.objectnet;

import java.util.List;
import java.util.Vector;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

import calnolia.gef.commands.rule.DeleteMappingCommand;
import calnolia.model.RuleUtil;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

/**
 * This class can be used to delete a node and all its incoming and outgoing arcs.
 */
public class DeleteNodeCommand extends CompoundCommand  {

	public static final String LABEL = "DeleteNodeCommand";

	/**
	 * This class can be used to delete a node from its container
	 */
	private class DeleteONNodeCommand extends Command{
		public static final String LABEL = "DeleteONNodeCommand";

		private ONNode node;
		private ObjectNet objectNet;
		
		public DeleteONNodeCommand(){
			super(LABEL);
		}
		
		/**
		 * The net is read here, not in execute, so undo puts the node back into the net it was in
		 * when this command was built.
		 */
		public DeleteONNodeCommand(ONNode node){
			super(LABEL);
			this.node = node;
			this.objectNet = node.getObjectNet();
		}
		
		@Override
		public boolean canExecute() {
			return (node != null);
		}
		
		public void execute(){
			node.setObjectNet(null);
		}
		
		public void redo(){
			node.setObjectNet(null);
		}
	
		public void undo(){
			node.setObjectNet(objectNet);
		}
	}
	
	public DeleteNodeCommand(ONNode node) {
		super(LABEL);
		ObjectNet objectNet = node.getObjectNet();
		
		if(objectNet instanceof LHS || objectNet instanceof Codomain){
			List<Mapping> mappings = null;
			
			if(objectNet instanceof LHS)
				mappings = RuleUtil.getAllMappings(((LHS) objectNet).getRule());
			else
				mappings = ((Codomain)objectNet).getMappings();
			
			// For a left-hand side every mapping of its rule is checked, for a codomain only its
			// own; each mapping with the node at either end is deleted.
			for(Mapping mapping : mappings)
				if(mapping.getTarget() == node || mapping.getSource() == node)
					add(new DeleteMappingCommand(mapping));
		}
		
		// The arcs are snapshotted at construction; an arc added after this point is not deleted.
		Vector<ONArc> incomingArcs = new Vector<ONArc>(node.getIncoming());
		for(ONArc link : incomingArcs){
			add(new DeleteArcCommand(link));
		}
		Vector<ONArc> outgoingArcs = new Vector<ONArc>(node.getOutgoing());
		for(ONArc link : outgoingArcs){
			add(new DeleteArcCommand(link));
		}
		add(new DeleteONNodeCommand(node));
	}
	
}
