package calnolia.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for creating a new High-Level Place
 * 
 */
public class CreateHLPlaceWizard extends Wizard implements INewWizard {
	private CreateHLPlaceWizardPage page;

	private IStructuredSelection selection;

	private IWorkbench workbench;

	protected String placeName;

	protected boolean isRule;

	public CreateHLPlaceWizard() {
		super();
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		page = new CreateHLPlaceWizardPage(workbench, selection);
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

	/**
	 * @return the isRule
	 */
	public boolean isRule() {
		return isRule;
	}

	/**
	 * @param isRule
	 *            the isRule to set
	 */
	public void setRule(boolean isRule) {
		this.isRule = isRule;
	}

	/**
	 * @return the placeName
	 */
	public String getPlaceName() {
		return placeName;
	}

	/**
	 * @param placeName
	 *            the placeName to set
	 */
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
}
