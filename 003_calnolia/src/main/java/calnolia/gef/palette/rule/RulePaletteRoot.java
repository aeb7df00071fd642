/*
 * Extends the object-net palette with one more creation entry, which builds Mapping model objects.
 * The entry is added to the inherited symbols container after the parent constructor has filled
 * the palette.
 */
package calnolia.gef.palette.rule;

import calnolia.gef.palette.objectnet.ObjectNetPaletteRoot;
import calnolia.model.ModelCreationFactory;
import calnolia.ui.utils.RONIconUtil;

import zenronor.Mapping;

public class RulePaletteRoot extends ObjectNetPaletteRoot {
	public RulePaletteRoot(){
		super();

		RuleMappingCreationToolEntry entry = new RuleMappingCreationToolEntry(
				"Map",
				"Create a new mapping",
				new ModelCreationFactory(Mapping.class),
				RONIconUtil.getInstance().getDescriptor(13, 16),
				RONIconUtil.getInstance().getDescriptor(13, 24));
		this.symbols.add(entry);
	}
}
