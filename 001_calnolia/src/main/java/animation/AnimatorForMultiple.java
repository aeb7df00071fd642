package animation;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutListener;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Moves the children of one layer from the bounds they had at the end of the previous step to
 * the bounds they were given for the current step. It listens to the layer's layout, so that
 * while an animation runs the layer keeps the interpolated bounds instead of laying them out.
 */
public class AnimatorForMultiple extends LayoutListener.Stub {

	/** bounds of each figure at the end of the last step */
	private final Map<IFigure, Rectangle> lastBounds = new HashMap<IFigure, Rectangle>();
	private final Map<IFigure, Rectangle> startBounds = new HashMap<IFigure, Rectangle>();
	private final Map<IFigure, Rectangle> endBounds = new HashMap<IFigure, Rectangle>();
	private double progress = 1.0;

	/**
	 * Records, for every child of the layer, where the current step starts and ends.
	 */
	void capture(IFigure layer) {
		startBounds.clear();
		endBounds.clear();
		for (Object child : layer.getChildren()) {
			IFigure figure = (IFigure) child;
			Rectangle end = figure.getBounds().getCopy();
			Rectangle start = lastBounds.get(figure);
			startBounds.put(figure, start == null ? end : start);
			endBounds.put(figure, end);
		}
		progress = 0.0;
	}

	/**
	 * Puts every captured figure at the given fraction (0..1) of its way.
	 */
	void step(double fraction) {
		progress = fraction;
		for (Map.Entry<IFigure, Rectangle> entry : endBounds.entrySet()) {
			Rectangle start = startBounds.get(entry.getKey());
			Rectangle end = entry.getValue();
			entry.getKey().setBounds(new Rectangle(
					start.x + (int) Math.round((end.x - start.x) * fraction),
					start.y + (int) Math.round((end.y - start.y) * fraction),
					start.width + (int) Math.round((end.width - start.width) * fraction),
					start.height + (int) Math.round((end.height - start.height) * fraction)));
		}
		if (fraction >= 1.0) {
			lastBounds.putAll(endBounds);
		}
	}

	/**
	 * While a step runs, the layer's layout is left out so the figures keep their way.
	 */
	@Override
	public boolean layout(IFigure container) {
		return progress < 1.0;
	}
}
