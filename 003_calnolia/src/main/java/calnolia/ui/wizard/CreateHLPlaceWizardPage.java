package calnolia.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard page for Creating a new High-Level Place
 */
public class CreateHLPlaceWizardPage extends WizardPage implements Listener {
	/**
	 * Radiobutton for indicating that the High-Level place holds a rule
	 */
	Button ruleRadioButton;

	/**
	 * Radiobutton for indicating that the High-Level place holds an object network
	 */
	Button objectNetRadioButton;

	/**
	 * Text field containing the places name
	 */
	Text placeName;

	protected CreateHLPlaceWizardPage(IWorkbench workbench, IStructuredSelection selection) {
		super("High-Level Place");
		setTitle("High-Level Place");
		setDescription("Create a new High-Level Place");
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

		// Label for asking for the type of the High-Level place
		// To rule or object net instance?
		Label typeLabel = new Label(composite, SWT.NONE);
		typeLabel.setText("Type:");

		objectNetRadioButton = new Button(composite, SWT.RADIO);
		objectNetRadioButton.setText("Object Network");
		objectNetRadioButton.setSelection(true);

		ruleRadioButton = new Button(composite, SWT.RADIO);
		ruleRadioButton.setText("Rule");

		// Label to explain what should be done
		new Label(composite, SWT.NONE).setText("Name:");

		placeName = new Text(composite, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = ncol - 1;
		placeName.setLayoutData(gd);
		// set focus on this text field
		placeName.setFocus();

		setControl(composite);
		addListeners();

	}

	/**
	 * If name text field is not empty the wizard may be finished. Also sets the
	 * place name and type in the wizard.
	 */

	public boolean isPageComplete() {
		CreateHLPlaceWizard wizard = (CreateHLPlaceWizard) getWizard();

		if (placeName.getText().length() == 0)
			return false;

		wizard.setPlaceName(placeName.getText());
		wizard.setRule(ruleRadioButton.getSelection());

		return true;
	}

	private void addListeners() {
		objectNetRadioButton.addListener(SWT.Selection, this);
		ruleRadioButton.addListener(SWT.Selection, this);
		placeName.addListener(SWT.KeyUp, this);
	}

	/**
	 * Handle the events fired by the text field and the Buttons.
	 */
	public void handleEvent(Event event) {

		// Check to see that the name is not empty
		if (placeName.getText().length() == 0) {
			// Not valid
			setErrorMessage("Name of the Place is empty");
		} else {
			// Valid
			setErrorMessage(null);
		}

		getWizard().getContainer().updateButtons();
	}

}
