/*
 * Pastes model elements parsed from a clipboard string into a RON. The returned collection is kept
 * so that undo can remove those elements from the net's node and arc lists.
 */
package calnolia.gef.commands.ron;

import java.util.Collection;

import org.eclipse.gef.commands.Command;

import calnolia.clipboard.ClipboardUtil;

import zenronor.RON;

public class PasteHLModelCommand extends Command 
{
	private RON target;
	private String clipString;
	private Collection pasted;
	
	public PasteHLModelCommand(String model, RON target) {
		this.target = target;
		this.clipString = model;
		this.pasted = null;
	}

	@Override
	public void execute() 
	{
		// Each call parses the string again, so redo creates fresh elements rather than restoring
		// those removed by undo.
		pasted = ClipboardUtil.pasteElementsFromString(clipString, target, null, null);
	}
	
	@Override
	public void undo()
	{
		// The collection may hold both nodes and arcs; each removeAll takes out only the members
		// its list contains.
		target.getNodes().removeAll(pasted);
		target.getArcs().removeAll(pasted);
	}
	
	@Override
	public void redo()
	{
		pasted = ClipboardUtil.pasteElementsFromString(clipString, target, null, null);
	}

	@Override
	public boolean canExecute() 
	{
		return true;
	}

}
