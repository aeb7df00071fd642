/*
 * Edits a tree item's name in place. show() builds a TextCellEditor over the source TreeEditPart's
 * TreeItem through an SWT TreeEditor and fills it with the model NamedElement's name. The
 * listeners record validity in dirty. Applying the value puts it on a DirectEditRequest and
 * executes the edit part's command on the command stack. Cancelling or losing primary selection
 * calls bringDown, which releases the editor and listeners. setCellEditor installs listeners and
 * bringDown removes them, so they stay paired.
 */
package calnolia.gef.tools.tree;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.TreeEditPart;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import zenronor.NamedElement;

public class TreeDirectEditManager {
  private CellEditor cellEditor;
  private ICellEditorListener cellEditorListener;
  /**
   * Holds the valid state from the last editorValueChanged; commit executes a command only when
   * true.
   */
  private boolean dirty;
  private EditPartListener editPartListener;
  private DirectEditRequest request;
  private TreeEditPart source;
  private TreeEditor tableEditor;
  /**
   * Blocks re-entry into commit while one is running; the finally block resets it even when
   * execution throws.
   */
  private boolean committing = false;

  public TreeDirectEditManager(TreeEditPart source) {
    this.source = source;
  }

  public void bringDown() {
    // Listeners go first, so the deactivate and dispose calls below no longer reach this manager.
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

  public void show() {
    // Calling show while an editor is open does nothing.
    if (cellEditor != null) {
      return;
    }
    Composite composite = ((TreeItem) source.getWidget()).getParent();
    setCellEditor(new TextCellEditor(composite));
    if (cellEditor == null) {
      return;
    }

    tableEditor = new TreeEditor((Tree) composite);
    CellEditor.LayoutData layout = cellEditor.getLayoutData();
    tableEditor.horizontalAlignment = layout.horizontalAlignment;
    tableEditor.grabHorizontal = layout.grabHorizontal;
    tableEditor.minimumWidth = layout.minimumWidth;
    // The editor control covers column 0 of the source's TreeItem.
    tableEditor.setEditor(cellEditor.getControl(), (TreeItem) source.getWidget(), 0);
    // The value is set before activation, so the editor opens already holding the current name.
    initCellEditor();
    cellEditor.activate();
    cellEditor.setFocus();
  }

  private void commit() {
    if (committing) {
      return;
    }
    committing = true;

    try {
      if (dirty) {
        CommandStack stack = source.getViewer().getEditDomain().getCommandStack();
        // The edit part builds the command from the request, which holds the value stored by
        // applyEditorValue.
        stack.execute(source.getCommand(getDirectEditRequest()));
      }
    } finally {
      bringDown();
      committing = false;
    }
  }

  private DirectEditRequest getDirectEditRequest() {
    if (request == null) {
      request = new DirectEditRequest();
    }
    return request;
  }

  private void hookListeners() {
    cellEditorListener = new ICellEditorListener() {
      public void applyEditorValue() {
        // The value must be on the request before commit, because commit builds the command from
        // that request.
        getDirectEditRequest().setDirectEditFeature(cellEditor.getValue());
        commit();
      }

      public void cancelEditor() {
        bringDown();
      }

      public void editorValueChanged(boolean oldValidState, boolean newValidState) {
        dirty = newValidState;
      }
    };
    cellEditor.addListener(cellEditorListener);

    editPartListener = new EditPartListener.Stub() {
      @Override
      public void selectedStateChanged(EditPart editpart) {
        // Any selection change that leaves the part not primary-selected closes the editor without
        // committing.
        if (editpart.getSelected() != EditPart.SELECTED_PRIMARY) {
          bringDown();
        }
      }
    };
    source.addEditPartListener(editPartListener);
  }

  private void initCellEditor() {
    // The cast requires the source's model to be a NamedElement.
    cellEditor.setValue(((NamedElement) source.getModel()).getName());
  }

  private void setCellEditor(CellEditor editor) {
    cellEditor = editor;
    if (cellEditor == null) {
      return;
    }
    hookListeners();
  }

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
