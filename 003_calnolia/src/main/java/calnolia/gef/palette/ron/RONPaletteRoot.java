/*
 * Builds the RON editor's palette: a Controls group with the selection tool as default and a
 * marquee, then a Symbols group with four transition entries, two place entries, a token entry and
 * an arc entry, shown in the order added. The transition entries share one model class, as do the
 * place entries, and each differs only by the kind or type value its entry hands to its creation
 * tool. Icons come from RONIconUtil in sizes 16 and 24.
 */
package calnolia.gef.palette.ron;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;

import calnolia.model.ModelCreationFactory;
import calnolia.ui.utils.RONIconUtil;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.Token;

/**
 * Palette Root for RON editor
 */
public class RONPaletteRoot extends PaletteRoot
{
	/**
	 * Creates the RON palette and all contained palette entries.
	 * The following entries are created:
	 * Controls, Transitions, Places, Token, Arc
	 *
	 */
	public RONPaletteRoot()
	{	
		// Control palette group
		PaletteGroup controls = new PaletteGroup("Controls");
		add(controls);
		ToolEntry tool;
		tool = new SelectionToolEntry();
		controls.add(tool);
		// Selection is the default tool the palette returns to.
		setDefaultEntry(tool);
		controls.add(new MarqueeToolEntry());
		
		// First palette group
		PaletteGroup symbols = new PaletteGroup("Symbols");
		add(symbols);
		CreationToolEntry entry;

		// All four transition entries create HLTransition objects; only the HLTransitionKind
		// literal passed to the tool tells them apart.
		entry = new HLTransitionCreationToolEntry(
				"STANDARD", "Creates a STANDARD transition",
				new ModelCreationFactory(HLTransition.class), HLTransitionKind.STANDARD_LITERAL,
				RONIconUtil.getInstance().getDescriptor(4, 0,16),
				RONIconUtil.getInstance().getDescriptor(4, 0,24));
		symbols.add(entry);
		
		entry = new HLTransitionCreationToolEntry(
				"FIRE", "Creates a FIRE transition",
				new ModelCreationFactory(HLTransition.class), HLTransitionKind.FIRE_LITERAL,
				RONIconUtil.getInstance().getDescriptor(4, 2,16),
				RONIconUtil.getInstance().getDescriptor(4, 2,24));
		symbols.add(entry);
		
		entry = new HLTransitionCreationToolEntry(
				"APPLYRULE", "Creates a APPLYRULE transition",
				new ModelCreationFactory(HLTransition.class), HLTransitionKind.APPLYRULE_LITERAL,
				RONIconUtil.getInstance().getDescriptor(4, 1,16),
				RONIconUtil.getInstance().getDescriptor(4, 1,24));
		symbols.add(entry);		

		entry = new HLTransitionCreationToolEntry(
				"SPLIT", "Creates a SPLIT transition",
				new ModelCreationFactory(HLTransition.class), HLTransitionKind.SPLIT_LITERAL,
				RONIconUtil.getInstance().getDescriptor(4, 3,16),
				RONIconUtil.getInstance().getDescriptor(4, 3,24));
		symbols.add(entry);

		// Both place entries create HLPlace objects. NET_LITERAL here and RULE_LITERAL below make
		// HLPlaceFigure.setType show O or R and pick its gradient colors.
		entry = new HLPlaceCreationToolEntry(
				"ObjectNetPlace", "Creates a place for a objectNets",
				new ModelCreationFactory(HLPlace.class), HLPlaceType.NET_LITERAL,
				RONIconUtil.getInstance().getDescriptor(3, 0, 16),
				RONIconUtil.getInstance().getDescriptor(3, 0, 24));
		symbols.add(entry);
		
		
		entry = new HLPlaceCreationToolEntry(
				"RulePlace", "Creates a place for a rule",
				new ModelCreationFactory(HLPlace.class), HLPlaceType.RULE_LITERAL,
				RONIconUtil.getInstance().getDescriptor(3, 1,16),
				RONIconUtil.getInstance().getDescriptor(3, 1,24));
		symbols.add(entry);	

		// The token entry uses its own entry class with a factory for Token objects and carries no
		// extra value.
		entry = new TokenCreationToolEntry(
				"Token", "Creates a token",
				new ModelCreationFactory(Token.class),
				RONIconUtil.getInstance().getDescriptor(1028, 16),
				RONIconUtil.getInstance().getDescriptor(1028, 24));
		symbols.add(entry);
					
		// The arc uses the stock ConnectionCreationToolEntry, so no custom tool is involved and it
		// carries no kind or type.
		symbols.add(new ConnectionCreationToolEntry(
				"Arc", "Creates a arc",
				new ModelCreationFactory(HLArc.class),
				RONIconUtil.getInstance().getDescriptor(2,16),
				RONIconUtil.getInstance().getDescriptor(2,24)
				));
	}

}
