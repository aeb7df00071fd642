/*
 * Places the weight editor of an arc over the arc's weight label (ArcFigure.getLabelArea, already
 * in absolute coordinates), widened by the text's trim, like the place and transition locators.
 */
package calnolia.gef.tools.objectnet;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

import calnolia.gef.figures.objectnet.ArcFigure;

public class ONArcCellEditorLocator implements CellEditorLocator {
	private ArcFigure arcFigure;

	public ONArcCellEditorLocator(ArcFigure arcFigure) {
		this.arcFigure = arcFigure;
	}

	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();
		Rectangle rect = arcFigure.getLabelArea();
		Point size = text.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		org.eclipse.swt.graphics.Rectangle trim = text.computeTrim(0, 0, 0, 0);
		rect.translate(trim.x, trim.y);
		rect.width = Math.max(rect.width + trim.width, size.x) + 10;
		text.setBounds(rect.x, rect.y, rect.width, size.y);
	}
}
