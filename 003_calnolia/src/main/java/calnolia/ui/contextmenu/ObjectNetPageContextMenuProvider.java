/*
 * Builds the object net page's context menu from registered actions: undo and redo, then the edit
 * group with direct edit, delete, the clipboard actions and a fire-transition action.
 */
package calnolia.ui.contextmenu;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.editor.ContextMenuProviderWithActionRegistry;

public class ObjectNetPageContextMenuProvider extends ContextMenuProviderWithActionRegistry {

	public ObjectNetPageContextMenuProvider(EditPartViewer viewer,
			ActionRegistry actionRegistry) {
		super(viewer, actionRegistry);
	}

	public void buildContextMenu(IMenuManager menuManager) {
		// The standard groups must exist before any append, since appending to a group the menu
		// lacks throws.
		GEFActionConstants.addStandardActionGroups(menuManager);
		String group;

		group = GEFActionConstants.GROUP_UNDO;
		appendActionToGroup(menuManager, ActionFactory.UNDO.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.REDO.getId(), group);

		group = GEFActionConstants.GROUP_EDIT;
		// Direct edit appears only while enabled; the rest are listed whenever registered and
		// shown greyed when disabled.
		dynamicAppendActionToGroup(menuManager, GEFActionConstants.DIRECT_EDIT, group);
		appendActionToGroup(menuManager, ActionFactory.DELETE.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.COPY.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.CUT.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.PASTE.getId(), group);
		appendActionToGroup(menuManager, "calnolia.actions.FireTransitionAction", group);
		
	}

}
