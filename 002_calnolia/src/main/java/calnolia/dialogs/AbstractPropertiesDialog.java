/*
 * Base of the small properties dialogs (ONPlace, ONTransition, ONArc; HLTransition): the
 * subclass builds its widgets on dialogShell in init(), which runs in the constructor so that
 * callers can preset values (setWeight, setTokens, setPlaceName ...) before open(). open() shows
 * the shell and blocks until it is closed; the subclass's Ok button reads the fields, clears
 * cancelled and closes it. Closed any other way (Cancel, the window's close button), isCancelled()
 * is true.
 */
package calnolia.dialogs;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractPropertiesDialog extends Dialog {

	protected Shell dialogShell;

	/** Stays true unless the subclass's Ok button clears it, so closing the window cancels. */
	protected boolean cancelled = true;

	public AbstractPropertiesDialog(Shell parent, int style) {
		super(parent, style);
		init();
	}

	/**
	 * creates dialogShell and its widgets
	 */
	public abstract void init();

	public void setTitle(String title) {
		setText(title);
		dialogShell.setText(title);
	}

	public void open() {
		dialogShell.open();
		Display display = dialogShell.getDisplay();
		while (!dialogShell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	protected void cancelMouseDown(MouseEvent evt) {
		cancelled = true;
		dialogShell.close();
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
