/*
 * Positions the SWT Text control of a direct-edit cell editor over the label area of an
 * HLPlaceFigure, so the place's label is edited in place on the diagram.
 */
package calnolia.gef.tools.ron;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

import calnolia.gef.figures.ron.HLPlaceFigure;

public class HLPlaceCellEditorLocator implements CellEditorLocator {

  private HLPlaceFigure placeFigure;

  public HLPlaceCellEditorLocator(HLPlaceFigure placeFigure) {
    this.setFigure(placeFigure);
  }

  /**
   * Converts the label's client area to absolute coordinates, shifts it by the text control's trim
   * offset and widens it by the trim width plus 10 pixels; the control's height is the text's
   * preferred height.
   */
  public void relocate(CellEditor celleditor) {
    Text text = (Text) celleditor.getControl();
    Rectangle rect = placeFigure.getLabelClientArea();
    // Mutates rect in place, turning figure coordinates into coordinates of the viewer control
    // that hosts the Text.
    placeFigure.translateToAbsolute(rect);
    Point size = text.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
    org.eclipse.swt.graphics.Rectangle trim = text.computeTrim(0, 0, 0, 0);
    rect.translate(trim.x, trim.y);
    rect.width += trim.width + 10;
    rect.height += trim.height;
    text.setBounds(rect.x, rect.y, rect.width, size.y);
  }

  protected HLPlaceFigure getFigure() {
    return placeFigure;
  }

  protected void setFigure(HLPlaceFigure placeFigure) {
    this.placeFigure = placeFigure;
  }
}
