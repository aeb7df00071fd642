/*
 * Asks for the name and the kind (standard, apply rule, fire, split) of an HL transition. The
 * values are read when Ok is pressed and kept after the dialog is closed.
 */
package calnolia.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import zenronor.HLTransitionKind;

public class HLTransitionPropertiesDialog extends AbstractPropertiesDialog {

	private Text nameValue;
	private Combo kindValue;

	/**
	 * Both stay null until Ok is pressed; after Cancel or closing the window they are still null.
	 */
	private String transitionName;
	private HLTransitionKind kind;

	public HLTransitionPropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}

	@Override
	public void init() {
		dialogShell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		dialogShell.setLayout(new GridLayout(2, false));
		new Label(dialogShell, SWT.NONE).setText("Name");
		nameValue = new Text(dialogShell, SWT.BORDER);
		nameValue.setLayoutData(new GridData(140, SWT.DEFAULT));
		nameValue.setText("newtransition");
		new Label(dialogShell, SWT.NONE).setText("Kind");
		kindValue = new Combo(dialogShell, SWT.READ_ONLY);
		// The combo index is used as the kind's int value, both in select below and in
		// HLTransitionKind.get in okMouseDown, so the order of VALUES must match those values.
		for (Object o : HLTransitionKind.VALUES) {
			kindValue.add(((HLTransitionKind) o).getName());
		}
		// STANDARD is the kind's int constant, used here as the combo index to preselect it.
		kindValue.select(HLTransitionKind.STANDARD);
		Button okButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
		okButton.setText("Ok");
		okButton.setLayoutData(new GridData(70, SWT.DEFAULT));
		okButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent evt) {
				okMouseDown(evt);
			}
		});
		Button cancelButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
		cancelButton.setText("Cancel");
		cancelButton.setLayoutData(new GridData(70, SWT.DEFAULT));
		cancelButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent evt) {
				cancelMouseDown(evt);
			}
		});
		dialogShell.pack();
		nameValue.setFocus();
	}

	/**
	 * Both widgets are read before close, because closing the shell disposes them and they can no
	 * longer be read afterwards.
	 */
	private void okMouseDown(MouseEvent evt) {
		transitionName = nameValue.getText();
		kind = HLTransitionKind.get(kindValue.getSelectionIndex());
		cancelled = false;
		dialogShell.close();
	}

	public String getTransitionName() {
		return transitionName;
	}

	public HLTransitionKind getKind() {
		return kind;
	}
}
