/*
 * Palette entry that creates its tool as a TokenCreationTool, so a click on an HL place asks that
 * place for a token creation command.
 */
package calnolia.gef.palette.ron;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.gef.tools.ron.TokenCreationTool;

public class TokenCreationToolEntry extends CreationToolEntry
{

	public TokenCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) 
	{
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	/**
	 * Replaces the default creation tool by the TokenCreationTool.
	 */
	public Tool createTool(){
		return new TokenCreationTool(factory);
	}
}
