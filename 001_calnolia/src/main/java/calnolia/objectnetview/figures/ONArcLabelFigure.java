/*
 * White, filled box with no outline that shows an arc weight in bold text. setWeight changes the
 * label text and calls validate, which sizes the box to the label's current size and pins the
 * label at the top-left corner.
 */
package calnolia.objectnetview.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

public class ONArcLabelFigure extends RectangleFigure
{
	private Label weightLabel;
	/**
	 * Shared by every instance and created by the first constructor call only, so all weight
	 * labels use one 10-point bold font.
	 */
	private static Font weightFont;
	/**
	 * Erzeugt ein neues ONArcLabelFigure.
	 */
	public ONArcLabelFigure()
	{
		this.setLayoutManager (new XYLayout());
		this.setOutline(false);
		this.setFill(true);
		this.setBackgroundColor(ColorConstants.white);
		weightLabel = new Label("");
		if (weightFont == null)
		{
			FontData data = new FontData();
			data.setStyle(SWT.BOLD);
			data.setHeight(10);
			weightFont = new Font(null, data);
		}
		weightLabel.setFont(weightFont);
		this.add(weightLabel);
	}
	
	@Override
	public void validate()
	{
		Dimension d = weightLabel.getSize();
		this.setMaximumSize(d);
		this.setMinimumSize(d);
		this.setPreferredSize(d);		
		
		getLayoutManager().setConstraint(weightLabel, new Rectangle
		(
			0,
			0,
			-1,
			-1
		));		
		
		super.validate();
	}
	
	public void setWeight(String w)
	{
		weightLabel.setText(w);
		this.validate();
	}

}
