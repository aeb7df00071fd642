/*
 * Binds one HLArc model object to a connection in the diagram, drawn as an HLArcFigure labelled
 * with the arc's name. On activation an inner adapter is attached to the arc. When the name
 * changes, the adapter redraws the label and sends a synthetic notification to the arc's target
 * node, so that node's edit part redraws as well. Endpoint, bendpoint and connection policies are
 * installed here, and the property sheet gets a lazily built HLArcPropertySource.
 */
package calnolia.gef.editparts.ron;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.objectnet.ArcSelectionHandlesEditPolicy;
import calnolia.gef.editpolicies.ron.HLArcEditPolicy;
import calnolia.gef.editpolicies.ron.HLArcEndpointEditPolicy;
import calnolia.gef.figures.ron.HLArcFigure;
import calnolia.ui.views.properties.HLArcPropertySource;

import zenronor.HLArc;
import zenronor.ZenronorPackage;

public class HLArcEditPart extends AbstractConnectionEditPart {

    /**
     * Built on the first getPropertySource call and reused for every later lookup.
     */
    private IPropertySource propertySource = null;


    public HLArcEditPart(HLArc link) {
        setModel(link);
    }

    protected void createEditPolicies() {
        // Selection handles
        installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE,
                new HLArcEndpointEditPolicy());
        installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE,
                new ArcSelectionHandlesEditPolicy());
        installEditPolicy(EditPolicy.CONNECTION_ROLE,
                new HLArcEditPolicy());

    }

    public HLArc getCastedModel(){
        return (HLArc) getModel();
    }

    public void notifyTransition(){
        // A CREATE notification with no feature attached, sent only to make the target's adapters
        // react; receivers that switch on feature IDs fall through to their default branch.
        Notification notification = new NotificationImpl(Notification.CREATE, true, false);
        HLArc arc = getCastedModel();
        arc.getTarget().eNotify(notification);
    }

    protected IFigure createFigure(){
        return new HLArcFigure(getCastedModel().getName());
    }

    public void activate() {
        // A new adapter is created and attached on each activation; EMF calls its setTarget with
        // the arc when it is added to eAdapters.
        adapter = new LinkAdapter();
        getCastedModel().eAdapters().add(adapter);
        super.activate();
    }

    public void deactivate() {
        getCastedModel().eAdapters().remove(adapter);
        super.deactivate();
    }

    private class LinkAdapter implements Adapter {

        public void notifyChanged(Notification notification) {
            // Only the name of the arc triggers work; every other change is ignored.
            switch(notification.getFeatureID(ZenronorPackage.class)){
                case ZenronorPackage.HL_ARC__NAME :
                    refreshVisuals();
                    notifyTransition();
                    break;
                default :
                    break;
            }

        }

        public Notifier getTarget() {
            return target;
        }

        public boolean isAdapterForType(Object type){
            return type.equals(type.getClass());
        }

        public void setTarget(Notifier newTarget){
            target = newTarget;
        }
    }
    private Notifier target;
    private LinkAdapter adapter;

    protected void refreshVisuals() {

        // The connection figure is always the HLArcFigure made by createFigure, so the cast holds.
        Connection c = getConnectionFigure();
        ((HLArcFigure)c).setName(getCastedModel().getName());

        super.refreshVisuals();
    }

    protected IPropertySource getPropertySource(){
        if (propertySource == null){
            propertySource = new HLArcPropertySource((HLArc)getModel());
        }
        return propertySource;
    }

    public Object getAdapter(Class key){
        if (IPropertySource.class == key)
            return getPropertySource();
        return super.getAdapter(key);
    }
}
