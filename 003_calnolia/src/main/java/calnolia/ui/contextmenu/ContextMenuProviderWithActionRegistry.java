/*
 * Looks up actions by id in a shared action registry and adds them to named groups of a context
 * menu. Subclasses can add an action whenever it is registered, or only while it is currently
 * enabled.
 */
package calnolia.ui.contextmenu;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

public abstract class ContextMenuProviderWithActionRegistry extends ContextMenuProvider {

	private ActionRegistry actionRegistry;

	public ContextMenuProviderWithActionRegistry(EditPartViewer viewer, ActionRegistry actionRegistry) {
		super(viewer);
		this.actionRegistry = actionRegistry;
	}

	protected void appendActionToGroup(IMenuManager menu, String actionId, String group) {
		IAction action = actionRegistry.getAction(actionId);
		if (action != null) {
			menu.appendToGroup(group, action);
		}
	}
	
	protected void dynamicAppendActionToGroup(IMenuManager menu, String actionId, String group) {
		IAction action = actionRegistry.getAction(actionId);
		// GEF rebuilds the menu each time it is shown, so this enabled check reflects the state at
		// that moment; ids with no registered action are skipped by both methods.
		if (action != null && action.isEnabled()) {
			menu.appendToGroup(group, action);
		}
	}

}
