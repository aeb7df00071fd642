/*
 * Palette entry of the object-net view that hands its creation factory to
 * ObjectNetConnectionCreationTool, which starts the weight edit of the created arc.
 */
package calnolia.gef.palette.objectnet;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.gef.tools.objectnet.ObjectNetConnectionCreationTool;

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
