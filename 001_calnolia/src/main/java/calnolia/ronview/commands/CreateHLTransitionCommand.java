/*
 * Puts an HL transition into a RON with the name, label offset and position held by the base
 * command; undo detaches it from the RON and redo reattaches it without setting those values
 * again.
 */
package calnolia.ronview.commands;

import zenronor.HLTransition;

public class CreateHLTransitionCommand extends AbstractCreateHLNodeCommand {

	public CreateHLTransitionCommand() {
		super();
	}

	public void execute() {
		hlNode.setName(name);
		hlNode.setRon(ron);
		hlNode.setLabelX(labelX);
		hlNode.setLabelY(labelY);
		hlNode.setX(x);
		hlNode.setY(y);
	}

	public void undo() {
		hlNode.setRon(null);
	}

	public void redo() {
		hlNode.setRon(ron);
	}

	public boolean canExecute() {
		if (hlNode == null || ron == null) {
			return false;
		}
		return true;
	}

	public HLTransition getHLTransition() {
		return (HLTransition) hlNode;
	}

	public void setHLTransition(HLTransition onNode) {
		this.hlNode = onNode;
	}
}
