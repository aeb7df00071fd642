/*
 * A modal SWT dialog for editing a place's name and its token count. Callers seed both text fields
 * with setPlaceName and setTokens, the user presses Ok or Cancel, and the getters return the
 * values that okMouseDown read. The widgets, dialogShell and cancelled come from the inherited
 * base class. The setters touch widgets created in init, so init must run first.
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import calnolia.dialogs.AbstractPropertiesDialog;

public class ONPlacePropertiesDialog extends AbstractPropertiesDialog {
	private Composite composite1;
	private Button cancelButton;
	private Button okButton;
	private Text nameValue;
	private Label nameLabel;
	private Text tokensValue;
	private Label tokensLabel;
	
	/**
	 * Null until Ok is pressed, then holds the raw text of the name field, which may be empty.
	 */
	private String placeName;
	/**
	 * 0 until Ok is pressed, -1 if the tokens text did not parse as an int, and untouched by
	 * setTokens.
	 */
	private int tokens;
	
	public ONPlacePropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	@Override
	public void init() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			dialogShell.setLayout(new GridLayout());
			dialogShell.layout();
			dialogShell.pack();
			// Replaces the packed size with a fixed 160 by 144 shell at 450,250, which is taller
			// than the arc dialog to fit a second row.
			dialogShell.setBounds(450, 250, 160, 144);
			{
				composite1 = new Composite(dialogShell, SWT.NONE);
				FormLayout composite1Layout = new FormLayout();
				GridData composite1LData = new GridData();
				composite1LData.widthHint = 147;
				// With the composite 112 high, the name row spans from 193*112/1000, about 21 px,
				// down to about 37 px, and the tokens row from about 48 px (431) down to about 64
				// px (574).
				composite1LData.heightHint = 112;
				composite1.setLayoutData(composite1LData);
				composite1.setLayout(composite1Layout);
				{
					nameLabel = new Label(composite1, SWT.NONE);
					FormData weightLabelLData = new FormData();
					weightLabelLData.width = 42;
					weightLabelLData.height = 21;
					// The edges are fractions of 1000 of the composite width 147, so each label
					// runs from about 14 px to 56 px and each text field from about 63 px (431) to
					// 140 px (955).
					weightLabelLData.left =  new FormAttachment(98, 1000, 0);
					weightLabelLData.right =  new FormAttachment(384, 1000, 0);
					weightLabelLData.top =  new FormAttachment(193, 1000, 0);
					weightLabelLData.bottom =  new FormAttachment(336, 1000, 0);
					nameLabel.setLayoutData(weightLabelLData);
					nameLabel.setText("Name");
				}
				{
					FormData weightValueLData = new FormData();
					weightValueLData.width = 77;
					weightValueLData.height = 21;
					weightValueLData.left =  new FormAttachment(431, 1000, 0);
					weightValueLData.right =  new FormAttachment(955, 1000, 0);
					weightValueLData.top =  new FormAttachment(193, 1000, 0);
					weightValueLData.bottom =  new FormAttachment(336, 1000, 0);
					nameValue = new Text(composite1, SWT.NONE);
					nameValue.setLayoutData(weightValueLData);
					// The name field gets initial focus rather than the tokens field.
					nameValue.setFocus();
				}
				{
					tokensLabel = new Label(composite1, SWT.NONE);
					FormData label1LData = new FormData();
					label1LData.width = 42;
					label1LData.height = 21;
					label1LData.left =  new FormAttachment(98, 1000, 0);
					label1LData.right =  new FormAttachment(384, 1000, 0);
					label1LData.top =  new FormAttachment(431, 1000, 0);
					label1LData.bottom =  new FormAttachment(574, 1000, 0);
					tokensLabel.setLayoutData(label1LData);
					tokensLabel.setText("Tokens");
				}
				{
					tokensValue = new Text(composite1, SWT.NONE);
					FormData text1LData = new FormData();
					text1LData.width = 77;
					text1LData.height = 21;
					text1LData.left =  new FormAttachment(431, 1000, 0);
					text1LData.right =  new FormAttachment(955, 1000, 0);
					text1LData.top =  new FormAttachment(431, 1000, 0);
					text1LData.bottom =  new FormAttachment(574, 1000, 0);
					tokensValue.setLayoutData(text1LData);
				}
				{
					okButton = new Button(composite1, SWT.PUSH | SWT.CENTER);
					FormData okButtonLData = new FormData();
					okButtonLData.width = 49;
					okButtonLData.height = 21;
					okButtonLData.left =  new FormAttachment(0, 1000, 14);
					// A fixed 84 px from the top places both buttons below the tokens row, which
					// ends near 64 px.
					okButtonLData.top =  new FormAttachment(0, 1000, 84);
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
					cancelButtonLData.top =  new FormAttachment(0, 1000, 84);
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
		// The name is stored as typed, without trimming or checking for emptiness.
		placeName = nameValue.getText();
		
		try {
			// Empty text, non-digits and values outside the int range all throw and fall through
			// to -1.
			tokens = Integer.parseInt(tokensValue.getText());
		} catch (Exception e) {
			tokens = -1;
		}
		
		// Sets the inherited flag to record confirmation before closing the shell.
		cancelled = false;
		dialogShell.close();
	}

	public void setPlaceName(String name) {
		// SWT's Text.setText rejects null, so a missing name is shown as an empty field.
		if(name == null) name = "";
		
		nameValue.setText(name);
	}
	
	/**
	 * Returns null if Ok was never pressed.
	 */
	public String getPlaceName() {
		return placeName;
	}
	
	public int getTokens() {
		return tokens;
	}
	
	/**
	 * Shows the count as decimal text, and a preset -1 appears as "-1".
	 */
	public void setTokens(int tokens) {
		tokensValue.setText(tokens + "");
	}
}
