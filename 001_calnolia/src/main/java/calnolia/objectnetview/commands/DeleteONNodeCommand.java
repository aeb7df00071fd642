/*
 * Deletes an ONNode from its object net together with its incoming and outgoing arcs (each
 * through a DeleteONArcCommand), undoably: undo puts the node back first, then its arcs.
 */
package calnolia.objectnetview.commands;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.gef.commands.Command;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

public class DeleteONNodeCommand extends Command {
	private static final String DeleteCommand_Label = "Delete object net node";

	private ONNode onNode;

	private ObjectNet objectNet;

	private Vector<DeleteONArcCommand> deleteONArcCommands = new Vector<DeleteONArcCommand>();

	public DeleteONNodeCommand() {
		super(DeleteCommand_Label);
	}

	public void execute() {
		deleteONArcCommands.clear();
		Vector arcs = new Vector(onNode.getOutgoing());
		arcs.addAll(onNode.getIncoming());
		for (Iterator it = arcs.iterator(); it.hasNext();) {
			DeleteONArcCommand cmd = new DeleteONArcCommand();
			cmd.setONArc((ONArc) it.next());
			deleteONArcCommands.add(cmd);
			cmd.execute();
		}
		onNode.setObjectNet(null);
	}

	public void undo() {
		onNode.setObjectNet(objectNet);
		for (DeleteONArcCommand cmd : deleteONArcCommands) {
			cmd.undo();
		}
	}

	public void redo() {
		execute();
	}

	public void setObjectNet(ObjectNet objectNet) {
		this.objectNet = objectNet;
	}

	public void setONNode(ONNode onNode) {
		this.onNode = onNode;
	}
}
