package calnolia.gef.commands.ron;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.RON;

/**
 * Puts a new HLPlace into a RON; a type, if one was given, is set on it first.
 */
public class CreateHLPlaceCommand extends CreateHLNodeCommand {

	private HLPlaceType type;

	public CreateHLPlaceCommand() {
		super();
	}

	public CreateHLPlaceCommand(RON ron, HLPlace place) {
		setRON(ron);
		setHLNode(place);
	}

	public void execute() {
		if (type != null) {
			((HLPlace) getHLNode()).setType(type);
		}
		super.execute();
	}

	public void setType(HLPlaceType type) {
		this.type = type;
	}
}
