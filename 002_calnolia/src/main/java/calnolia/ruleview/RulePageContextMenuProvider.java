/*
 * Fills the right-click menu of a RulePage viewer with actions taken by id from the page's action
 * registry. The standard GEF groups are created first. Undo and redo then go into the undo group,
 * direct edit and the delete and clipboard actions into the edit group, and the rule-specific NAC
 * and mapping actions into the view group.
 */
package calnolia.ruleview;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.objectnetview.actions.EditAction;
import calnolia.ruleview.actions.CopyLHS2NACAction;
import calnolia.ruleview.actions.CopyLHS2RHSAction;
import calnolia.ruleview.actions.CopyRHS2NACAction;
import calnolia.ruleview.actions.CreateNACAction;
import calnolia.ruleview.actions.DeleteMappingAction;
import calnolia.ruleview.actions.DeleteNACAction;

public class RulePageContextMenuProvider extends ContextMenuProviderWithActionRegistry {

    /**
     * Creates a new {@link RulePageContextMenuProvider} associated with the given viewer and using the given action
     * registry.
     * 
     * @param viewer
     *            an <code>EditPartViewer</code> value, must not be null
     * @param registry
     *            an <code>ActionRegistry</code> value, must not be null
     */
    public RulePageContextMenuProvider(EditPartViewer viewer, ActionRegistry registry) {
        super(viewer, registry);
    }

    public void buildContextMenu(IMenuManager manager) {
        // The standard group ids used below are only present in the manager after this call, so it
        // has to come before any append.
        GEFActionConstants.addStandardActionGroups(manager);

        String group;

        group = GEFActionConstants.GROUP_UNDO;
        // Add undo/redo actions
        appendActionToGroup(manager, ActionFactory.UNDO.getId(), group);
        appendActionToGroup(manager, ActionFactory.REDO.getId(), group);

        // Direct edit, delete, copy, cut and paste all share the edit group, and they appear in
        // the order they are appended.
        group = GEFActionConstants.GROUP_EDIT;
        // Add direct edit action
        dynamicAppendActionToGroup(manager, GEFActionConstants.DIRECT_EDIT, group);
        // Add delete, copy, cut and paste actions
        appendActionToGroup(manager, ActionFactory.DELETE.getId(), group);
        appendActionToGroup(manager, ActionFactory.COPY.getId(), group);
        appendActionToGroup(manager, ActionFactory.CUT.getId(), group);
        appendActionToGroup(manager, ActionFactory.PASTE.getId(), group);

        // The literal string equals SwitchNACAction.ID, and each id here must match an id
        // registered by RulePage.createActions for its action to be found.
        dynamicAppendActionToGroup(manager, "Switch NAC Action", GEFActionConstants.GROUP_VIEW);
        // EditAction is placed in the add group, which is named here by its literal id rather than
        // a constant.
        appendActionToGroup(manager, EditAction.ID, "group.add");
        dynamicAppendActionToGroup(manager, CopyLHS2RHSAction.ID, GEFActionConstants.GROUP_VIEW);
        dynamicAppendActionToGroup(manager, CopyLHS2NACAction.ID, GEFActionConstants.GROUP_VIEW);
        dynamicAppendActionToGroup(manager, CopyRHS2NACAction.ID, GEFActionConstants.GROUP_VIEW);
        dynamicAppendActionToGroup(manager, CreateNACAction.ID, GEFActionConstants.GROUP_VIEW);
        dynamicAppendActionToGroup(manager, DeleteNACAction.ID, GEFActionConstants.GROUP_VIEW);
        dynamicAppendActionToGroup(manager, DeleteMappingAction.ID, GEFActionConstants.GROUP_VIEW);

    }

}
