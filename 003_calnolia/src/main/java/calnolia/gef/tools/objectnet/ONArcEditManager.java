/*
 * Direct-edit manager for object-net arcs. It fills the cell editor with the arc's weight as text
 * instead of a name, and takes all other editing behaviour from NamedElementEditManager.
 */
package calnolia.gef.tools.objectnet;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;

import calnolia.gef.tools.NamedElementEditManager;

import zenronor.ONArc;

public class ONArcEditManager extends NamedElementEditManager {

	
	public ONArcEditManager(GraphicalEditPart source, CellEditorLocator locator) {
		super(source, locator);
	}

	protected void initCellEditor() {
		ONArc onArc = (ONArc)getEditPart().getModel();
		getCellEditor().setValue(String.valueOf(onArc.getWeight()));
		updateActionBars();
	}
}
