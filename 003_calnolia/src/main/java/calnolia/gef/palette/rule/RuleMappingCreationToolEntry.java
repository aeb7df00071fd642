package calnolia.gef.palette.rule;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.gef.tools.rule.RuleMappingCreationTool;

/**
 * Palette entry for mappings in the rule page: it creates a {@link RuleMappingCreationTool}.
 */
public class RuleMappingCreationToolEntry extends ConnectionCreationToolEntry {

	public RuleMappingCreationToolEntry(String label, String shortDesc, CreationFactory factory,
			ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
		setToolClass(RuleMappingCreationTool.class);
	}
}
