/*
 * Palette entry of the RON view whose tool is a RONCreationTool, so creating a place or a
 * transition first asks for its name and type or kind.
 */
package calnolia.ronview;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

public class RONCreationToolEntry extends CreationToolEntry {

	public RONCreationToolEntry(String label, String shortDesc,
			CreationFactory factory, ImageDescriptor iconSmall,
			ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
	}

	/**
	 * Replaces the default creation tool by the RONCreationTool.
	 */
	public Tool createTool() {
		return new RONCreationTool(factory);
	}
}
