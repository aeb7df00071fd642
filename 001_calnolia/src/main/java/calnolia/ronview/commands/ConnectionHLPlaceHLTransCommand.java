/*
 * Connection command for an arc running from an HL place to an HL transition; the typed setters
 * limit what the base class stores, and the getters cast back to those types.
 */
package calnolia.ronview.commands;

import zenronor.HLPlace;
import zenronor.HLTransition;

public class ConnectionHLPlaceHLTransCommand
extends AbstractHLConnectionCommand {
	
	private static final String ConnectionCommand_Description = "HLArc: HLPlace connection command";

	public ConnectionHLPlaceHLTransCommand() {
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

	public void setSource(HLPlace source) {
		super.setSource(source);
	}

	public void setTarget(HLTransition target) {
		super.setTarget(target);
	}

	public HLPlace getSource() {
		return (HLPlace) source;
	}

	public HLTransition getTarget() {
		return (HLTransition) target;
	}

}
