/*
 * Pastes tokens parsed from a clipboard string into an HLPlace. The returned collection is kept so
 * that undo can take those tokens out of that place's token list.
 */
package calnolia.gef.commands.ron;

import java.util.Collection;

import org.eclipse.gef.commands.Command;

import calnolia.clipboard.ClipboardUtil;

import zenronor.HLPlace;

public class PasteTokenCommand extends Command 
{
	private HLPlace target;
	private String clipString;
	private Collection pasted;
	
	public PasteTokenCommand(String model, HLPlace target) {
		this.target = target;
		this.clipString = model;
		this.pasted = null;
	}

	@Override
	public void execute() 
	{
		pasted = ClipboardUtil.pasteElementsFromString(clipString, target, null, null);
	}
	
	@Override
	public void undo()
	{
		target.getTokens().removeAll(pasted);
	}
	
	@Override
	public void redo()
	{
		// Redo parses the clipboard string again instead of re-adding the undone tokens, so pasted
		// then refers to new objects.
		pasted = ClipboardUtil.pasteElementsFromString(clipString, target, null, null);
	}

	@Override
	public boolean canExecute() 
	{
		return true;
	}

}
