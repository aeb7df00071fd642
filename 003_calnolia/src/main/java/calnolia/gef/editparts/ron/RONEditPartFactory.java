/*
 * Maps each model object the viewer meets to its edit part. The RON diagram, places, transitions,
 * arcs and tokens each get their own edit part class, and a new instance is built on every call.
 */
package calnolia.gef.editparts.ron;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.swt.widgets.Shell;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.RON;
import zenronor.Token;

public class RONEditPartFactory implements EditPartFactory {

        public RONEditPartFactory(){
        }

        public RONEditPartFactory(final Shell shell){
        }

        public EditPart createEditPart(EditPart context, Object obj) {
                // The model object alone decides the result: its type picks the edit part class
                // and the object becomes that part's model.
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
                        HLArcEditPart p = new HLArcEditPart((HLArc)obj);
                        return p;
                }
                else if (obj instanceof Token){
                        SimpleTokenEditPart p = new SimpleTokenEditPart((Token)obj);
                        return p;
                }
                else {
                        // Any object that is none of these five model types gets no edit part.
                        return null;
                }
        }
}
