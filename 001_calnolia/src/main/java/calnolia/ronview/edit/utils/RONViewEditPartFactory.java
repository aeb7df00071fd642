/*
 * Maps RON model objects to edit parts: the diagram, transitions, places and arcs each get their
 * own part, any other object under the diagram part becomes a LabelEditPart, and tokens elsewhere
 * get an HLTokenEditPart.
 */
package calnolia.ronview.edit.utils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

import calnolia.edit.parts.LabelEditPart;
import calnolia.ronview.edit.parts.HLArcEditPart;
import calnolia.ronview.edit.parts.HLPlaceEditPart;
import calnolia.ronview.edit.parts.HLTokenEditPart;
import calnolia.ronview.edit.parts.HLTransitionEditPart;
import calnolia.ronview.edit.parts.RONEditPart;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.RON;
import zenronor.Token;

public class RONViewEditPartFactory implements EditPartFactory {

    
    public EditPart createEditPart(EditPart context, Object obj) {
    	
        if(obj instanceof RON) {
            RONEditPart p = new RONEditPart((RON)obj);
            			
            return p;
        }
        if(obj instanceof HLTransition) {
            HLTransitionEditPart p = new HLTransitionEditPart((HLTransition)obj);
            
            return p;
        }
        if(obj instanceof HLPlace) {
            HLPlaceEditPart p = new HLPlaceEditPart((HLPlace)obj);
            
            return p;
        }
        if(obj instanceof HLArc) {
        	return new HLArcEditPart((HLArc)obj);
        }

        // any other child of the RON diagram is a node label
        if (context instanceof RONEditPart){
        	return new LabelEditPart(obj);
        }
        
        if(obj instanceof Token) {
        	return new HLTokenEditPart((Token)obj);
        }
        
        // Assert.isTrue(false, ...) throws, so an unmapped model type fails loudly and the return
        // below is not reached.
        Assert.isTrue(false,
            "RONViewEditPartFactory could not create an EditPart for the model element of type "
                    + obj.getClass());
        return null;
    }
    
}
