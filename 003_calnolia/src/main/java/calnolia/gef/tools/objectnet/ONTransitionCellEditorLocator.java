/*
 * Places the SWT text control used to edit a transition in place. The control is widened by the
 * trim plus 10 pixels and aligned to the bottom of the transition figure's client area.
 */
package calnolia.gef.tools.objectnet;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

import calnolia.gef.figures.objectnet.TransitionFigure;

public class ONTransitionCellEditorLocator implements CellEditorLocator {
	private TransitionFigure transitionFigure;

	public ONTransitionCellEditorLocator(TransitionFigure placeFigure) {
		setFigure(placeFigure);
	}

	public void relocate(CellEditor celleditor) {
		Text text = (Text) celleditor.getControl();
		Rectangle rect = transitionFigure.getClientArea();
		transitionFigure.translateToAbsolute(rect);
		Point size = text.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		org.eclipse.swt.graphics.Rectangle trim = text.computeTrim(0, 0, 0, 0);
		rect.translate(trim.x, trim.y);
		// The width gains the trim and 10 pixels of slack. The height gains the trim only to find
		// the bottom edge; the final height is the text's preferred height.
		rect.width += trim.width + 10;
		rect.height += trim.height;
		// Unlike the place locator, there is no extra 5-pixel drop. With area y 100, height 40 and
		// text height 20, y becomes 120, so the bottoms line up.
		rect.y += rect.height - size.y;
		text.setBounds(rect.x, rect.y, rect.width, size.y);
	}

	protected TransitionFigure setFigure() {
		return transitionFigure;
	}

	protected void setFigure(TransitionFigure placeFigure) {
		this.transitionFigure = placeFigure;
	}

}
