package calnolia.gef.editparts.tree;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ObjectNet;
import zenronor.RON;
import zenronor.Rule;

/**
 * Create zenronor EditParts given a model element
 */
public class RONTreeEditPartFactory implements EditPartFactory {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.EditPartFactory#createEditPart(org.eclipse.gef.EditPart,
	 *      java.lang.Object)
	 */
	public EditPart createEditPart(EditPart context, Object obj) {
		// instantiate an EditPart depending on the type of object being edited
		if (obj instanceof RON) {
			return new RONTreeEditPart(obj);
		} else if (obj instanceof HLPlace) {
			return new HLPlaceTreeEditPart(obj);
		} else if (obj instanceof HLTransition) {
			return new HLTransitionTreeEditPart(obj);
		} else if (obj instanceof ObjectNet) {
			return new ObjectNetTreeEditPart(obj);
		} else if (obj instanceof Rule) {
			return new RuleTreeEditPart(obj);
		}

		// code should never reach here..
		Assert.isTrue(false,
				"TreeEditPartsFactory could not create an EditPart for the model element of type "
						+ obj.getClass());
		return null;
	}
}
