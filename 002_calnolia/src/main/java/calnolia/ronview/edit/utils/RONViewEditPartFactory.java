/*
 * Maps each model object of the RON view to the edit part that wraps it: the RON root, places,
 * transitions, arcs and tokens each get their own edit part class. The checks run in a fixed order
 * and the first matching type wins.
 */
package calnolia.ronview.edit.utils;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import calnolia.ronview.edit.parts.HLArcEditPart;
import calnolia.ronview.edit.parts.HLPlaceEditPart;
import calnolia.ronview.edit.parts.HLTransitionEditPart;
import calnolia.ronview.edit.parts.RONEditPart;
import calnolia.ronview.edit.parts.TokenEditPart;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.RON;
import zenronor.Token;

/**
 * A factory for creating the edit parts of the RON view.
 */
public class RONViewEditPartFactory implements EditPartFactory {
    
  /**
  * Method createEditPart.
  * @param context
  * @param obj
  * @return EditPart
  */
  public EditPart createEditPart(EditPart context, Object obj) {  
  	if (obj instanceof RON){
  		RONEditPart p = new RONEditPart((RON)obj);
    	return p;
  	}
  	else if (obj instanceof HLPlace){
  		HLPlaceEditPart p = new HLPlaceEditPart((HLPlace)obj);
  		
    	return p;
  	}
  	else if (obj instanceof HLTransition){
  		HLTransitionEditPart p = new HLTransitionEditPart((HLTransition)obj);
    	return p;
  	}
  	else if (obj instanceof HLArc){
  		return  new HLArcEditPart((HLArc)obj);
  	}
  	else if (obj instanceof Token){
  		return  new TokenEditPart((Token)obj);
  	}
  	// Returns null for any object that is none of the five types tested above.
  	return null;

  }
}
