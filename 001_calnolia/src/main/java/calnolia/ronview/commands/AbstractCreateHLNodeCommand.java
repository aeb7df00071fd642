/*
 * Base of the commands that put a new HL node into a RON. It holds the node, the RON, the node's
 * name, position and label offset; execute writes them into the node and attaches it to the RON.
 * A name that was never set leaves the node's own name as it is.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLNode;
import zenronor.RON;

public abstract class AbstractCreateHLNodeCommand extends Command {

	protected HLNode hlNode;
	protected RON ron;
	protected String name;
	protected int x, y, labelX, labelY;

	public void execute() {
		if (name != null) {
			hlNode.setName(name);
		}
		hlNode.setRon(ron);
		hlNode.setLabelX(labelX);
		hlNode.setLabelY(labelY);
		hlNode.setX(x);
		hlNode.setY(y);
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

	public void setLabelX(int labelX) {
		this.labelX = labelX;
	}

	public void setLabelY(int labelY) {
		this.labelY = labelY;
	}
}
