/*
 * Direct edit of a node's name on its label in a graphical view: a text cell editor is laid over
 * the draw2d Label and opens with the name given by setName.
 */
package calnolia.edit.utils;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

public class LabelEditManager extends DirectEditManager {

	/** The name the cell editor opens with. */
	private String name;

	public LabelEditManager(GraphicalEditPart source, Class editorType, final Label label) {
		super(source, editorType, new CellEditorLocator() {
			public void relocate(CellEditor celleditor) {
				Text text = (Text) celleditor.getControl();
				Rectangle rect = label.getTextBounds().getCopy();
				label.translateToAbsolute(rect);
				Point size = text.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
				text.setBounds(rect.x, rect.y, Math.max(size.x, rect.width) + 10, size.y);
			}
		});
	}

	public void setName(String name) {
		this.name = name;
	}

	protected void initCellEditor() {
		getCellEditor().setValue(name == null ? "" : name);
		((Text) getCellEditor().getControl()).selectAll();
	}
}
