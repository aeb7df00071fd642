package calnolia.editor;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.gef.ui.actions.DeleteRetargetAction;
import org.eclipse.gef.ui.actions.RedoRetargetAction;
import org.eclipse.gef.ui.actions.UndoRetargetAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.actions.AddTokenAction;
import calnolia.actions.AddTokenRetargetAction;
import calnolia.actions.FireTransitionAction;
import calnolia.actions.FireTransitionRetargetAction;
import calnolia.gef.actions.objectnet.ObjectNetEditPartGraphLayoutAction;
import calnolia.gef.actions.objectnet.ObjectNetEditPartGraphLayoutRetargetAction;
import calnolia.objectnetview.actions.EditAction;
import calnolia.objectnetview.actions.EditRetargetAction;
import calnolia.ronview.actions.CompleteMappingConsistencyCheckAction;
import calnolia.ronview.actions.CompleteMappingConsistencyCheckRetargetAction;

/**
 * Contributes the retarget actions of both RON tree editors (calnolia.editor.CalnoLia and
 * calnolia.ui.part.RONTreeEditor) to the menu bar and tool bar. Each retarget action runs the
 * action of the same id that the active editor or view registers (editors through their action
 * registry, the page-book views through their page's global action handlers).
 */
public class CalnoLiaActionBarContributor extends ActionBarContributor {

	/** Ids of the tree editors' own actions, in menu order. */
	private static final String[] RON_ACTION_IDS = {
		AddTokenAction.ID,
		EditAction.ID,
		FireTransitionAction.ID,
		calnolia.gef.actions.objectnet.FireTransitionAction.ID,
		ObjectNetEditPartGraphLayoutAction.ID,
		CompleteMappingConsistencyCheckAction.ID,
	};

	protected void buildActions() {
		addRetargetAction(new UndoRetargetAction());
		addRetargetAction(new RedoRetargetAction());
		addRetargetAction(new DeleteRetargetAction());

		addRetargetAction(new AddTokenRetargetAction());
		addRetargetAction(new EditRetargetAction());
		addRetargetAction(new FireTransitionRetargetAction());
		addRetargetAction(new calnolia.gef.actions.objectnet.FireTransitionRetargetAction());
		addRetargetAction(new ObjectNetEditPartGraphLayoutRetargetAction());
		addRetargetAction(new CompleteMappingConsistencyCheckRetargetAction());
	}

	protected void declareGlobalActionKeys() {
		// the editors have no global actions beyond the retarget actions
	}

	public void contributeToToolBar(IToolBarManager toolBarManager) {
		toolBarManager.add(getAction(ActionFactory.UNDO.getId()));
		toolBarManager.add(getAction(ActionFactory.REDO.getId()));
		toolBarManager.add(getAction(ActionFactory.DELETE.getId()));
		toolBarManager.add(new Separator());
		for (int i = 0; i < RON_ACTION_IDS.length; i++) {
			toolBarManager.add(getAction(RON_ACTION_IDS[i]));
		}
	}

	public void contributeToMenu(IMenuManager menuManager) {
		MenuManager ronMenu = new MenuManager("RON", "calnolia.menu");
		for (int i = 0; i < RON_ACTION_IDS.length; i++) {
			ronMenu.add(getAction(RON_ACTION_IDS[i]));
		}
		menuManager.insertAfter(IWorkbenchActionConstants.MB_ADDITIONS, ronMenu);
	}
}
