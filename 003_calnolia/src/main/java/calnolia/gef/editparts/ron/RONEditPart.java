/*
 * Edit part for the whole net diagram. A freeform layer holds one child edit part per node, while
 * arcs reach the connection layer through the nodes' connection lists. The part is both the EMF
 * adapter on the RON model and an EditPartListener on itself. A rename updates the name label, SET
 * events redraw the border, list changes rebuild the children, and a change in selection switches
 * the border width. createFigure also configures the shared connection layer's routing, so it
 * relies on the root edit part already owning that layer.
 */
package calnolia.gef.editparts.ron;

import java.util.List;
import java.util.Vector;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.FanRouter;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ShortestPathConnectionRouter;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.ron.RONEditPolicy;
import calnolia.gef.editpolicies.ron.RONXYLayoutEditPolicy;
import calnolia.ui.views.properties.RONPropertySource;

import zenronor.RON;
import zenronor.ZenronorPackage;

@SuppressWarnings("unchecked")
public class RONEditPart extends AbstractGraphicalEditPart implements Adapter,EditPartListener,LayerConstants{

    private IPropertySource propertySource = null;

    public RONEditPart(RON ron) {
        setModel(ron);
    }

    protected IFigure createFigure() {
        FreeformLayer layer = new FreeformLayer();
        layer.setLayoutManager(new FreeformLayout());
        layer.setOpaque(true);

        // getLayer looks the layer up through the root edit part, so the figure can only be built
        // once this part is attached to a viewer.
        ConnectionLayer cLayer = (ConnectionLayer) getLayer(CONNECTION_LAYER);
        cLayer.setAntialias(SWT.ON);

        // The fan router spreads connections that share the same endpoints 20 pixels apart, then
        // hands them to the shortest-path router, which steers around the layer's children with 20
        // pixels of spacing.
        FanRouter frouter = new FanRouter();
        ShortestPathConnectionRouter router = new ShortestPathConnectionRouter(layer);
        frouter.setSeparation(20);
        router.setSpacing(20);
        frouter.setNextRouter(router);
        cLayer.setConnectionRouter(frouter);

        return layer;
    }

    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.CONTAINER_ROLE, new RONEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new RONXYLayoutEditPolicy());
        // These roles are given null, so no node or graphical-node policy acts on the diagram
        // itself.
        installEditPolicy(EditPolicy.NODE_ROLE, null);
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, null);
        installEditPolicy("Selection Feedback", null);
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
    }

    public RON getCastedModel() {
        return (RON)getModel();
    }

    protected List getModelChildren() {
        // A fresh list is returned on each call and holds only nodes; tokens and arcs are handled
        // through the node edit parts.
        List children = new Vector();
        children.addAll(getCastedModel().getNodes());
        return children;
    }

    public void activate() {
        if (isActive()){
            return;
        }
        // Listening to itself is what routes this part's selection changes to
        // selectedStateChanged.
        addEditPartListener(this);
        //Listen on the eobject
        ((Notifier)getCastedModel()).eAdapters().add(this);

        updateFigure();

        nameLabel = new Label();
        nameLabel.setFont(JFaceResources.getFont("Sans14Bold"));
        nameLabel.setForegroundColor(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
        // The label is created here rather than in createFigure, and notifyChanged updates it on
        // renames, so it exists only after activation.
        nameLabel.setText(getCastedModel().getName());

        // A width and height of -1 let the freeform layout size the label to its text; only the
        // 10,10 position is fixed.
        getFigure().add(nameLabel,new Rectangle(10,10,-1,-1));

        super.activate();
    }

    protected void updateFigure(){
        FreeformLayer layer = (FreeformLayer)getFigure();
        //Set the background of the figure to white
        getFigure().setBackgroundColor(ColorConstants.white);
        //If the figure is selected update the border and the forecolor
        if(getSelected() == SELECTED_NONE) {
            layer.setBorder(new org.eclipse.draw2d.LineBorder(1));
            layer.setForegroundColor(ColorConstants.black);
        }else{
            layer.setBorder(new org.eclipse.draw2d.LineBorder(2));
            if (selectedColor == null) {
                selectedColor = new Color(null,150,0,0);
            }
            layer.setForegroundColor(selectedColor);
        }
    }

    protected void refreshVisuals(){
        updateFigure();
        getFigure().repaint();
        super.refreshVisuals();
    }

    public void deactivate(){
        if (!isActive()){
            return;
        }
        removeEditPartListener(this);
        //Stop listening on the eobject
        ((Notifier)getCastedModel()).eAdapters().remove(this);

        super.deactivate();
        if (selectedColor != null) {
            getFigure().setForegroundColor(ColorConstants.black);
            selectedColor.dispose();
            selectedColor = null;
        }
    }


    public Notifier getTarget() {
        return target;
    }

    public boolean isAdapterForType(Object type) {
        return type.equals(getModel().getClass());
    }

    public void setTarget(Notifier newTarget) {
        target = newTarget;
    }

    public Object getAdapter(Class key){
        if (IPropertySource.class == key){
            return getPropertySource();
        }
        return super.getAdapter(key);
    }

    protected IPropertySource getPropertySource(){
        if (propertySource == null){
            propertySource = new RONPropertySource(getCastedModel());
        }
        return propertySource;
    }

    public void notifyChanged(Notification notification) {
        // The name updates the label text, and the event-type switch below still runs for the
        // same notification.
        switch(notification.getFeatureID(ZenronorPackage.class)){
            case ZenronorPackage.RON__NAME :
                nameLabel.setText(getCastedModel().getName());
                break;
        }

        // SET events redraw the border and background, while single or bulk list additions and
        // removals rebuild the child edit parts; other event types are ignored.
        switch(notification.getEventType()){
            case Notification.SET : {
                refreshVisuals();
                break;
            }
            case Notification.ADD :
            case Notification.REMOVE :
            case Notification.ADD_MANY :
            case Notification.REMOVE_MANY : {
                refreshChildren();
                break;
            }
        }

    }

    public Shell getShell() {
        return shell;
    }

    public void setShell(Shell shell) {
        this.shell = shell;
    }

    private Notifier target;

    private Shell shell;

    private Label nameLabel;

    private Color selectedColor;

    @Override
    public void selectedStateChanged(EditPart editpart) {
        // Fired when this part's own selection changes, swapping the border between thin and
        // thick.
        refreshVisuals();
    }

    @Override
    public void partActivated(EditPart editpart) {}

    @Override
    public void partDeactivated(EditPart editpart) {}

    @Override
    public void removingChild(EditPart child, int index) {}

    @Override
    public void childAdded(EditPart child, int index) {}
}
