/*
 * Maps each model object of the net to the GEF edit part that controls it, so the net, its places,
 * its transitions and its arcs each get a new edit part wrapping that object. GEF calls
 * createEditPart for model children and connections, and the context part is not used.
 */
package calnolia.objectnetview.edit.utils;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import calnolia.objectnetview.edit.parts.ONArcEditPart;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;
import calnolia.objectnetview.edit.parts.ObjectNetEditPart;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

public class ObjectNetViewEditPartFactory implements EditPartFactory {

	@Override
	public EditPart createEditPart(EditPart context, Object obj) {
		if (obj instanceof ObjectNet) {
			ObjectNetEditPart p = new ObjectNetEditPart((ObjectNet) obj);
			return p;
		}
		if (obj instanceof ONPlace) {
			ONPlaceEditPart p = new ONPlaceEditPart((ONPlace) obj);
			return p;
		}
		if (obj instanceof ONTransition) {
			ONTransitionEditPart p = new ONTransitionEditPart((ONTransition) obj);
			return p;
		}
		if (obj instanceof ONArc) {
			ONArcEditPart p = new ONArcEditPart((ONArc) obj);
			return p;
		}
		// Any other object yields null, so no edit part is made for it.
		return null;

	}

}
