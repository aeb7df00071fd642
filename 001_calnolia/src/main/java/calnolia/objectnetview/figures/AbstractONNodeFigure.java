/*
 * Base rectangle figure for net nodes: setMappingNr writes the number into mappingLabel, which
 * subclasses must create first, and -1 blanks it.
 */
package calnolia.objectnetview.figures;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;

public abstract class AbstractONNodeFigure extends RectangleFigure
{
	protected Label mappingLabel;
	protected Integer mappingNr = -1;
	public void setMappingNr(Integer mNr)
	{
		mappingNr = mNr;
		if (mappingNr == -1)
		{
			mappingLabel.setText("");
		}
		else
		{
			mappingLabel.setText(mappingNr.toString());
		}
		validate();
	}

}
