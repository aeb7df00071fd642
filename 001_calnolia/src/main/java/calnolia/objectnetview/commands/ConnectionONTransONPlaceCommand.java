/*
 * Connection command for an ONArc running from an ONTransition to an ONPlace; the typed setters limit what
 * the base class stores, and the getters cast back to those types.
 */
package calnolia.objectnetview.commands;

import zenronor.ONTransition;
import zenronor.ONPlace;

public class ConnectionONTransONPlaceCommand extends AbstractConnectionCommand {

	private static final String ConnectionCommand_Description = "ONArc: ONTransition connection command";

	public ConnectionONTransONPlaceCommand() {
		super();
	}

	public boolean canExecute() {
		// A missing end, a missing arc, or an arc from a node to itself is refused.
		if (source == null || target == null || onArc == null || source == target) {
			return false;
		} else
			return true;
	}

	public String getLabel() {
		return ConnectionCommand_Description;
	}

	public void setSource(ONTransition source) {
		super.setSource(source);
	}

	public void setTarget(ONPlace target) {
		super.setTarget(target);
	}

	public ONTransition getSource() {
		return (ONTransition) source;
	}

	public ONPlace getTarget() {
		return (ONPlace) target;
	}
}
