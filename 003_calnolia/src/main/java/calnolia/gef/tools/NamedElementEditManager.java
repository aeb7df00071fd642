package calnolia.gef.tools;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.CellEditorActionHandler;

/**
 * Direct edit of a name (or another text value) in a text cell editor placed by the given
 * locator. Subclasses put the current value into the cell editor in initCellEditor. The entered
 * text is sent as the direct edit feature of the request, which is where the direct edit policies
 * read the new name from.
 */
public abstract class NamedElementEditManager extends DirectEditManager {

	/** Lets cut/copy/paste/select all/undo/redo act on the text while it is edited. */
	private CellEditorActionHandler actionHandler;

	/** The action bars the handler is installed on, and the global handlers it replaces there. */
	private IActionBars actionBars;
	private final Map<String, IAction> replacedHandlers = new HashMap<String, IAction>();

	public NamedElementEditManager(GraphicalEditPart source, CellEditorLocator locator) {
		super(source, TextCellEditor.class, locator);
	}

	/**
	 * Hands the global text actions of the active part to the cell editor.
	 */
	protected void updateActionBars() {
		IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().getActivePart();
		actionBars = null;
		if (part instanceof IViewPart) {
			actionBars = ((IViewPart) part).getViewSite().getActionBars();
		} else if (part instanceof IEditorPart) {
			actionBars = ((IEditorPart) part).getEditorSite().getActionBars();
		}
		if (actionBars == null) {
			return;
		}
		ActionFactory[] replaced = { ActionFactory.CUT, ActionFactory.COPY, ActionFactory.PASTE, ActionFactory.DELETE,
				ActionFactory.SELECT_ALL, ActionFactory.FIND, ActionFactory.UNDO, ActionFactory.REDO };
		for (ActionFactory factory : replaced) {
			replacedHandlers.put(factory.getId(), actionBars.getGlobalActionHandler(factory.getId()));
		}
		actionHandler = new CellEditorActionHandler(actionBars);
		actionHandler.addCellEditor(getCellEditor());
		actionHandler.setUndoAction(replacedHandlers.get(ActionFactory.UNDO.getId()));
		actionHandler.setRedoAction(replacedHandlers.get(ActionFactory.REDO.getId()));
		actionBars.updateActionBars();
	}

	protected void bringDown() {
		if (actionHandler != null) {
			actionHandler.dispose();
			actionHandler = null;
			for (Map.Entry<String, IAction> handler : replacedHandlers.entrySet()) {
				actionBars.setGlobalActionHandler(handler.getKey(), handler.getValue());
			}
			replacedHandlers.clear();
			actionBars.updateActionBars();
		}
		super.bringDown();
	}

	/**
	 * The text entered so far becomes the direct edit feature of the request.
	 */
	protected DirectEditRequest getDirectEditRequest() {
		DirectEditRequest request = super.getDirectEditRequest();
		if (getCellEditor() != null) {
			request.setDirectEditFeature(getCellEditor().getValue());
		}
		return request;
	}
}
