/*
 * Maps object-net model objects to their edit parts for a GEF viewer. The net, transitions, places
 * and arcs each get their own edit part, and anything else yields null. When the factory is built
 * with a RulePage, that page is also added as an EMF adapter to every transition, place and arc an
 * edit part is made for, so it hears their changes.
 */
package calnolia.gef.editparts.objectnet;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.swt.widgets.Shell;

import calnolia.ui.part.RulePage;

import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * Factory for all editparts related to ObjectNet
 */

public class ObjectNetEditPartFactory implements EditPartFactory {

	/**
	 * A {@link RulePage} if we are in attributes tab
	 */
	RulePage rulePage = null;

	/**
	 * Basic constructor
	 */
	public ObjectNetEditPartFactory() {
	}

	/**
	 * Constructor with a RulePage, which is registered as adapter on the created
	 * nodes and arcs.
	 * 
	 * @param rulePage The RulePage
	 */
	public ObjectNetEditPartFactory(RulePage rulePage) {
		super();
		this.rulePage = rulePage;
	}

	/**
	 * The shell is not stored, so a factory built this way has no rule page and behaves like the
	 * no-argument one.
	 */
	public ObjectNetEditPartFactory(Shell shell) {

	}

	/**
	 * Return editpart for a given context and model element
	 * 
	 * @param context Context
	 * @param obj Model element
	 * @return EditPart for passed model element
	 */
	public EditPart createEditPart(EditPart context, Object obj) {
		// If we find a ObjectNet, we send back an ObjectNetEditPart
		EditPart p;

		// Checked first; the net itself never gets the rule page as an adapter.
		if (obj instanceof ObjectNet) {
			p = new ObjectNetEditPart((ObjectNet) obj);
			return p;
		}
		// We get a TransitionType, create a ONTransitionEditPart
		else if (obj instanceof ONTransition) {
			p = new ONTransitionEditPart((ONTransition) obj);
			// Registration happens only when a RulePage was given.
			if (rulePage != null) {
				((ONNode) obj).eAdapters().add(rulePage);
			}
			return p;
		}
		// We get a PlaceType, create a ONPlaceEditPart
		else if (obj instanceof ONPlace) {
			p = new ONPlaceEditPart((ONPlace) obj);
			if (rulePage != null)
				((ONNode) obj).eAdapters().add(rulePage);
			return p;
		}
		// We get a ArcType, create a ONArcEditPart
		else if (obj instanceof ONArc) {
			// Arcs get the same rule-page registration as nodes; each branch returns at once, so
			// an object matches a single branch.
			p = new ONArcEditPart((ONArc) obj);
			if (rulePage != null) {
				((ONArc) obj).eAdapters().add(rulePage);
			}
			return p;
		} else
			return null;
	}
}
