/*
 * Opens the RON page book view for the one RON chosen in a selection provider. isEnabled reads the
 * provider, caches a single selected RON in ron and reports whether there is one. run then shows
 * the view with a secondary id derived from that RON and activates it. run therefore depends on
 * isEnabled having been asked for the current selection.
 */
package calnolia.gef.actions;

import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.RetargetAction;

import calnolia.model.IDUtil;

import zenronor.RON;

public class OpenRonAction 
	extends RetargetAction {

	public static final String ID = "calnolia.actions.OpenRonAction";
	
	// actually !only! selected ron
	RON ron;
	/**
	 * Selection source consulted on each isEnabled call.
	 */
	ISelectionProvider provider;
		
	public OpenRonAction(IWorkbenchPage p, ISelectionProvider selectionProvider) {
		super(ID,"open");
		provider = selectionProvider;
	}

	
	public boolean isEnabled() {
		ISelection selection = provider.getSelection();
		if(!selection.isEmpty()) {
			// Assumes any non-empty selection from the provider is structured.
			IStructuredSelection sSelection = (IStructuredSelection)selection;
			if(	(sSelection.size() == 1) &&  
				(sSelection.getFirstElement() instanceof RON)) {
				// Left unchanged when the check fails, so it still holds the last accepted RON.
				ron = (RON)sSelection.getFirstElement();
				return true;
			}
		}
		return false;
	}
	

	public void run() {
		IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// The secondary id from IDUtil gives each RON its own view instance; showing the same
			// id again brings the existing view forward. If the view cannot be created, the
			// error is reported to the user.
			activePage.showView("calnolia.ui.views.RONPageBookView",IDUtil.createIDForModel(ron), IWorkbenchPage.VIEW_ACTIVATE);
		} catch (PartInitException e) {
			ErrorDialog.openError(activePage.getWorkbenchWindow().getShell(), "open", e.getMessage(), e.getStatus());
		}
	}
}
