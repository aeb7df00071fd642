/*
 * Creates an HL place in a RON, applying an optional place type before the inherited execute runs;
 * undo detaches the place from the RON and redo reattaches it.
 */
package calnolia.ronview.commands;

import zenronor.HLPlace;
import zenronor.HLPlaceType;

public class CreateHLPlaceCommand extends AbstractCreateHLNodeCommand {

	private static final String CreateCommand_Label = "Create HLPlace";

	private HLPlaceType type;

	public CreateHLPlaceCommand() {
		super();
	}

	public void execute() {
		// A null type leaves the place's current type as it is.
		if (type != null) {
			((HLPlace) hlNode).setType(type);
		}
		super.execute();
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

	public void setType(HLPlaceType type) {
		this.type = type;
	}

	public HLPlace getHLPlace() {
		return (HLPlace) hlNode;
	}

	public void setHLPlace(HLPlace hlNode) {
		this.hlNode = hlNode;
	}
}
