/*
 * Base undoable command that attaches an ONArc between two nodes of an object net (twin of
 * calnolia.ronview.commands.AbstractHLConnectionCommand, plus the arc weight): subclasses set the
 * typed source and target and decide canExecute. Execute stores the weight and both anchor
 * numbers, puts the arc into the target's object net and links its ends; undo detaches the arc
 * from the net and from both ends, and redo runs execute again.
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;

public abstract class AbstractConnectionCommand extends Command {
	private static final String ConnectionCommand_Label = "ONArc";
	protected ONArc onArc;
	protected ONNode source;
	protected ONNode target;
	protected int anchorNrT, anchorNrS;
	protected int weight = 1;

	public AbstractConnectionCommand() {
		super(ConnectionCommand_Label);
	}

	public abstract boolean canExecute();

	public void execute() {
		onArc.setWeight(weight);
		onArc.setAnchorNrS(anchorNrS);
		onArc.setAnchorNrT(anchorNrT);
		onArc.setObjectNet(target.getObjectNet());
		onArc.setSource(source);
		onArc.setTarget(target);
	}

	public void undo() {
		onArc.setObjectNet(null);
		onArc.setSource(null);
		onArc.setTarget(null);
	}

	public void redo() {
		execute();
	}

	public void setAnchorNrS(int anchorNrS) {
		this.anchorNrS = anchorNrS;
	}

	public void setAnchorNrT(int anchorNrT) {
		this.anchorNrT = anchorNrT;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public void setONArc(ONArc onArc) {
		this.onArc = onArc;
	}

	public ONArc getONArc() {
		return onArc;
	}

	protected void setSource(ONNode source) {
		this.source = source;
	}

	protected void setTarget(ONNode target) {
		this.target = target;
	}

	public ONNode getSource() {
		return source;
	}

	public ONNode getTarget() {
		return target;
	}
}
