/*
 * Places the SWT text control used to edit a place in place. The control is widened to fit and
 * dropped just below the bottom of the place figure's client area.
 */
package calnolia.gef.tools.objectnet;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

import calnolia.gef.figures.objectnet.PlaceFigure;

public class ONPlaceCellEditorLocator implements CellEditorLocator {
	private PlaceFigure placeFigure;

	public ONPlaceCellEditorLocator(PlaceFigure placeFigure) {
		setFigure(placeFigure);
	}

	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();
		Rectangle rect = placeFigure.getClientArea();
		// The client area is in figure-local coordinates; making it absolute lets it serve as SWT
		// control bounds.
		placeFigure.translateToAbsolute(rect);
		Point size = text.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		org.eclipse.swt.graphics.Rectangle trim = text.computeTrim(0, 0, 0, 0);
		rect.translate(trim.x, trim.y);
		rect.width += trim.width + 10;
		rect.height += trim.height;
		// Puts the text's bottom 5 pixels below the trimmed area's bottom. For example, with area
		// y 100, height 40 and text height 20, y becomes 100+40-20+5=125, so the text bottom is at
		// 145.
		rect.y += rect.height - size.y + 5;
		text.setBounds(rect.x, rect.y, rect.width, size.y);
	}

	protected PlaceFigure getFigure() {
		return placeFigure;
	}

	protected void setFigure(PlaceFigure placeFigure) {
		this.placeFigure = placeFigure;
	}
}
