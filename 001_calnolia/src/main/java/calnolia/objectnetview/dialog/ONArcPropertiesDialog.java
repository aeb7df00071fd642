/*
 * Shows a small modal window for editing an arc weight, and open blocks until the window closes. A
 * caller may seed the field with setWeight, call open, then read isCancelled and getWeight. Ok, a
 * mouse press on Ok, and Enter in the field all copy the text and clear the cancelled flag. Cancel
 * or closing the window leaves the flag set. The text is parsed only in getWeight, so bad input
 * becomes a fallback value instead of an error.
 */
package calnolia.objectnetview.dialog;

import com.cloudgarden.resource.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ONArcPropertiesDialog extends Dialog {

	private Label Weight;

	private Button cancel;

	private Button Ok;

	private Text weight;

	private Shell dialogShell;

	public ONArcPropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}

	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			// This title goes on the parent shell. The dialog's own title comes from getText
			// below.
			parent.setText("Weight");
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			{
				// Register as a resource user - SWTResourceManager will
				// handle the obtaining and disposing of resources
				SWTResourceManager.registerResourceUser(dialogShell);
			}

			dialogShell.setText(getText());
			weight = new Text(dialogShell, SWT.NULL);
			Ok = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			cancel = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			Weight = new Label(dialogShell, SWT.NONE);

			// This size is replaced by the later setSize before the shell opens.
			dialogShell.setSize(233, 164);

			weight.setBounds(21, 49, 140, 28);

			// widgetDefaultSelected fires on Enter in the text field, so Enter accepts the dialog
			// just like Ok.
			weight.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					weight_string = weight.getText();
					cancelled = false;
					dialogShell.close();

				}
			});

			Ok.setText("Ok");
			Ok.setBounds(21, 91, 63, 28);

			Ok.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					weight_string = weight.getText();
					cancelled = false;
					dialogShell.close();
				}
			});

			Ok.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent evt) {
					OkMouseDown(evt);
				}
			});

			cancel.setText("Cancel");
			cancel.setBounds(98, 91, 63, 28);

			cancel.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					dialogShell.close();
				}
			});

			cancel.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent evt) {
					cancelMouseDown(evt);
				}
			});

			Weight.setText("Weight");
			Weight.setBounds(21, 21, 63, 21);
			Weight.setFont(SWTResourceManager.getFont("Verdana", 10, 1, false,
					false));

			// With no layout, the widgets keep the absolute bounds given above.
			dialogShell.setLayout(null);
			dialogShell.setSize(197, 167);
			// Runs after the text widget exists, because it writes the stored weight into it.
			postInitGUI();
			dialogShell.open();

			Display display = dialogShell.getDisplay();
			// Dispatches events until the shell is disposed, which is what makes open block until
			// the user closes the dialog.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			// Errors while building or running are only printed, and the cancelled flag keeps
			// whatever value it had.
			e.printStackTrace();
		}
	}

	/**
	 * Hook called before the GUI is built.
	 */
	public void preInitGUI() {

	}

	public void postInitGUI() {
		if (weight_string != null) {
			weight.setText(weight_string);
		}
	}

	protected void OkMouseDown(MouseEvent evt) {
		weight_string = weight.getText();
		cancelled = false;
		dialogShell.close();
	}

	protected void cancelMouseDown(MouseEvent evt) {
		dialogShell.close();
	}

	private String weight_string = "";
	
	/**
	 * Starts true. Only the Ok paths change it, to false, and nothing here sets it back.
	 */
	private boolean cancelled = true;

	/**
	 * Falls back to 1 for text that is not a number and for zero or negative values. For example,
	 * "abc" and "-3" both give 1, while "4" gives 4. The untouched empty default also gives 1.
	 */
	public int getWeight() {
		try {
			int w = Integer.parseInt(weight_string);
			if (w <= 0)
				return 1;
			return w;
		}
		catch(NumberFormatException nfe){ return 1;}
		
	}

	public void setWeight(int weight) {
		weight_string = String.valueOf(weight);
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
}
