/*
 * Palette entry of the object-net view that hands its creation factory to ObjectNetCreationTool,
 * which asks for the node's properties before creating it.
 */
package calnolia.objectnetview;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

public class ObjectNetCreationToolEntry extends CreationToolEntry {

	public ObjectNetCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	/**
	 * Replaces the default tool so that the view's own tool is used.
	 */
	public Tool createTool() {
		return new ObjectNetCreationTool(factory);
	}
}
