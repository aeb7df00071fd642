/*
 * Palette entry of the object-net view that hands its creation factory to
 * ObjectNetConnectionCreationTool, which asks for the arc weight before creating it.
 */
package calnolia.objectnetview;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

public class ObjectNetConnectionCreationToolEntry extends ConnectionCreationToolEntry {

	public ObjectNetConnectionCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	/**
	 * Replaces the default tool so that the view's own tool is used.
	 */
	public Tool createTool() {
		return new ObjectNetConnectionCreationTool(factory);
	}
}
