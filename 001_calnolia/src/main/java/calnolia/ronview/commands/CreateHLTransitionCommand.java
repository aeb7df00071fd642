/*
 * Puts an HL transition into a RON with the kind (if one was set) and the name, label offset and
 * position held by the base command; undo detaches it from the RON and redo reattaches it without
 * setting those values again.
 */
package calnolia.ronview.commands;

import zenronor.HLTransition;
import zenronor.HLTransitionKind;

public class CreateHLTransitionCommand extends AbstractCreateHLNodeCommand {

	private HLTransitionKind kind;

	public CreateHLTransitionCommand() {
		super();
	}

	public void execute() {
		// A null kind leaves the transition's current kind as it is.
		if (kind != null) {
			((HLTransition) hlNode).setKind(kind);
		}
		// A name that was never set (palette creation) leaves the transition's own name.
		if (name != null)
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

	public void setKind(HLTransitionKind kind) {
		this.kind = kind;
	}

	public HLTransition getHLTransition() {
		return (HLTransition) hlNode;
	}

	public void setHLTransition(HLTransition onNode) {
		this.hlNode = onNode;
	}
}
