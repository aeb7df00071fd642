/*
 * Palette entry that holds a transition kind and passes it, together with its creation factory, to
 * an HLTransitionCreationTool whenever the palette needs a tool.
 */
package calnolia.gef.palette.ron;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.gef.tools.ron.HLTransitionCreationTool;

import zenronor.HLTransitionKind;

/**
 * Concrete Tool Palette entry used to create transitions of the RON editor
 */
public class HLTransitionCreationToolEntry extends CreationToolEntry
{
	
	/**
	 * Stays null when the constructor without a kind is used, and the tool then receives null.
	 */
	HLTransitionKind kind;
	
	public HLTransitionCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) 
	{
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}
	
	public HLTransitionCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, HLTransitionKind k , ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) 
	{
		super(label, shortDesc, factory, iconSmall, iconLarge);
		kind = k;
	}
	
	/**
	 * Replaces the default creation tool so that the chosen kind reaches the tool.
	 */
	public Tool createTool(){
		return new HLTransitionCreationTool(factory, kind);
	}
}
