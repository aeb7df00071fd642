/*
 * Builds the context menu for the object net viewer. It creates GEF's standard groups and then
 * fills the undo, edit and rest groups with actions looked up by id in the shared action registry.
 * The menu can only show actions that the page has registered under those ids.
 */
package calnolia.objectnetview;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.actions.FireTransitionAction;
import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.objectnetview.actions.EditAction;
import calnolia.objectnetview.actions.AutoLayoutAction;
import calnolia.objectnetview.actions.DeleteBendPointAction;

/**
 * Context Menu Provider
 *
 */
public class ObjectNetPageContextMenuProvider extends ContextMenuProviderWithActionRegistry {

	public ObjectNetPageContextMenuProvider(EditPartViewer viewer,
			ActionRegistry actionRegistry) {
		super(viewer, actionRegistry);
	}
	
	public void buildContextMenu(IMenuManager menuManager) {
		// The standard groups must exist before any action is appended to them by group name.
		GEFActionConstants.addStandardActionGroups(menuManager);
		String group;
		
		//Undo and Redo
		group=GEFActionConstants.GROUP_UNDO;
        // Undo and redo are looked up by the workbench's standard action ids.
        appendActionToGroup(menuManager, ActionFactory.UNDO.getId(), group);
        appendActionToGroup(menuManager, ActionFactory.REDO.getId(), group);
        
        //Edit Actions like Cut, Copy, Paste, Delete
        group=GEFActionConstants.GROUP_EDIT;
        // Direct edit is appended through the dynamic variant, unlike the other edit entries.
        dynamicAppendActionToGroup(menuManager, GEFActionConstants.DIRECT_EDIT, group);
        
        appendActionToGroup(menuManager, ActionFactory.DELETE.getId(), group);
        appendActionToGroup(menuManager, ActionFactory.COPY.getId(), group);
        appendActionToGroup(menuManager, ActionFactory.CUT.getId(), group);
        appendActionToGroup(menuManager, ActionFactory.PASTE.getId(), group);
        
	
        //Execution-Group
        group = GEFActionConstants.GROUP_REST;
        // Model-specific actions go into the rest group, after the standard undo and edit groups.
        appendActionToGroup(menuManager, EditAction.ID, group);
        // the ids of the actions ObjectNetPage registers
        appendActionToGroup(menuManager, FireTransitionAction.ID, group);
        appendActionToGroup(menuManager, AutoLayoutAction.ID, group);
        appendActionToGroup(menuManager, DeleteBendPointAction.ID, group);
        // The id is written as a literal, so it has to stay equal to the id under which the
        // registered FireAction is found.
        appendActionToGroup(menuManager, "calnolia.actions.FireAction", group);
	}
}
