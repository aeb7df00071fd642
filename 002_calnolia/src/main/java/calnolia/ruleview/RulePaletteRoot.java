/*
 * Extends the object-net palette with one extra tool that creates Mapping objects, added to the
 * inherited symbols container with an icon loaded from the class path.
 */
package calnolia.ruleview;

import org.eclipse.jface.resource.ImageDescriptor;

import calnolia.objectnetview.ObjectNetPaletteRoot;
import calnolia.ruleview.model.RuleModelCreationFactory;

import zenronor.Mapping;

/**
 * Extends ObjectNetPaletteRoot with a specialized palette for Rule Edit Parts.
 * 
 * @see ObjectNetPaletteRoot
 */
public class RulePaletteRoot extends ObjectNetPaletteRoot {

    /**
     * default constructor.
     */
    public RulePaletteRoot() {

        // The leading slash resolves the icon path from the class path root rather than from this
        // class's package.
        ImageDescriptor iconMapping = ImageDescriptor.createFromFile(RulePaletteRoot.class, "/icons/mapping3.png");
        RuleMappingCreationToolEntry tool = new RuleMappingCreationToolEntry("Mapping", "Creates a Mapping",
                new RuleModelCreationFactory(Mapping.class), iconMapping, null);
        symbols.add(tool);
    }

}
