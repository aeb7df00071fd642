/*
 * Deletes a mapping that ends at the selected place or transition in a rule viewer. run and
 * calculateEnabled resolve the first selected element to its ONNode in the same way, so the action
 * is enabled exactly when run will find an incoming mapping to delete.
 */
package calnolia.ruleview.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.commands.DeleteMappingCommand;
import calnolia.ruleview.edit.parts.ONPlaceEditPart;
import calnolia.ruleview.edit.parts.ONTransitionEditPart;

import zenronor.Mapping;
import zenronor.ONNode;

/**
 * Delete a mapping in a rule.
 * 
 * 
 */
public class DeleteMappingAction extends SelectionAction {

    public static String ID = "delete Mapping action";

    /**
     * default constructor.
     * 
     * @param part
     *            page that contains the selection
     */
    public DeleteMappingAction(IWorkbenchPart part) {
        super(part);
        setId(DeleteMappingAction.ID);
        setText("delete Mapping");
        setDescription("delete Mapping");
        setToolTipText("delete Mapping");
    }

    public void run() {
        // Only the first selected element counts, and with an empty selection it is null, no
        // branch matches and node stays null.
        Object selected = ((StructuredSelection) getSelection()).getFirstElement();
        ONNode node = null;
        if (selected instanceof ONPlaceEditPart) {
            node = ((ONPlaceEditPart) selected).getONPlace();
        } else if (selected instanceof ONTransitionEditPart) {
            node = ((ONTransitionEditPart) selected).getONTransition();
        }
        if (node != null && !node.getIncomingM().isEmpty()) {
            // Only the first incoming mapping is removed per run, so a node with two incoming
            // mappings needs the action twice.
            Mapping mapping = (Mapping) node.getIncomingM().get(0);
            DeleteMappingCommand command = new DeleteMappingCommand();
            command.setMapping(mapping);
            execute(command);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @return true if the selected node has an incoming mapping
     */
    protected boolean calculateEnabled() {
        // This must stay in step with run, so any edit part type added there has to be added here
        // too.
        Object selected = ((StructuredSelection) getSelection()).getFirstElement();
        ONNode node = null;
        if (selected instanceof ONPlaceEditPart) {
            node = ((ONPlaceEditPart) selected).getONPlace();
        } else if (selected instanceof ONTransitionEditPart) {
            node = ((ONTransitionEditPart) selected).getONTransition();
        }
        if (node != null && !node.getIncomingM().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
