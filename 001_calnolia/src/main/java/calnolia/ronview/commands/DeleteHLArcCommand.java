/*
 * Removes an HL arc from its RON and from both end nodes, remembering all three so undo can
 * reconnect the arc.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.RON;

public class DeleteHLArcCommand
extends Command {

	private static final String DeleteCommand_Label = "DeleteTransitionCommand";
	private HLArc onArc;
	private HLNode source, target;
	private RON objectNet;

	public DeleteHLArcCommand() {
		super(DeleteCommand_Label);
	}

	public void execute() {
		// The ends and the RON are read each time execute runs, so redo after undo picks up
		// exactly what undo restored.
		source = onArc.getSource();
		target = onArc.getTarget();
		objectNet = onArc.getRon();
		onArc.setRon(null);
		onArc.setSource(null);
		onArc.setTarget(null);
	}

	public void redo(){
		execute();
	}
	
	public void undo() {
		onArc.setRon(objectNet);
		onArc.setSource(source);
		onArc.setTarget(target);
	}

	public HLArc getHLArc() {
		return onArc;
	}

	public void setHLArc(HLArc onArc) {
		this.onArc = onArc;
	}

	public HLNode getSource() {
		return source;
	}

	public HLNode getTarget() {
		return target;
	}
}
