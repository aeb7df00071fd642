/*
 * Picks the edit part for each rule-view model object. It adds LHS, RHS and NAC containers and
 * Mapping connections to places, transitions and arcs. Places and transitions get rule-view edit
 * parts, while arcs reuse the object-net view's ONArcEditPart.
 */
package calnolia.ruleview.edit.utils;

import org.eclipse.gef.EditPart;

import calnolia.objectnetview.edit.parts.ONArcEditPart;
import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;
import calnolia.ruleview.edit.parts.LHSEditPart;
import calnolia.ruleview.edit.parts.MappingEditPart;
import calnolia.ruleview.edit.parts.NACEditPart;
import calnolia.ruleview.edit.parts.ONPlaceEditPart;
import calnolia.ruleview.edit.parts.ONTransitionEditPart;
import calnolia.ruleview.edit.parts.RHSEditPart;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.RHS;

public class RuleViewEditPartFactory extends ObjectNetViewEditPartFactory {

	/*
	 * (non-Javadoc)
	 * It also adds Mapping, LHS, RHS and NAC
	 */
	@Override
	public EditPart createEditPart(EditPart context, Object obj) {		
				
		if (obj instanceof LHS) {
			LHSEditPart p = new LHSEditPart((LHS) obj);
			return p;
		}
		
		if (obj instanceof RHS) {
			RHSEditPart p = new RHSEditPart((RHS)obj);
			return p;
		}
		
		if (obj instanceof NAC) {
			NACEditPart p = new NACEditPart((NAC)obj);
			return p;
		}
		
		if (obj instanceof Mapping) {
			MappingEditPart p = new MappingEditPart((Mapping)obj);
			return p;
		}
			
		if (obj instanceof ONPlace) {
			ONPlaceEditPart p = new ONPlaceEditPart((ONPlace) obj);
			return p;
		}
		
		if (obj instanceof ONTransition) {
			ONTransitionEditPart p = new ONTransitionEditPart((ONTransition)obj);
			return p;
		}
		
		if (obj instanceof ONArc) {
			ONArcEditPart p = new ONArcEditPart((ONArc)obj);
			return p;
		}
		
		// The inherited factory is never called, so any type not checked above gets no edit part.
		return null;
	}
}
