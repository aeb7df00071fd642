/*
 * Builds the tool palette for the RON view as two groups. The "Controls" group holds the selection
 * tool, which is also the palette's default, and the marquee tool. The "Symbols" group holds tools
 * for places and transitions plus a connection tool for arcs. Each of these tools gets a
 * ZenroNorCreationFactory for the model class it creates.
 */
package calnolia.ronview;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.ronview.model.ZenroNorCreationFactory;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;

public class RONPaletteRoot extends PaletteRoot{
	
	protected PaletteGroup controls = new PaletteGroup("Controls");
	protected PaletteGroup symbols = new PaletteGroup("Symbols");
	
	
	/**
	 * Default constructor - no parameter defined
	 */
	public RONPaletteRoot(){
		//--- Add control members ---
		add(controls);
		// The selection tool becomes the default entry, so it is the active tool whenever the
		// palette falls back to its default.
		ToolEntry tool = new SelectionToolEntry();
		controls.add(tool);
		setDefaultEntry(tool);
		tool = new MarqueeToolEntry();
		controls.add(tool);
		
		//--- Add symbols members ---
		add(symbols);
		// The icons are loaded relative to this class; the leading slash makes each path start at
		// the root of the classpath.
		ImageDescriptor senserIcon = 
			ImageDescriptor.createFromFile(RONPaletteRoot.class, "/icons/RONPlace.png");
		ImageDescriptor actuatorIcon = 
			ImageDescriptor.createFromFile(RONPaletteRoot.class, "/icons/RONTransition2.png");
		ImageDescriptor arcIcon = 
			ImageDescriptor.createFromFile(RONPaletteRoot.class, "/icons/arc.png");
		
		// Only a small icon is given to each entry; the large icon argument is null.
		CreationToolEntry senser = new RONCreationToolEntry("Place", "Creates a HLPlace", 
				new ZenroNorCreationFactory(HLPlace.class), 
				senserIcon, null);
		symbols.add(senser);
		senser = new RONCreationToolEntry("Transition", "Creates a HLTransition", 
				new ZenroNorCreationFactory(HLTransition.class), 
				actuatorIcon, null);
		symbols.add(senser);
		// The arc uses a ConnectionCreationToolEntry, so an HLArc is drawn by choosing a source
		// and then a target, unlike the single-click creation entries.
		ConnectionCreationToolEntry arc = 
			new ConnectionCreationToolEntry("Arc", "Creates a HLArc", 
					new ZenroNorCreationFactory(HLArc.class), 
					arcIcon, null);
		symbols.add(arc);
	}
}
