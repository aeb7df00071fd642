/*
 * Connection command for an ONArc running from an ONPlace to an ONTransition; the typed setters limit what
 * the base class stores, and the getters cast back to those types.
 */
package calnolia.objectnetview.commands;

import zenronor.ONPlace;
import zenronor.ONTransition;

public class ConnectionONPlaceONTransCommand extends AbstractConnectionCommand {

	private static final String ConnectionCommand_Description = "ONArc: ONPlace connection command";

	public ConnectionONPlaceONTransCommand() {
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

	public void setSource(ONPlace source) {
		super.setSource(source);
	}

	public void setTarget(ONTransition target) {
		super.setTarget(target);
	}

	public ONPlace getSource() {
		return (ONPlace) source;
	}

	public ONTransition getTarget() {
		return (ONTransition) target;
	}
}
