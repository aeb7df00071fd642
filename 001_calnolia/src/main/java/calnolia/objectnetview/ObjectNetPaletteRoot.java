/*
 * Builds the palette of the object net view. A Controls group holds the selection tool, set as the
 * default, and the marquee tool. A Symbols group holds creation entries for ONPlace and
 * ONTransition and a connection entry for ONArc. Each entry gets a ModelCreationFactory made from
 * the model class.
 */
package calnolia.objectnetview;

import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;

import calnolia.model.ModelCreationFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

@SuppressWarnings("restriction")
public class ObjectNetPaletteRoot extends PaletteRoot {

	/**
	 * Constructs an ObjectNetPaletteRoot with the appropriate tools and
	 * groups.
	 */
	public ObjectNetPaletteRoot() {
		
		PaletteGroup controls = new PaletteGroup("Controls");
		add(controls);

		ToolEntry tool = new SelectionToolEntry();
		controls.add(tool);
		// The selection tool becomes the palette's default entry.
		setDefaultEntry(tool);

		controls.add(new MarqueeToolEntry());

		PaletteGroup symbols = new PaletteGroup("Symbols");
		add(symbols);

		CreationToolEntry entry;
		
		// The Class constructor of ModelCreationFactory is used, so no HL type or kind is involved
		// for these object net nodes.
		entry = new ObjectNetCreationToolEntry("ONPlace", "Creates an ONPlace", new ModelCreationFactory(ONPlace.class), null, null);
		symbols.add(entry);
		
		entry = new ObjectNetCreationToolEntry("ONTransition", "Creates an ONTransition", new ModelCreationFactory(ONTransition.class), null, null);
		symbols.add(entry);
		
		// Arcs use the connection entry type, since they join two existing nodes rather than being
		// placed at a point.
		entry = new ObjectNetConnectionCreationToolEntry("ONArc", "Creates an ONArc", new ModelCreationFactory(ONArc.class), null, null);
		symbols.add(entry);
	}

}
