package calnolia.edit.utils;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.TreeEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import zenronor.NamedElement;

public class TreeDirectEditManager {

	/* Editor being activated for direct editing of a model */
	private CellEditor cellEditor;

	/* listener to auto-commit when necessary */
	private ICellEditorListener cellEditorListener;

	/* Container for direct editor, and feedback */
	private TreeEditor tableEditor;

	/* The source edit part */
	private TreeEditPart source;

	/* For auto-commit on focus transfer to different edit part */
	private EditPartListener editPartListener;

	/* Reentrancy guard for commit() */
	private boolean committing = false;

	/* Direct edit request carrying the new value to the edit part */
	private DirectEditRequest request;

	/* True iff the contents of the cell editor are dirty */
	private boolean dirty;

	/**
	 * Constructs a new <code>TreeDirectEditManager</code> on the given tree
	 * edit part.
	 */
	public TreeDirectEditManager(TreeEditPart source) {
		this.source = source;
	}

	/**
	 * Cleans up.
	 */
	public void bringDown() {
		unhookListeners();
		if (cellEditor != null) {
			cellEditor.deactivate();
			cellEditor.dispose();
			setCellEditor(null);
		}
		if (tableEditor != null) {
			tableEditor.getEditor().dispose();
			tableEditor.dispose();
			tableEditor = null;
		}
		request = null;
		dirty = false;
	}

	/**
	 * Direct-edit the part.
	 */
	public void show() {
		if (cellEditor != null) {
			return;
		}

		final Tree tree = ((TreeItem) source.getWidget()).getParent();
		setCellEditor(new TextCellEditor(tree));

		if (cellEditor == null) {
			return;
		}

		tableEditor = new TreeEditor(tree);
		CellEditor.LayoutData data = cellEditor.getLayoutData();

		tableEditor.horizontalAlignment = data.horizontalAlignment;
		tableEditor.grabHorizontal = data.grabHorizontal;
		tableEditor.minimumWidth = data.minimumWidth;
		tableEditor.setEditor(cellEditor.getControl(), (TreeItem) source
				.getWidget(), 0);

		initCellEditor();

		cellEditor.activate();
		cellEditor.setFocus();
	}

	/**
	 * Commits the change
	 */
	private void commit() {
		if (committing) {
			return;
		} else {
			committing = true;
		}

		try {
			// Only commit if the edit field is dirty -- i.e. only if the user
			// made a change
			if (dirty) {
				CommandStack stack = source.getViewer().getEditDomain()
						.getCommandStack();
				stack.execute(source.getCommand(getDirectEditRequest()));
			}
		} finally {
			bringDown();
			committing = false;
		}
	}

	/*
	 * Returns the direct edit request, creating it lazily
	 */
	private DirectEditRequest getDirectEditRequest() {
		if (request == null) {
			request = new DirectEditRequest();
		}
		return request;
	}

	/*
	 * Hooks various listeners to the current cell editor.
	 */
	private void hookListeners() {

		// Apply changes when focus is lost
		cellEditorListener = new ICellEditorListener() {

			// Stores the editor value in the request and commits it
			public void applyEditorValue() {
				DirectEditRequest request = getDirectEditRequest();
				request.setDirectEditFeature(cellEditor.getValue());
				commit();
			}

			// Discards the cell editor without committing
			public void cancelEditor() {
				bringDown();
			}

			// Track whether or not any changes were made
			public void editorValueChanged(boolean oldState, boolean newState) {
				dirty = newState;
			}
		};
		cellEditor.addListener(cellEditorListener);

		// Slay the cell editor if focus passes to someone else
		editPartListener = new EditPartListener.Stub() {
			public void selectedStateChanged(EditPart editpart) {
				if (editpart.getSelected() != EditPart.SELECTED_PRIMARY) {
					bringDown();
				}
			}
		};
		source.addEditPartListener(editPartListener);

	}

	private void initCellEditor() {
		cellEditor
				.setValue(((NamedElement) source.getModel()).getName());
	}

	private void setCellEditor(CellEditor editor) {
		cellEditor = editor;
		if (cellEditor == null) {
			return;
		}
		hookListeners();
	}

	/*
	 * Removes listeners
	 */
	private void unhookListeners() {
		source.removeEditPartListener(editPartListener);
		editPartListener = null;

		if (cellEditor == null) {
			return;
		}

		cellEditor.removeListener(cellEditorListener);
		cellEditorListener = null;
	}

}
