/*
 * Modal window for editing a place's name and token count; open blocks until the window closes.
 * Callers seed the values with setName and setTokens, open the dialog, then read isCancelled,
 * getName and getTokens. Enter in either field, the Ok selection and a mouse press on Ok all read
 * both fields, convert the token text to an int and clear the cancelled flag. Cancel and the close
 * button only dispose the shell. The token text is converted on accept, so getTokens always
 * returns a plain int, with 0 for anything that cannot be parsed.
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

public class ONPlacePropertiesDialog extends Dialog {

	private Label Name_label;
	private Label Tokenlabel;
	
	private Button cancel;

	private Button Ok;

	private Text name_field;
	private Text token_field; 
	

	private Shell dialogShell;

	public ONPlacePropertiesDialog(Shell parent, int style) {
		super(parent, style);
	}

	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			// The second call replaces the first, leaving the parent shell titled "Tokens".
			parent.setText("Name");
			parent.setText("Tokens");
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			{
				// Register as a resource user - SWTResourceManager will
				// handle the obtaining and disposing of resources
				SWTResourceManager.registerResourceUser(dialogShell);
			}

			dialogShell.setText(getText());
			name_field = new Text(dialogShell, SWT.NULL);
			token_field = new Text(dialogShell, SWT.NULL);
			Ok = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			cancel = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			Name_label = new Label(dialogShell, SWT.NONE);
			Tokenlabel= new Label(dialogShell, SWT.NONE);

			// Replaced by the final setSize before the shell opens.
			dialogShell.setSize(233, 900);

			name_field.setBounds(21, 49, 140, 28);

			// Enter in the name field accepts the dialog with both values, the same as Ok.
			name_field.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					name_string = name_field.getText();
					tokenstringToToken(token_field.getText());
					cancelled = false;
					dialogShell.close();

				}
			});
			token_field.setBounds(21, 119, 140, 28);
			// Enter in the token field also takes the name, so accepting from either field stores
			// both values.
			token_field.addSelectionListener(new SelectionAdapter() {
				public void widgetDefaultSelected(SelectionEvent e) {
					name_string = name_field.getText();
					tokenstringToToken(token_field.getText());
					cancelled = false;
					dialogShell.close();

				}
			});

			Ok.setText("Ok");
			Ok.setBounds(21, 168, 63, 28);

			Ok.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					name_string = name_field.getText();
					tokenstringToToken(token_field.getText());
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
			cancel.setBounds(91, 168, 63, 28);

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

			Name_label.setText("Name");
			Name_label.setBounds(21, 21, 63, 21);
			Name_label.setFont(SWTResourceManager.getFont("Verdana", 10, 1, false,
					false));
			
			Tokenlabel.setText("Tokens");
			Tokenlabel.setBounds(21, 91, 63, 21);
			Tokenlabel.setFont(SWTResourceManager.getFont("Verdana", 10, 1, false,
					false));

			// With no layout, every widget keeps the absolute bounds set above.
			dialogShell.setLayout(null);
			dialogShell.setSize(197, 237);
			postInitGUI();
			dialogShell.open();

			Display display = dialogShell.getDisplay();
			// Event loop that keeps open from returning until the shell is disposed.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
			
			
		} catch (Exception e) {
			// Errors are only printed. Unless an Ok path already ran, the caller still sees
			// isCancelled as true.
			e.printStackTrace();
		}
	}

	/**
	 * Hook called before the GUI is built.
	 */
	public void preInitGUI() {

	}

	/**
	 * Must run after both text widgets exist, because it fills them from the stored values.
	 */
	public void postInitGUI() {
		if (name_string != null) {
			name_field.setText(name_string);
		}
		// The token is an int and cannot be null, so it is always written. A dialog that never got
		// setTokens shows "0".
		token_field.setText(String.valueOf(token));
		
	}

	protected void OkMouseDown(MouseEvent evt) {
		name_string = name_field.getText();
		tokenstringToToken(token_field.getText());
		cancelled = false;
		dialogShell.close();
	}

	protected void cancelMouseDown(MouseEvent evt) {
		dialogShell.close();
	}

	private String name_string = "";
	
	private boolean cancelled = true;

	/**
	 * Holds the last set or parsed count, and is 0 by default.
	 */
	private int token = 0;

	public String getName() {
		return name_string;
	}

	public void setName(String string) {
		name_string = string;
	}

	/**
	 * Parses the text and unboxes the result into token. For example, "5" gives 5, and "five" or
	 * "" give 0. Negative text such as "-2" is kept as -2.
	 */
	private void tokenstringToToken(String str) {
		try {
			token = Integer.valueOf(str);
		}
		catch (NumberFormatException nfe) {
			token = 0;
		}
		catch(NullPointerException npe) {
			token = 0; 
		}
	}
	
	public void setTokens(int _tokens) {
		token = _tokens;
	}

	public int getTokens() {
		return token;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
}
