/*
 * Edit part for a place node. It draws an HLPlaceFigure showing the place's type and hosts one
 * child edit part per token, laid out by a flow layout policy inside the figure's content pane.
 * Model changes arriving in notifyChanged refresh connections, children or visuals. They then tell
 * the transitions on neighbouring arcs to refresh, so those transitions' colouring is recomputed.
 * Double-click does nothing, and direct edit opens a NodeEditManager positioned by
 * HLPlaceCellEditorLocator.
 */
package calnolia.gef.editparts.ron;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.ron.HLPlaceEditPolicy;
import calnolia.gef.editpolicies.ron.HLPlaceFlowLayoutEditPolicy;
import calnolia.gef.figures.ron.HLPlaceFigure;
import calnolia.gef.tools.ron.HLPlaceCellEditorLocator;
import calnolia.gef.tools.ron.NodeEditManager;
import calnolia.ui.views.properties.HLPlacePropertySource;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.ZenronorPackage;

/**
 *
 * Represents a place in our model facility
 *
 */
@SuppressWarnings("unchecked")
public class HLPlaceEditPart extends HLNodeEditPart implements NodeEditPart, Adapter {

    public HLPlaceEditPart(HLPlace place) {
        super(place);
    }

    protected void refreshVisuals(){
        ((HLPlaceFigure)this.getFigure()).setType(getCastedModel().getType());

        // Every child is a token edit part, because getModelChildren returns the token list and
        // the factory maps Token to SimpleTokenEditPart.
        for(Object o : getChildren()){
            ((SimpleTokenEditPart)o).refreshVisuals();
        }
        super.refreshVisuals();
    }

    protected void performOpen(){
    }

    public HLPlace getCastedModel() {
        return (HLPlace)getModel();
    }

    public void notifyChanged(Notification notification) {
        switch(notification.getFeatureID(ZenronorPackage.class)){
            case ZenronorPackage.HL_NODE__INCOMING :
                refreshSourceConnections();
                notifyTransitions();
                break;
            case ZenronorPackage.HL_NODE__OUTGOING :
                refreshTargetConnections();
                refreshVisuals();
                notifyTransitions();
                break;

            // This case rebuilds the child edit parts from getModelChildren before redrawing.
            case ZenronorPackage.HL_PLACE__TOKENS :
                refreshChildren();
                refreshVisuals();
                notifyTransitions();
                break;
            default:
                refreshVisuals();
                break;
        }

        // Runs after the switch, so a SET on incoming, outgoing or tokens notifies the neighbouring
        // transitions twice.
        if(notification.getEventType() == Notification.SET){
            notifyTransitions();
        }
    }

    public void notifyTransitions(){
        Notification notification =
            new NotificationImpl(Notification.CREATE, true, false);
        HLPlace place = getCastedModel();
        // Incoming arcs notify their source node and outgoing arcs their target node, which is the
        // node at the other end in each case; arcs whose other end is still null are skipped.
        for(Object incomingArcObject : place.getIncoming()){
            HLArc incomingArc = (HLArc)incomingArcObject;
            if(incomingArc.getSource() == null){
                continue;
            }
            incomingArc.getSource().eNotify(notification);
        }
        for(Object outgoingArcObject : place.getOutgoing()){
            HLArc outgoingArc = (HLArc)outgoingArcObject;
            if(outgoingArc.getTarget() == null){
                continue;
            }
            outgoingArc.getTarget().eNotify(notification);
        }
    }

    protected IFigure createFigure(){
        HLPlaceFigure f = new HLPlaceFigure();
        f.setType(getCastedModel().getType());
        return f;
    }

    public IFigure getContentPane() {
        // Token figures are added to this inner pane rather than to the place figure itself.
        HLPlaceFigure placeFigure = (HLPlaceFigure) getFigure();
        return placeFigure.getContentPane();
    }

    protected List getModelChildren() {
        return getCastedModel().getTokens();
    }

    @Override
    protected void createEditPolicies() {
        super.createEditPolicies();
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,  new HLPlaceEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new HLPlaceFlowLayoutEditPolicy());
    }

    @Override
    protected void performDirectEdit() {
        new NodeEditManager(this,new HLPlaceCellEditorLocator((HLPlaceFigure)getFigure())).show();
    }

    protected IPropertySource getPropertySource() {
        if (propertySource == null) {
            propertySource = new HLPlacePropertySource((HLPlace)getModel());
        }
        return propertySource;
    }
}
