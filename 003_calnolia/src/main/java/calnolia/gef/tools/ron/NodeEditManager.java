/*
 * Direct-edit manager that seeds its cell editor with the name shown by the edit part's
 * NodeFigure; everything else is inherited from NamedElementEditManager.
 */
package calnolia.gef.tools.ron;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;

import calnolia.gef.figures.objectnet.NodeFigure;
import calnolia.gef.tools.NamedElementEditManager;

public class NodeEditManager extends NamedElementEditManager {

    public NodeEditManager(GraphicalEditPart source, CellEditorLocator locator) {
        super(source, locator);
    }

    protected void initCellEditor() {
        // The cast requires the edit part's figure to be a NodeFigure.
        NodeFigure label = (NodeFigure) getEditPart().getFigure();
        getCellEditor().setValue(label.getName());

        updateActionBars();
    }

}
