/*
 * Maps model objects to edit parts for the object net view. Nets, transitions, places and arcs get
 * their edit part by model type; any other object becomes a label whose kind depends on the parent
 * edit part. A null model yields null, and an object fitting none of these cases fails an
 * assertion.
 */
package calnolia.objectnetview.edit.utils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import calnolia.edit.parts.LabelEditPart;
import calnolia.objectnetview.edit.parts.ONArcEditPart;
import calnolia.objectnetview.edit.parts.ONArcLabelEditPart;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;
import calnolia.objectnetview.edit.parts.ObjectNetEditPart;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class ObjectNetViewEditPartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(final EditPart context, final Object obj) {
		
		if (obj == null)
			return null;
		
		// objectNet
		if (obj instanceof ObjectNet) {
			final ObjectNetEditPart p = 
				new ObjectNetEditPart((ObjectNet) obj);
			return p;
		}
		
		// object net nodes
		if (obj instanceof ONTransition) {
			final ONTransitionEditPart p = 
				new ONTransitionEditPart((ONTransition) obj);
			return p;
		}
		
		if (obj instanceof ONPlace) {
			final ONPlaceEditPart p = new ONPlaceEditPart((ONPlace) obj);
			return p;
		}
		
		// object net arcs
		if (obj instanceof ONArc) {
			return new ONArcEditPart((ONArc) obj);
		}
		
		// label
		if (context instanceof ObjectNetEditPart) {
			return new LabelEditPart(obj);
		}
		
		// label for object net arc editpart
		if (context instanceof ONArcEditPart) {
			return new ONArcLabelEditPart(obj);
		}
		
		// Assert.isTrue(false) throws, so an unknown object under any other parent fails at once
		// and the following return is not reached.
		Assert
		.isTrue(
				false,
				"ObjectNetViewEditPartFactory could not create an EditPart for the model element of type "  //$NON-NLS-1$
						+ obj.getClass());
		return null;
	}
}
