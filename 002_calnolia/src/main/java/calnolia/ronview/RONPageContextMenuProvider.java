/*
 * Fills the right-click menu of a RONPage viewer. It takes the actions from the page's action
 * registry and places them into the standard GEF menu groups.
 */
package calnolia.ronview;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.actions.AddTokenAction;
import calnolia.actions.FireTransitionAction;
import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.ronview.actions.DeleteHLBendPointAction;
import calnolia.ronview.actions.FireHLTransitionAction;

public class RONPageContextMenuProvider extends
		ContextMenuProviderWithActionRegistry {

	public RONPageContextMenuProvider(EditPartViewer viewer,
			ActionRegistry actionRegistry) {
		super(viewer, actionRegistry);
	}

	public void buildContextMenu(IMenuManager menuManager) {
		// Creates the standard groups first, because each later append names the group it adds to.
		GEFActionConstants.addStandardActionGroups(menuManager);

		String group = GEFActionConstants.GROUP_UNDO;
		appendActionToGroup(menuManager, ActionFactory.UNDO.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.REDO.getId(), group);

		group = GEFActionConstants.GROUP_EDIT;
		// Entries are added by action ID strings. The IDs used here must match the IDs under which
		// the actions were registered on the page.
		dynamicAppendActionToGroup(menuManager, "org.eclipse.gef.direct_edit",
				group);
		appendActionToGroup(menuManager, ActionFactory.DELETE.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.COPY.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.CUT.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.PASTE.getId(), group);
		// Firing, rule application and token creation appear in the edit group, after the usual
		// clipboard entries.
		appendActionToGroup(menuManager, FireHLTransitionAction.ID, group);
		dynamicAppendActionToGroup(menuManager, FireTransitionAction.ID, group);
		appendActionToGroup(menuManager, "calnolia.actions.ApplyRuleAction", group);
		dynamicAppendActionToGroup(menuManager, "Create Token", group);
		dynamicAppendActionToGroup(menuManager, AddTokenAction.ID, group);
		dynamicAppendActionToGroup(menuManager, DeleteHLBendPointAction.ID, group);
	}
}
