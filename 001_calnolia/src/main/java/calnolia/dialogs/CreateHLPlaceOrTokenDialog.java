/*
 * Asks for the name of a new HL place or token and whether it is of the net or the rule type
 * (two radio buttons). Callers subclass it anonymously and preset the widgets in init(), which
 * open() calls once the widgets exist. open() blocks until the dialog is closed and may be called
 * again on the same dialog; the values are kept after the shell is gone. When a RON is given, Ok
 * accepts only a name that TokenName allows in that RON.
 */
package calnolia.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import dorsazo.TokenName;

import zenronor.RON;

public class CreateHLPlaceOrTokenDialog extends Dialog {

	private RON ron;

	private Shell dialogShell;
	private Text nameText;
	private Button netRadioButton;
	private Button ruleRadioButton;
	private Label messageLabel;

	private boolean cancelled;
	private String nameTextValue;
	private boolean netType;

	public CreateHLPlaceOrTokenDialog(Shell parent, int style) {
		this(parent, style, null);
	}

	public CreateHLPlaceOrTokenDialog(Shell parent, int style, RON ron) {
		super(parent, style);
		this.ron = ron;
	}

	/**
	 * Called by open() after the widgets are created; subclasses preset them here.
	 */
	protected void init() {
	}

	/**
	 * Shows the dialog and returns when it is closed.
	 */
	public void open() {
		cancelled = true;
		dialogShell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		dialogShell.setLayout(new GridLayout(2, false));
		new Label(dialogShell, SWT.NONE).setText("Name");
		nameText = new Text(dialogShell, SWT.BORDER);
		nameText.setLayoutData(new GridData(160, SWT.DEFAULT));
		netRadioButton = new Button(dialogShell, SWT.RADIO);
		netRadioButton.setText("Net");
		ruleRadioButton = new Button(dialogShell, SWT.RADIO);
		ruleRadioButton.setText("Rule");
		messageLabel = new Label(dialogShell, SWT.NONE);
		messageLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		Button okButton = new Button(dialogShell, SWT.PUSH);
		okButton.setText("Ok");
		okButton.setLayoutData(new GridData(70, SWT.DEFAULT));
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				okPressed();
			}
		});
		Button cancelButton = new Button(dialogShell, SWT.PUSH);
		cancelButton.setText("Cancel");
		cancelButton.setLayoutData(new GridData(70, SWT.DEFAULT));
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				dialogShell.close();
			}
		});
		dialogShell.setDefaultButton(okButton);
		init();
		dialogShell.pack();
		dialogShell.open();
		Display display = dialogShell.getDisplay();
		while (!dialogShell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	private void okPressed() {
		if (ron != null && !TokenName.isAllowedName(nameText.getText(), ron, false)) {
			messageLabel.setText("Please enter a name.");
			return;
		}
		nameTextValue = nameText.getText();
		netType = netRadioButton.getSelection();
		cancelled = false;
		dialogShell.close();
	}

	public Shell getDialogShell() {
		return dialogShell;
	}

	public Button getNetRadioButton() {
		return netRadioButton;
	}

	public Button getRuleRadioButton() {
		return ruleRadioButton;
	}

	public Text getNameText() {
		return nameText;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public String getNameTextValue() {
		return nameTextValue;
	}

	public boolean isNetType() {
		return netType;
	}
}
