/*
 * Builds the delete command for a node of an HLNet, so that mappings pointing at the node are
 * removed first. The kind of net holding the node decides which mappings are searched: a
 * Codomain's own mappings by target, or the RHS and NAC mappings of the rule by source when the
 * net is an LHS. All mapping deletes and then the node delete go into one CompoundCommand, so they
 * run and undo as one step.
 */
package calnolia.ronview.edit.policies;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.commands.DeleteHLNodeCommand;
import calnolia.gef.commands.rule.DeleteMappingCommand;

import zenronor.Codomain;
import zenronor.HLNode;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.RHS;
import zenronor.RON;
import zenronor.Rule;

/**
 * Generelle EditPolicie, die dem Löschen von Objekten
 * im HLNet (nicht Verbindungen) dient.
 * 
 */
public class HLNodeComponentEditPolicy extends ComponentEditPolicy {

  /**
   * Erzeugt Command um ein Objekt von einem Objektnetz zu löschen.
   * 
   * @param deleteRequest der Request
   * @return der zurückgegebene Command (CompoundCommand)
   */
  protected Command createDeleteCommand(GroupRequest deleteRequest) {
	    HLNode onNode = (HLNode)getHost().getModel();
	   
	    // The parent edit part's model must be a RON; a parent with another model type makes this
	    // cast throw.
	    RON objectNet = (RON)getHost().getParent().getModel();
              
	    CompoundCommand result = new CompoundCommand();
	    
	    // In a codomain net the node can be the target of the net's own mappings, so those are
	    // deleted.
	    if (objectNet instanceof Codomain) {
	    	List<Mapping> mappings = ((Codomain) objectNet).getMappings();
	    	for (Mapping mapping : mappings) {
	    		if (mapping.getTarget() == onNode) {
	    			DeleteMappingCommand deleteMappingCommand = new DeleteMappingCommand();
	    			deleteMappingCommand.setMapping(mapping);
	    			result.add(deleteMappingCommand);
	    		}
	    	}
	    } else if (objectNet instanceof LHS){
	      		
	      	// For a node in an LHS, mappings leave from the node toward the RHS and each NAC of
	      	// the same rule, so these are matched by source.
	      	Rule rule = ((LHS) objectNet).getRule();
	      	/**
	      	 *  Lösche zunächst alle Mappings des RHS-Teils.
	      	 */
	      	RHS rhs = rule.getRhs();
	      	List<Mapping> mappingsRHS = rhs.getMappings();   
	      	for (Mapping mapping : mappingsRHS) {
	    		if (mapping.getSource() == onNode) {
	    			DeleteMappingCommand deleteMappingCommand = new DeleteMappingCommand();
	    			deleteMappingCommand.setMapping(mapping);
	    			result.add(deleteMappingCommand);
	    		}
	    	}
	      	/**
	      	 * Lösche danach alle Mappings der NAC's
	      	 */	      	
	      	List<NAC> nacs = rule.getNacs();
	      	for (NAC nac : nacs) {
	      		List<Mapping> mappingsNAC = nac.getMappings();
		      	for (Mapping mapping : mappingsNAC) {
		    		if (mapping.getSource() == onNode) {
		    			DeleteMappingCommand deleteMappingCommand = new DeleteMappingCommand();
		    			deleteMappingCommand.setMapping(mapping);
		    			result.add(deleteMappingCommand);
		    		}
		    	}	
	      	}
	    }
	    // Added last, so the mapping deletes run before the node is removed and undo restores the
	    // node before its mappings. For other net types only this command is in the compound.
	    DeleteHLNodeCommand deleteCmd = new DeleteHLNodeCommand(
	      (HLNode) getHost().getModel());
	    result.add(deleteCmd);
	    return result;
	  }
}
