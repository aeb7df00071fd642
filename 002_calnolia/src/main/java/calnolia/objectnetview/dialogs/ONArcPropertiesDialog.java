/*
 * A modal SWT dialog for editing one integer, an arc weight, typed as text. A caller seeds the
 * text field with setWeight, the user presses Ok or Cancel, and getWeight returns the value that
 * okMouseDown parsed. The widgets, the dialogShell field and the cancelled flag are shared with
 * the inherited base class. Those widgets exist only after init has run, so setWeight must not be
 * called before then.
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

public class ONArcPropertiesDialog extends AbstractPropertiesDialog {
	private Composite composite1;
	private Button cancelButton;
	private Button okButton;
	private Text weightValue;
	private Label weightLabel;

	/**
	 * Set only by okMouseDown, so it stays 0 until Ok is pressed, becomes -1 when the text is not
	 * an integer, and is left unchanged by setWeight and by Cancel.
	 */
	private int weight;
	
	public ONArcPropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Stand-alone launcher that shows the dialog on a new top-level shell of the default display,
	 * with no weight preset.
	 */
	public static void main(String[] args) {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			ONArcPropertiesDialog inst = new ONArcPropertiesDialog(shell, SWT.NULL);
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
			// APPLICATION_MODAL blocks input to the other windows of the application while the
			// dialog shell is open.
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			dialogShell.setLayout(new GridLayout());
			dialogShell.layout();
			dialogShell.pack();
			// Runs after pack, so these fixed values replace the packed size: the shell sits at
			// 450,265 and is 160 by 119 pixels.
			dialogShell.setBounds(450, 265, 160, 119);
			{
				composite1 = new Composite(dialogShell, SWT.NONE);
				FormLayout composite1Layout1 = new FormLayout();
				GridData composite1LData = new GridData();
				// These hints fix the composite at 147 by 84, and the fractional FormAttachments
				// below scale against that size.
				composite1LData.widthHint = 147;
				composite1LData.heightHint = 84;
				composite1.setLayoutData(composite1LData);
				composite1.setLayout(composite1Layout1);
				{
					weightLabel = new Label(composite1, SWT.NONE);
					FormData weightLabelLData = new FormData();
					weightLabelLData.width = 42;
					weightLabelLData.height = 21;
					// A FormAttachment(n, 1000, 0) places an edge at n/1000 of the composite, so
					// with width 147 the label spans from about 14 px (98*147/1000) to 56 px, and
					// with height 84 it spans from 14 px to 35 px.
					weightLabelLData.left =  new FormAttachment(98, 1000, 0);
					weightLabelLData.right =  new FormAttachment(384, 1000, 0);
					weightLabelLData.top =  new FormAttachment(172, 1000, 0);
					weightLabelLData.bottom =  new FormAttachment(422, 1000, 0);
					weightLabel.setLayoutData(weightLabelLData);
					weightLabel.setText("Weight");
				}
				{
					FormData weightValueLData = new FormData();
					weightValueLData.width = 77;
					weightValueLData.height = 21;
					weightValueLData.left =  new FormAttachment(431, 1000, 0);
					weightValueLData.right =  new FormAttachment(955, 1000, 0);
					weightValueLData.top =  new FormAttachment(172, 1000, 0);
					weightValueLData.bottom =  new FormAttachment(422, 1000, 0);
					weightValue = new Text(composite1, SWT.NONE);
					weightValue.setLayoutData(weightValueLData);
					// Requests keyboard focus for the weight field, so typing goes there first.
					weightValue.setFocus();
				}
				{
					okButton = new Button(composite1, SWT.PUSH | SWT.CENTER);
					FormData okButtonLData = new FormData();
					okButtonLData.width = 49;
					okButtonLData.height = 21;
					// Numerator 0 turns the offset into a fixed pixel distance, 14 from the left
					// and 56 from the top; Cancel sits at 91, which leaves a 28 px gap after Ok's
					// 49 px width.
					okButtonLData.left =  new FormAttachment(0, 1000, 14);
					okButtonLData.top =  new FormAttachment(0, 1000, 56);
					okButton.setLayoutData(okButtonLData);
					okButton.setText("Ok");
					// Reacts to the mouse press itself, not to a selection event, before the
					// button is released.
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
		try {
			// Integer.parseInt rejects empty text, spaces and values outside the int range.
			weight = Integer.parseInt(weightValue.getText());
		} catch (Exception e) {
			// Any parse failure is stored as -1.
			weight = -1;
		}
			
		// Sets the inherited flag to record that the user confirmed, then closes the shell.
		cancelled = false;
		dialogShell.close();
	}

	/**
	 * Writes only to the text widget, which must already exist, and the weight field is not
	 * updated until Ok is pressed.
	 */
	public void setWeight(int weight) {
		weightValue.setText(weight + "");
	}
	
	public int getWeight() {
		return weight;
	}
}
