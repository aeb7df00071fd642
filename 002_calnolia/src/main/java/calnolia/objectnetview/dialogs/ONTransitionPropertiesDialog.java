/*
 * A modal SWT dialog for editing a transition's name in one text field. A caller seeds the field
 * with setTransitionName, the user presses Ok or Cancel, and getTransitionName returns the text
 * captured when Ok was pressed. dialogShell and cancelled are inherited from the base class, and
 * nameValue exists only after init has run.
 */
package calnolia.objectnetview.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import calnolia.dialogs.AbstractPropertiesDialog;

public class ONTransitionPropertiesDialog extends AbstractPropertiesDialog {
	private Composite composite1;
	private Button cancelButton;
	private Button okButton;
	private Text nameValue;
	private Label nameLabel;

	/**
	 * Stays null until Ok is pressed, and Cancel leaves it as it was.
	 */
	private String transitionName;
	
	public ONTransitionPropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Stand-alone launcher that opens the dialog on a new shell of the default display, with no
	 * name preset.
	 */
	public static void main(String[] args) {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			ONTransitionPropertiesDialog inst = new ONTransitionPropertiesDialog(shell, SWT.NULL);
			inst.setTitle("ku ku");
			inst.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		try {
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the application's other windows while the dialog
			// is open.
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			dialogShell.setLayout(new GridLayout());
			dialogShell.layout();
			dialogShell.pack();
			// Called after pack, these fixed bounds override the packed size with a 160 by 119
			// shell at 450,265.
			dialogShell.setBounds(450, 265, 160, 119);
			{
				composite1 = new Composite(dialogShell, SWT.NONE);
				FormLayout composite1Layout = new FormLayout();
				GridData composite1LData = new GridData();
				composite1LData.widthHint = 147;
				// The composite is fixed at 147 by 84, the base for the fractional attachments
				// below.
				composite1LData.heightHint = 84;
				composite1.setLayoutData(composite1LData);
				composite1.setLayout(composite1Layout);
				{
					nameLabel = new Label(composite1, SWT.NONE);
					FormData weightLabelLData = new FormData();
					weightLabelLData.width = 42;
					weightLabelLData.height = 21;
					weightLabelLData.left =  new FormAttachment(98, 1000, 0);
					weightLabelLData.right =  new FormAttachment(384, 1000, 0);
					// The row's edges are n/1000 of the composite height 84, from 172*84/1000,
					// about 14 px, down to about 35 px; horizontally the label spans about 14 to
					// 56 px.
					weightLabelLData.top =  new FormAttachment(172, 1000, 0);
					weightLabelLData.bottom =  new FormAttachment(422, 1000, 0);
					nameLabel.setLayoutData(weightLabelLData);
					nameLabel.setText("Name");
				}
				{
					FormData weightValueLData = new FormData();
					weightValueLData.width = 77;
					weightValueLData.height = 21;
					weightValueLData.left =  new FormAttachment(431, 1000, 0);
					weightValueLData.right =  new FormAttachment(955, 1000, 0);
					weightValueLData.top =  new FormAttachment(172, 1000, 0);
					weightValueLData.bottom =  new FormAttachment(422, 1000, 0);
					nameValue = new Text(composite1, SWT.NONE);
					nameValue.setLayoutData(weightValueLData);
					// Gives the name field initial keyboard focus.
					nameValue.setFocus();
				}
				{
					okButton = new Button(composite1, SWT.PUSH | SWT.CENTER);
					FormData okButtonLData = new FormData();
					okButtonLData.width = 49;
					okButtonLData.height = 21;
					okButtonLData.left =  new FormAttachment(0, 1000, 14);
					// A fixed offset of 56 px from the top puts the buttons below the name row,
					// which ends near 35 px.
					okButtonLData.top =  new FormAttachment(0, 1000, 56);
					okButton.setLayoutData(okButtonLData);
					okButton.setText("Ok");
					// Fires on the mouse press, not on a selection event.
					okButton.addMouseListener(new MouseAdapter() {
						public void mouseDown(MouseEvent evt) {
							okMouseDown(evt);
						}
					});
				}
				{
					cancelButton = new Button(composite1, SWT.PUSH | SWT.CENTER);
					FormData cancelButtonLData = new FormData();
					cancelButtonLData.width = 49;
					cancelButtonLData.height = 21;
					cancelButtonLData.left =  new FormAttachment(0, 1000, 91);
					cancelButtonLData.top =  new FormAttachment(0, 1000, 56);
					cancelButton.setLayoutData(cancelButtonLData);
					cancelButton.setText("Cancel");
					cancelButton.addMouseListener(new MouseAdapter() {
						public void mouseDown(MouseEvent evt) {
							cancelMouseDown(evt);
						}
					});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void okMouseDown(MouseEvent evt) {
		// Stored verbatim, so an empty field yields an empty name rather than null.
		transitionName = nameValue.getText();
		// Sets the inherited flag so callers can tell Ok from Cancel, then closes the shell.
		cancelled = false;
		dialogShell.close();
	}

	public void setTransitionName(String name) {
		// Text.setText throws on null in SWT, so null is shown as an empty field.
		if(name == null) name = "";
		
		nameValue.setText(name);
	}
	
	/**
	 * Returns the text captured at Ok, not the value passed to setTransitionName.
	 */
	public String getTransitionName() {
		return transitionName;
	}
}
