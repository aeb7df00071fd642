/*
 * Moves one end of an ONArc to another node along with that end's anchor number, undoably. The
 * constructor snapshots the arc's current ends and anchor numbers, so it must be built before the
 * arc is changed. Callers then pick either a new source or a new target, and each setter clears
 * the other, so one command changes only one end.
 */
package calnolia.objectnetview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;

/**
 * This command is executed when an ONArc gets a new source or target. The
 * reconnection is done inside the zenronor.
 * 
 */
public class ReconnectONArcCommand extends Command {

	private ONArc onArc;

	private ONNode newSource;

	private ONNode newTarget;

	private final ONNode oldSource;

	private final ONNode oldTarget;

	/**
	 * If the matching setter is never called, the anchor numbers stay at 0 and that 0 is written
	 * to the arc.
	 */
	private int newAnchorNrT;

	private int newAnchorNrS;

	private int oldAnchorNrT;

	private int oldAnchorNrS;

	public ReconnectONArcCommand(ONArc onArc ) {
		this.onArc = onArc;
		this.oldSource = onArc.getSource();
		this.oldTarget = onArc.getTarget();
		this.oldAnchorNrS= onArc.getAnchorNrS(); 
		this.oldAnchorNrT= onArc.getAnchorNrT(); 
	}

	@Override
	public void execute() {

		// If neither a new source nor a new target is set, execute changes nothing.
		if (newSource != null) {
			onArc.setSource(newSource);
			onArc.setAnchorNrS(newAnchorNrS);
		}
		else if (newTarget != null) {
			onArc.setTarget(newTarget);
			onArc.setAnchorNrT(newAnchorNrT);
		}
	}

	@Override
	public void undo() {
		// Checks the same field as execute, so only the end that was changed is reverted, to the
		// values taken in the constructor.
		if (newSource != null) {
			onArc.setSource(oldSource);
			onArc.setAnchorNrS(oldAnchorNrS);
		}
		else if (newTarget != null) {
			onArc.setTarget(oldTarget);
			onArc.setAnchorNrT(oldAnchorNrT);
		}
	}

	public void setNewSource(ONNode newSource) {
		this.newSource = newSource;
		this.newTarget = null;
	}

	public void setNewTarget(ONNode newTarget) {
		this.newTarget = newTarget;
		this.newSource = null;
	}
	
	public void setNewAnchorNrT(int AnchorNrT) {
		this.newAnchorNrT = AnchorNrT; 
	}
	
	public void setNewAnchorNrS(int AnchorNrS) {
		this.newAnchorNrS = AnchorNrS; 
	}

	public ONNode getNewSource() {
		return newSource;
	}

	public ONNode getNewTarget() {
		return newTarget;
	}

	public ONArc getONArc() {
		return onArc;
	}

	public ONNode getOldSource() {
		return oldSource;
	}

	public ONNode getOldTarget() {
		return oldTarget;
	}

	public int getNewAnchorNrS() {
		return newAnchorNrS;
	}

	public int getNewAnchorNrT() {
		return newAnchorNrT;
	}

	public int getOldAnchorNrS() {
		return oldAnchorNrS;
	}

	public int getOldAnchorNrT() {
		return oldAnchorNrT;
	}
}
