package calnolia.gef.commands.ron;

import org.eclipse.gef.commands.Command;

import zenronor.HLNode;
import zenronor.RON;

/**
 * Puts a new HLNode into a RON at a position. A name is set only if one was given, so a node
 * created from the palette keeps its own name until it is edited.
 */
public abstract class CreateHLNodeCommand extends Command {

	private HLNode node;
	private RON ron;
	private String name;
	private int x, y;

	public void execute() {
		if (name != null) {
			node.setName(name);
		}
		node.setX(x);
		node.setY(y);
		node.setRon(ron);
	}

	public boolean canExecute() {
		return node != null && ron != null;
	}

	public void undo() {
		node.setRon(null);
	}

	public void redo() {
		node.setRon(ron);
	}

	public HLNode getHLNode() {
		return node;
	}

	public void setHLNode(HLNode node) {
		this.node = node;
	}

	public void setRON(RON ron) {
		this.ron = ron;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
