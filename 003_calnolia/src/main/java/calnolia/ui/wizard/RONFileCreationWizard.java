/*
 * Wraps one RONFileCreationPage and hands finishing to it, passing along the workbench and
 * selection that init stores.
 */
package calnolia.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for creating a new RON File
 */
public class RONFileCreationWizard extends Wizard implements INewWizard {
	private RONFileCreationPage page;

	private IStructuredSelection selection;

	private IWorkbench workbench;

	public RONFileCreationWizard() {
		super();
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		page = new RONFileCreationPage(workbench, selection);
		this.addPage(page);
	}

	public boolean performFinish() {
		// The wizard closes only when the page's finish returns true.
		return page.finish();
	}

	public void init(IWorkbench aWorkbench, IStructuredSelection sel) {
		this.workbench = aWorkbench;
		this.selection = sel;
	}
}
