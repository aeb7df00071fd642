/*
 * Palette entry that holds a place type and passes it, together with its creation factory, to an
 * HLPlaceCreationTool whenever the palette needs a tool.
 */
package calnolia.gef.palette.ron;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.gef.tools.ron.HLPlaceCreationTool;

import zenronor.HLPlaceType;

/**
 * Concrete Tool Palette entry used to create objects of the RON editor
 */
public class HLPlaceCreationToolEntry extends CreationToolEntry
{
	
	/**
	 * Stays null when the constructor without a type is used, and the tool then receives null.
	 */
	HLPlaceType type;
	
	public HLPlaceCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) 
	{
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}
	
	public HLPlaceCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, HLPlaceType t, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) 
	{
		super(label, shortDesc, factory, iconSmall, iconLarge);
		type = t;
	}
	
	/**
	 * Replaces the default creation tool so that the chosen type reaches the tool.
	 */
	public Tool createTool(){
		return new HLPlaceCreationTool(factory, type);
	}
}
