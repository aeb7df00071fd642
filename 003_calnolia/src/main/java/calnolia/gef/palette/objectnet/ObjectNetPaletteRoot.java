/*
 * Builds the object-net editor's palette: a Controls group with the selection tool as default plus
 * a marquee, and a Symbols group with transition, place, arc and magic arc entries. Each creation
 * entry pairs a ModelCreationFactory for one model class with small and large icons taken from
 * RONIconUtil at sizes 16 and 24. Entries appear in the order they are added.
 */
package calnolia.gef.palette.objectnet;

import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;

import calnolia.model.ModelCreationFactory;
import calnolia.ui.utils.RONIconUtil;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

/**
 * Palette Root for the ObjectNet editor
 */
public class ObjectNetPaletteRoot extends PaletteRoot
{
	/** The PaletteGroup for the objectnet tools, E.g. Place, Transition and Arc. */
	protected PaletteGroup symbols;

	/**
	 * Creates the ObjectNet palette and all contained palette entries.
	 * The following entries are created:
	 * Controls, Place, Transition, Arc, MagicArc
	 *
	 */
	public ObjectNetPaletteRoot()
	{	
		// Control palette group
		PaletteGroup controls = new PaletteGroup("Controls");
		add(controls);
		ToolEntry tool;
		tool = new SelectionToolEntry();
		controls.add(tool);
		// The selection tool is the entry the palette falls back to when no other tool is active.
		setDefaultEntry(tool);
		controls.add(new MarqueeToolEntry());
		
		// First palette group
		symbols = new PaletteGroup("Symbols");
		add(symbols);
		CreationToolEntry entry;
		
		// Transition
		// Activity: Transitions are often called actions or activites,
		//           depending on the type of object-net
		entry = new ObjectNetCreationToolEntry(
				"Transition",
				"Creates a transition",
				new ModelCreationFactory(ONTransition.class),
				RONIconUtil.getInstance().getDescriptor(10, 16),
				RONIconUtil.getInstance().getDescriptor(10, 24));
		symbols.add(entry);
		
		// Place
		entry = new ObjectNetCreationToolEntry(
				"Place",
				"Creates a place", 
				new ModelCreationFactory(ONPlace.class),
				RONIconUtil.getInstance().getDescriptor(9, 16),
				RONIconUtil.getInstance().getDescriptor(9, 24));
		symbols.add(entry);
		
		// Arc
		ObjectNetConnectionCreationToolEntry connEntry;
		connEntry = new ObjectNetConnectionCreationToolEntry(
				"Arc",
				"Creates a arc",
				new ModelCreationFactory(ONArc.class),
				RONIconUtil.getInstance().getDescriptor(8, 16),
				RONIconUtil.getInstance().getDescriptor(8, 24)
				);
		symbols.add(connEntry);
		
		// Magic arc
		ObjectNetMagicConnectionCreationToolEntry magicEntry;
		// The magic arc builds the same ONArc objects as the plain arc; the two differ only in the
		// entry class, and so in the tool it creates.
		magicEntry = new ObjectNetMagicConnectionCreationToolEntry(
				"MagicArc",
				"Creates a arc in magic way",
				new ModelCreationFactory(ONArc.class),
				RONIconUtil.getInstance().getDescriptor(1024, 16),
				RONIconUtil.getInstance().getDescriptor(1024, 24)
				);
		symbols.add(magicEntry);
	}

}
