/*
 * Palette entry of the object-net view that hands its creation factory to
 * ObjectNetMagicConnectionCreationTool, which also creates the opposite node when the arc ends in
 * empty space.
 */
package calnolia.gef.palette.objectnet;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.gef.tools.objectnet.ObjectNetMagicConnectionCreationTool;

public class ObjectNetMagicConnectionCreationToolEntry extends ConnectionCreationToolEntry {

	public ObjectNetMagicConnectionCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	/**
	 * Replaces the default tool so that the view's own tool is used.
	 */
	public Tool createTool() {
		return new ObjectNetMagicConnectionCreationTool(factory);
	}
}
