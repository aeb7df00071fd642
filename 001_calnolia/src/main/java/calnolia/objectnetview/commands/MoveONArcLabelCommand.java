/*
 * Moves an arc's weight label by a delta and can restore the old position.
 */
package calnolia.objectnetview.commands;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import zenronor.ONArc;

/**
 * This command is executed when a ONArcLabel is dragged to a new location. The
 * position is changed inside the model and thus the label will be redrawn at
 * the new location.
 * 
 */
public class MoveONArcLabelCommand extends Command {

	ONArc onArc;

	Point delta;

	Point oldOffset;

	/**
	 * Create a new Command for the ONArcLabel.
	 * 
	 * @param onArc
	 *            the ONArc which contains the label information
	 * @param delta
	 *            difference to the old location
	 */
	public MoveONArcLabelCommand(ONArc onArc, Point delta) {
		this.onArc = onArc;
		this.delta = delta;
	}

	@Override
	public void execute() {
		// The offset is captured on every execute, so undo returns to the position before the
		// latest run. With offset (10,5) and delta (3,-2) the label goes to (13,3), and undo
		// returns it to (10,5).
		oldOffset = new Point(onArc.getWeightLabelX(), onArc.getWeightLabelY());
		// getCopy is needed because draw2d's translate changes the point it is called on, and
		// oldOffset must stay unchanged for undo.
		Point newOffset = oldOffset.getCopy().translate(delta);
		onArc.setWeightLabelX(newOffset.x);
		onArc.setWeightLabelY(newOffset.y);
	}

	@Override
	public void undo() {
		onArc.setWeightLabelX(oldOffset.x);
		onArc.setWeightLabelY(oldOffset.y);
	}

}
