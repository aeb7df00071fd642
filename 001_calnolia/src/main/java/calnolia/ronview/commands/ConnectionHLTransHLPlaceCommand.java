/*
 * Connection command for an arc running from an HL transition to an HL place; the typed setters
 * limit what the base class stores, and the getters cast back to those types.
 */
package calnolia.ronview.commands;

import zenronor.HLPlace;
import zenronor.HLTransition;

public class ConnectionHLTransHLPlaceCommand
extends AbstractHLConnectionCommand {
	
	private static final String ConnectionCommand_Description = "HLArc: HLTransition connection command";

	public ConnectionHLTransHLPlaceCommand() {
		super();
	}

	public boolean canExecute() {
		// A missing end, a missing arc, or an arc from a node to itself is refused.
		if (source == null || target == null || hlArc == null || source == target) {
			return false;
		} else
			return true;
	}

	public String getLabel() {
		return ConnectionCommand_Description;
	}

	public void setSource(HLTransition source) {
		super.setSource(source);
	}

	public void setTarget(HLPlace target) {
		super.setTarget(target);
	}

	public HLTransition getSource() {
		return (HLTransition) source;
	}

	public HLPlace getTarget() {
		return (HLPlace) target;
	}
}
