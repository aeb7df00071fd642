/*
 * Builds the context menu for the main editor page. It adds undo and redo and the standard edit
 * actions, then creation and rule actions in the rest group, and clipboard, paste, fire and
 * apply-rule dialog actions in the view group.
 */
package calnolia.ui.contextmenu;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.gef.actions.PasteModelAction;

public class CalnoLiaContextMenuProvider extends ContextMenuProviderWithActionRegistry {

	public CalnoLiaContextMenuProvider(EditPartViewer viewer,
			ActionRegistry actionRegistry) {
		super(viewer, actionRegistry);
	}

	public void buildContextMenu(IMenuManager menuManager) {
		// Creates the group anchors that the later appends refer to; without it appendToGroup
		// throws.
		GEFActionConstants.addStandardActionGroups(menuManager);
		String group;

		group = GEFActionConstants.GROUP_UNDO;
		appendActionToGroup(menuManager, ActionFactory.UNDO.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.REDO.getId(), group);

		group = GEFActionConstants.GROUP_EDIT;
		dynamicAppendActionToGroup(menuManager, GEFActionConstants.DIRECT_EDIT, group);
		appendActionToGroup(menuManager, ActionFactory.DELETE.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.COPY.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.CUT.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.PASTE.getId(), group);

		// Every action from here on is added only while enabled, so an item disappears rather than
		// greying out when it cannot run.
		group = GEFActionConstants.GROUP_REST;
		// These ids are literal strings and must equal the ids the actions were registered under,
		// spaces included, or the item is silently left out.
		dynamicAppendActionToGroup(menuManager, "Create HLPlace", group);
		dynamicAppendActionToGroup(menuManager, "Create Token", group);
		dynamicAppendActionToGroup(menuManager, "calnolia.actions.ApplyRulesAction", group);
		dynamicAppendActionToGroup(menuManager, "Copy ON to Clipboard", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, PasteModelAction.ID, GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "calnolia.actions.FireAction", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "calnolia.dialogs.match.ApplyRuleDialogAction", GEFActionConstants.GROUP_VIEW);
		
	}

}
