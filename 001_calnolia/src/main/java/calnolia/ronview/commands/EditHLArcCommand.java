/*
 * Carries an HL arc under the label "Edit HLArc", exposed through its getter and setter.
 */
package calnolia.ronview.commands;

import org.eclipse.gef.commands.Command;

import zenronor.HLArc;

public class EditHLArcCommand
extends Command {

	private HLArc onArc;

	public EditHLArcCommand() {
		super();
		setLabel("Edit HLArc");
	}

	public void execute() {
	}

	public void undo() {
	}

	public void redo(){
	}

	public HLArc getHLArc() {
		return onArc;
	}

	public void setHLArc(HLArc newArc) {
		this.onArc = newArc;
	}
}
