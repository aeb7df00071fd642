/*
 * Palette for the object net view, with two groups. The Controls group holds the selection tool,
 * which is the default, and the marquee tool. The Symbols group holds one creation entry each for
 * places, transitions and arcs. Each creation entry gets an ObjectNetModelCreationFactory keyed by
 * the model class it should produce.
 */
package calnolia.objectnetview;

import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.objectnetview.model.ObjectNetModelCreationFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

/**
 * Palette Root for ObjectNet View
 * 
 */
public class ObjectNetPaletteRoot extends PaletteRoot {
	/**
	 * Both groups are protected fields, so subclasses can add further entries to them.
	 */
	protected PaletteGroup controls = new PaletteGroup("Controls");
	protected PaletteGroup symbols = new PaletteGroup("Symbols");

	public ObjectNetPaletteRoot() {
		/*
		 * Controls
		 */
		add(controls);

		// The selection tool is added first and made the default entry, so the palette falls back
		// to selection.
		ToolEntry tool = new SelectionToolEntry();
		controls.add(tool);
		setDefaultEntry(tool);

		controls.add(new MarqueeToolEntry());

		/*
		 * Symbols
		 */
		add(symbols);

		// Creating Icons
		final ImageDescriptor iconPlace = ImageDescriptor.createFromFile(
				ObjectNetPaletteRoot.class, "/icons/place.png");
		// Each path starts with "/", so the icon is resolved from the classpath root rather than
		// relative to this class's package.
		final ImageDescriptor iconTransition = ImageDescriptor.createFromFile(
				ObjectNetPaletteRoot.class, "/icons/transition.png");
		final ImageDescriptor iconArc = ImageDescriptor.createFromFile(
				ObjectNetPaletteRoot.class, "/icons/arc.png");

		// Places and transitions share this variable; the arc uses a separate connection entry
		// because it links two nodes.
		CreationToolEntry entry;
		
		// create ONPlace
		entry = new ObjectNetCreationToolEntry("Place",
				"Creates a ONPlace", new ObjectNetModelCreationFactory(
						ONPlace.class), iconPlace, null);
		// The large icon argument is null for every entry, so only the small icon is given.
		symbols.add(entry);

		// create ONTransition
		entry = new ObjectNetCreationToolEntry("Transition",
				"Creates a ONTransition", new ObjectNetModelCreationFactory(
						ONTransition.class), iconTransition, null);
		symbols.add(entry);

		// create ONArc
		ObjectNetConnectionCreationToolEntry entry1 = new ObjectNetConnectionCreationToolEntry(
				"Arc", "Creates a ONArc", new ObjectNetModelCreationFactory(
						ONArc.class), iconArc, null);
                // The arc entry is added last and ends the Symbols group.
                symbols.add(entry1);
	}
}
