package calnolia.edit.utils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import calnolia.edit.parts.HLPlaceTreeEditPart;
import calnolia.edit.parts.HLTransitionTreeEditPart;
import calnolia.edit.parts.ObjectNetTreeEditPart;
import calnolia.edit.parts.RONTreeEditPart;
import calnolia.edit.parts.RuleTreeEditPart;

import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ObjectNet;
import zenronor.RON;
import zenronor.Rule;

/**
 * Specifically creates EditParts for the Trees containing model elements.
 *
 */
public class RONTreeEditPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object obj) {
		// RON Tree ROOT node
		if (obj instanceof RON) {
			return new RONTreeEditPart(obj);
		}
		
		// HLPlace Tree editparts
		if (obj instanceof HLPlace) {
			return new HLPlaceTreeEditPart(obj);
		}

		// HLTransition Tree editparts
		if (obj instanceof HLTransition)
			return new HLTransitionTreeEditPart(obj);

		// ObjectNet Tree editparts
		if (obj instanceof ObjectNet) {
			return new ObjectNetTreeEditPart(obj);
		}

		// Rule Tree editparts
		if (obj instanceof Rule) {
			return new RuleTreeEditPart(obj);
		}
		
		// Object of unknown type
		Assert.isTrue(false, "TreeEditPartsFactory could not create an EditPart for the model element of type " + obj.getClass()); //$NON-NLS-1$
		return null;
	}
}
