package calnolia.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard page for Creating a Token
 */
public class CreateTokenWizardPage extends WizardPage implements Listener {

	/**
	 * Text field containing the token's name
	 */
	Text tokenName;

	Spinner initalNAC;

	Label nacLabel;

	protected CreateTokenWizardPage(IWorkbench workbench, IStructuredSelection selection) {
		super("Create a new Token");
		setTitle("Create a new Token");
		setDescription("Create a new Token on HL-Places");
	}

	/**
	 * Creating the GUI representation of the wizard page.
	 */

	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();

		int ncol = 3;
		gl.numColumns = ncol;
		composite.setLayout(gl);

		// Label to explain what should be done
		new Label(composite, SWT.NONE).setText("Name:");
		tokenName = new Text(composite, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = ncol - 1;
		tokenName.setLayoutData(gd);
		// set focus on this text field
		tokenName.setFocus();

		nacLabel = new Label(composite, SWT.NONE);
		nacLabel.setText("NACs:");
		initalNAC = new Spinner(composite, SWT.BORDER);
		initalNAC.setMinimum(1);
		initalNAC.setMaximum(100);
		initalNAC.setSelection(1);
		initalNAC.setIncrement(1);
		initalNAC.setPageIncrement(10);
		nacLabel.setVisible(false);
		initalNAC.setVisible(false);

		setControl(composite);
		addListeners();

	}

	/**
	 * If name text field is not empty the wizard may be finished. Also sets the
	 * token name and initial NACs in the wizard.
	 */

	public boolean isPageComplete() {
		CreateTokenWizard wizard = (CreateTokenWizard) getWizard();

		if (tokenName.getText().length() == 0)
			return false;

		wizard.setTokenName(tokenName.getText());
		wizard.setInitialNacs(initalNAC.getSelection());

		return true;
	}

	private void addListeners() {
		tokenName.addListener(SWT.KeyUp, this);
		initalNAC.addListener(SWT.Selection, this);
	}

	/**
	 * Handle the events fired by the text field and the spinner.
	 */
	public void handleEvent(Event event) {

		// Check to see that the name is not empty
		if (tokenName.getText().length() == 0) {
			// Not valid
			setErrorMessage("Name of the Token is empty");
		} else {
			// Valid
			setErrorMessage(null);
		}

		getWizard().getContainer().updateButtons();
	}

}
