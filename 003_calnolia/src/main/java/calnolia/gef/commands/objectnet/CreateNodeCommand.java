/*
 * Command dealing with the creation of nodes (places and transitions) in ObjectNets: it puts the
 * node from the creation request into the net at the given position, with the given name if one
 * was set; undo takes the node out of the net again.
 */
package calnolia.gef.commands.objectnet;

import org.eclipse.gef.commands.Command;

import zenronor.ONNode;
import zenronor.ObjectNet;

public class CreateNodeCommand extends Command {

	private ONNode onNode;

	private ObjectNet objectNet;

	private int x;

	private int y;

	private String name;

	public void execute() {
		onNode.setX(x);
		onNode.setY(y);
		if (name != null) {
			onNode.setName(name);
		}
		redo();
	}

	public void redo() {
		onNode.setObjectNet(objectNet);
	}

	public void undo() {
		onNode.setObjectNet(null);
	}

	public ONNode getONNode() {
		return onNode;
	}

	public void setONNode(ONNode onNode) {
		this.onNode = onNode;
	}

	public void setObjectNet(ObjectNet objectNet) {
		this.objectNet = objectNet;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setName(String name) {
		this.name = name;
	}
}
