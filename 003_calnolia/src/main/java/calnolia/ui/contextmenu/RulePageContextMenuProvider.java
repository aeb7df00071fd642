/*
 * Builds the rule page context menu: undo and redo, the standard edit actions, and in the view
 * group the SwitchNAC, CreateNAC and DeleteNAC actions, the LHS, RHS and NAC copy actions, and
 * clipboard copy and paste.
 */
package calnolia.ui.contextmenu;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.gef.actions.PasteModelAction;

public class RulePageContextMenuProvider extends ContextMenuProviderWithActionRegistry {

	public RulePageContextMenuProvider(EditPartViewer viewer,
			ActionRegistry actionRegistry) {
		super(viewer, actionRegistry);
	}

	public void buildContextMenu(IMenuManager menuManager) {
		// Must run first so that the undo, edit and view groups exist before the appends below.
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
		// From here every action is listed only while enabled and goes to the view group, not the
		// edit group. Ids are matched literally against the registry, so a mismatch drops the item
		// without error.
		dynamicAppendActionToGroup(menuManager, "SwitchNACAction", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "CreateNACAction", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "DeleteNACAction", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "Copy LHS -> RHS", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "Copy RHS -> NAC", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "Copy LHS -> NAC", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, "Copy ON to Clipboard", GEFActionConstants.GROUP_VIEW);
		dynamicAppendActionToGroup(menuManager, PasteModelAction.ID, GEFActionConstants.GROUP_VIEW);
	}

}
