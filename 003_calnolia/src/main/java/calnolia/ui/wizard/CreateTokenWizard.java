/*
 * Holds the token name and NAC count that CreateTokenWizardPage writes while checking
 * completeness, so callers read them through the getters after the wizard closes; performFinish
 * does no work of its own.
 */
package calnolia.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class CreateTokenWizard extends Wizard implements INewWizard {
	private CreateTokenWizardPage page;

	private IStructuredSelection selection;

	private IWorkbench workbench;

	protected String tokenName;

	/**
	 * Filled from the page's spinner, which stays within 1 to 100.
	 */
	protected int initialNacs;

	public CreateTokenWizard() {
		super();
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		// workbench and selection stay null unless init ran before addPages.
		page = new CreateTokenWizardPage(workbench, selection);
		this.addPage(page);
	}

	public boolean performFinish() {
		// wizard has been finished, always return true
		return true;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
	}

	public String getTokenName() {
		return tokenName;
	}

	public void setTokenName(String placeName) {
		this.tokenName = placeName;
	}

	public int getInitialNacs() {
		return initialNacs;
	}

	public void setInitialNacs(int initialNacs) {
		this.initialNacs = initialNacs;
	}
}
