/*
 * Builds the delete command for an object-net node. It first adds a delete for each mapping that
 * touches the node, then the delete of the node itself, all in one compound command. Which
 * mappings count depends on the containing net: in a Codomain they are the mappings ending at the
 * node, and in an LHS they are the mappings starting at it in the rule's RHS and in each of the
 * rule's NACs.
 */
package calnolia.objectnetview.edit.policies;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import calnolia.gef.commands.rule.DeleteMappingCommand;
import calnolia.objectnetview.commands.DeleteONNodeCommand;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.Rule;

public class ONNodeComponentEditPolicy extends ComponentEditPolicy {
    /**
     * Returns a delete command to delete the model object
     * 
     * @param deleteRequest
     *            request
     * @return a command to delete the model object
     */
    protected Command createDeleteCommand(GroupRequest deleteRequest) {
        ONNode onNode = (ONNode) getHost().getModel();
        // The host's parent part holds the object net that contains the node.
        ObjectNet objectNet = (ObjectNet) getHost().getParent().getModel();

        // A compound command runs its parts in the order they were added and undoes them in
        // reverse. As a result, the mappings disappear before the node, and on undo they come back
        // after it.
        CompoundCommand result = new CompoundCommand();
        //delete all mappings from the node
        if (objectNet instanceof Codomain) {
            // In a codomain, only mappings whose target is this node are removed; mappings of
            // other nodes stay.
            List<Mapping> mappings = ((Codomain) objectNet).getMappings();
            for (Mapping mapping : mappings) {
                if (mapping.getTarget() == onNode) {
                    DeleteMappingCommand deleteMappingCommand = new DeleteMappingCommand();
                    deleteMappingCommand.setMapping(mapping);
                    result.add(deleteMappingCommand);
                }
            }
        } else if (objectNet instanceof LHS) {
            // An LHS node can be the source of mappings into the RHS and into every NAC of the
            // same rule, so all of these lists are searched.
            Rule rule = ((LHS) objectNet).getRule();
            RHS rhs = rule.getRhs();
            List<Mapping> mappingsRHS = rhs.getMappings();
            for (Mapping mapping : mappingsRHS) {
                if (mapping.getSource() == onNode) {
                    DeleteMappingCommand deleteMappingCommand = new DeleteMappingCommand();
                    deleteMappingCommand.setMapping(mapping);
                    result.add(deleteMappingCommand);
                }
            }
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
        //delete the node
        DeleteONNodeCommand deleteCmd = new DeleteONNodeCommand();
        // Any other kind of net gets no mapping deletes, only this node delete.
        deleteCmd.setObjectNet(objectNet);
        deleteCmd.setONNode((ONNode) getHost().getModel());
        result.add(deleteCmd);

        return result;
    }
}
