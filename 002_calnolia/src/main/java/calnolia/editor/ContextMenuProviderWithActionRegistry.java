package calnolia.editor;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

public abstract class ContextMenuProviderWithActionRegistry extends
		ContextMenuProvider {

	private ActionRegistry actionRegistry;

	/**
	 * Creates a new ContextMenuProviderWithActionRegistry associated with the
	 * given viewer.
	 * 
	 * @param viewer
	 *            the viewer
	 * @param registry
	 *            the action registry
	 */
	public ContextMenuProviderWithActionRegistry(EditPartViewer viewer,
			ActionRegistry registry) {
		super(viewer);
		actionRegistry = registry;
	}

	/**
	 * Append the action with the specified id to the specified group. This
	 * method can be used in {@link #buildContextMenu(IMenuManager) buildContextMenu} to
	 * add actions to the context menu. Does nothing if the action is not
	 * registered (i.e. is <code>null</code>).
	 * 
	 * @param menu
	 *            the menu manager
	 * @param actionId
	 *            the id of the desired action
	 * @param group
	 *            the action group
	 */
	protected void appendActionToGroup(IMenuManager menu, String actionId,
			String group) {
		IAction action = actionRegistry.getAction(actionId);
		if (action != null)
			menu.appendToGroup(group, action);
	}

	/**
	 * Append the action with the specified id to the specified group. This
	 * method can be used in {@link #buildContextMenu(IMenuManager) buildContextMenu} to
	 * add actions to the context menu. Similar to
	 * {@link #appendActionToGroup(IMenuManager, String, String) appendActionToGroup}, but
	 * will check to see if the action is currently enabled.
	 * 
	 * @param menu
	 *            the menu manager
	 * @param actionId
	 *            the id of the desired action
	 * @param group
	 *            the action group
	 */
	protected void dynamicAppendActionToGroup(IMenuManager menu,
			String actionId, String group) {
		IAction action = actionRegistry.getAction(actionId);
		if (action != null && action.isEnabled())
			menu.appendToGroup(group, action);
	}
}
