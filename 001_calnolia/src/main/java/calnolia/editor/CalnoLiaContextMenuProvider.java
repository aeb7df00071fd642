package calnolia.editor;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.actions.AddTokenAction;
import calnolia.ronview.actions.ApplyRuleAction;

/**
 * The ContextMenuprovider of the RON editor as assembles the
 * RON editor specific groups and actions 
 *
 */
public class CalnoLiaContextMenuProvider extends ContextMenuProviderWithActionRegistry {

	/**
	 * Creates a new ContextMenuProvider associated with the given viewer and action
	 * registry.
	 * 
	 * @param viewer
	 *                The viewer
	 * @param registry
	 *                The ActionRegistry
	 */
	public CalnoLiaContextMenuProvider(EditPartViewer viewer,
			ActionRegistry registry) {
		super(viewer, registry);
	}

	/**
	 * @see org.eclipse.gef.ContextMenuProvider#buildContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void buildContextMenu(IMenuManager menuManager) {
		//standard GEF action groups
		GEFActionConstants.addStandardActionGroups(menuManager);
		String group;
		
		group = GEFActionConstants.GROUP_UNDO;
		appendActionToGroup(menuManager, ActionFactory.UNDO.getId(), group);
		appendActionToGroup(menuManager, ActionFactory.REDO.getId(), group);
		
		group = GEFActionConstants.GROUP_EDIT; 
		dynamicAppendActionToGroup(menuManager, GEFActionConstants.DIRECT_EDIT, group);
		appendActionToGroup(menuManager, ActionFactory.DELETE.getId(), group);
		
		//RON editor specific actions
		group = GEFActionConstants.GROUP_REST;
		dynamicAppendActionToGroup(menuManager, "Create HLPlace", group);
		dynamicAppendActionToGroup(menuManager, AddTokenAction.ID, group);
		dynamicAppendActionToGroup(menuManager, ApplyRuleAction.ID, group);
	}
}
