/*
 * Modal window for editing a transition's name; open blocks until the window closes. Callers set
 * the initial text with setName, open the dialog, then check isCancelled before reading getName.
 * Ok, a mouse press on Ok, and Enter in the field copy the text and mark the dialog as accepted.
 * Cancel and the window's close button only close it. The name comes back exactly as typed,
 * including empty text.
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

public class ONTransitionPropertiesDialog extends Dialog {

	private Label Name;

	private Button cancel;

	private Button Ok;

	private Text name;

	private Shell dialogShell;

	public ONTransitionPropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}

	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			// This title goes on the parent shell. The dialog itself is titled from getText.
			parent.setText("Name");
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			{
				// Register as a resource user - SWTResourceManager will
				// handle the obtaining and disposing of resources
				SWTResourceManager.registerResourceUser(dialogShell);
			}

			dialogShell.setText(getText());
			name = new Text(dialogShell, SWT.NULL);
			Ok = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			cancel = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			Name = new Label(dialogShell, SWT.NONE);

			// Replaced by the later setSize before the shell opens.
			dialogShell.setSize(233, 164);

			name.setBounds(21, 49, 140, 28);

			// Enter in the name field accepts the dialog, the same as Ok.
			name.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					name_string = name.getText();
					cancelled = false;
					dialogShell.close();

				}
			});

			Ok.setText("Ok");
			Ok.setBounds(21, 91, 63, 28);

			Ok.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					name_string = name.getText();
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

			Name.setText("Name");
			Name.setBounds(21, 21, 63, 21);
			Name.setFont(SWTResourceManager.getFont("Verdana", 10, 1, false,
					false));

			// With no layout, the widgets keep the absolute bounds given above.
			dialogShell.setLayout(null);
			dialogShell.setSize(197, 167);
			// Must run after the text widget is created. A null name from setName leaves the field
			// blank instead of failing.
			postInitGUI();
			dialogShell.open();

			Display display = dialogShell.getDisplay();
			// Event loop that keeps open from returning until the shell is disposed.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			// Errors are only printed, and the cancelled flag keeps its earlier value.
			e.printStackTrace();
		}
	}

	/**
	 * Hook called before the GUI is built.
	 */
	public void preInitGUI() {

	}

	public void postInitGUI() {
		if (name_string != null) {
			name.setText(name_string);
		}
	}

	protected void OkMouseDown(MouseEvent evt) {
		name_string = name.getText();
		cancelled = false;
		dialogShell.close();
	}

	protected void cancelMouseDown(MouseEvent evt) {
		dialogShell.close();
	}

	/**
	 * Starts empty, so accepting without setName or typing gives an empty name.
	 */
	private String name_string = "";
	
	/**
	 * Starts true and only the Ok paths set it to false. Nothing here resets it.
	 */
	private boolean cancelled = true;

	public String getName() {
		return name_string;
	}

	public void setName(String string) {
		name_string = string;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
