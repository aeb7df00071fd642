/*
 * Redirects an HLArc to a source and target node that are given through setters before execution.
 * Execute records the arc's current ends so that undo can restore them, while redo reapplies the
 * new ones.
 */
package calnolia.gef.commands.ron;

import org.eclipse.gef.commands.Command;

import zenronor.HLArc;
import zenronor.HLNode;

/**
 * This command is for redirecting the ends of an {@link HLArc}.
 * 
 *
 */
public class ReconnectHLNodeCommand extends Command {

	private final static String LABEL = "ReconnectCommand";
	/**
	 * getLabel returns this text, while the constructor passes LABEL to the superclass.
	 */
	private final static String DESCRIPTION = "Command to reconnect an HLPlace / HLTransition";

	private HLNode source;
	private HLNode target;
	private HLArc arc;
	private HLNode oldSource;
	private HLNode oldTarget;

	public ReconnectHLNodeCommand() {
		super(LABEL);
	}

	public void execute() {
		// The old ends are read at execute time, not when the arc is set, so undo restores what
		// the arc had just before this run.
		this.oldSource = this.arc.getSource();
		this.oldTarget = this.arc.getTarget();

		// Both ends are always overwritten, so an end whose setter was never called becomes null.
		this.arc.setSource(this.source);
		this.arc.setTarget(this.target);
	}

	public String getLabel() {
		return DESCRIPTION;
	}

	public void redo() {
		this.arc.setSource(this.source);
		this.arc.setTarget(this.target);
	}

	public void undo() {
		this.arc.setSource(this.oldSource);
		this.arc.setTarget(this.oldTarget);
	}

	public void setArc(HLArc arc) {
		this.arc = arc;
	}

	public HLArc getArc() {
		return this.arc;
	}

	public HLNode getSource() {
		return source;
	}

	public void setSource(HLNode source) {
		this.source = source;
	}

	public HLNode getTarget() {
		return target;
	}

	public void setTarget(HLNode target) {
		this.target = target;
	}



}
