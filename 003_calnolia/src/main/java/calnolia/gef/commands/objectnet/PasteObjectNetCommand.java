/*
 * Pastes elements described by a clipboard string into a net and keeps what the paste returned, so
 * that undo can take those elements out again.
 */
package calnolia.gef.commands.objectnet;

import java.util.Collection;

import org.eclipse.gef.commands.Command;

import calnolia.clipboard.ClipboardUtil;

import zenronor.ObjectNet;

public class PasteObjectNetCommand extends Command {

	private ObjectNet target;
	private String clipString;
	private Collection pasted;
	
	public PasteObjectNetCommand(String objectNet, ObjectNet target) {
		this.target = target;
		this.clipString = objectNet;
		this.pasted = null;
	}
	
	@Override
	public void execute() {
		pasted = ClipboardUtil.pasteElementsFromString(clipString, target, null, null);
	}

	@Override
	public void undo() {
		// Each returned element is removed from both the node list and the arc list, so nodes and
		// arcs alike leave the net.
		target.getNodes().removeAll(pasted);
		target.getArcs().removeAll(pasted);		
	}

	@Override
	public void redo() {
		pasted = ClipboardUtil.pasteElementsFromString(clipString, target, null, null);
	}
	
	@Override
	public boolean canExecute() {
		return true;
	}
}
