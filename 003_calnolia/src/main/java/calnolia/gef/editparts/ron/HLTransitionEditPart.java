/*
 * Edit part for a transition node. It draws a TransitionFigure whose icon and fill colour are
 * recomputed on every refresh from the transition's kind, validity and ability to fire.
 * Double-click runs the command that matches the kind through the command stack, so these steps
 * can be undone. The adapter redraws on any model change, including the feature-less notifications
 * that places and arcs send to their transitions. That is how changes elsewhere in the net reach
 * this colouring.
 */
package calnolia.gef.editparts.ron;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.commands.ron.HLTransitionApplyRuleCommand;
import calnolia.gef.commands.ron.HLTransitionFireCommand;
import calnolia.gef.commands.ron.HLTransitionSplitCommand;
import calnolia.gef.commands.ron.HLTransitionStandardCommand;
import calnolia.gef.editpolicies.ron.HLTransitionEditPolicy;
import calnolia.gef.figures.objectnet.TransitionFigure;
import calnolia.gef.tools.objectnet.ONTransitionCellEditorLocator;
import calnolia.gef.tools.ron.NodeEditManager;
import calnolia.model.HLTransitionUtil;
import calnolia.ui.utils.RONIconUtil;
import calnolia.ui.views.properties.HLTransitionPropertySource;

import zenronor.HLTransition;
import zenronor.ZenronorPackage;

public class HLTransitionEditPart extends HLNodeEditPart implements NodeEditPart, Adapter {

    private Color fillColor;

    public HLTransitionEditPart(HLTransition server) {
        super(server);
    }

    protected void performOpen(){
        // Kinds 0 to 3 each map to one command; any other kind value makes double-click do
        // nothing.
        switch(getCastedModel().getKind().getValue()){
            case 0 :
                executeCommand(new HLTransitionStandardCommand(getCastedModel()));
                break;
            case 1 :
                HLTransitionApplyRuleCommand command = new HLTransitionApplyRuleCommand(getCastedModel());
                // When the rule cannot be applied, the user sees the command's last error message;
                // the GEF command stack then declines to run a command whose canExecute is false.
                if(!command.canExecute()){
                    IStatus status = new Status(IStatus.ERROR, "CalnoLia", IStatus.OK, command.getLastErrorMessage(), null);
                    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                    ErrorDialog.openError(shell,"APPLYRULE","Could not apply the rule",status);
                }
                executeCommand(command);
                break;
            case 2 :
                executeCommand(new HLTransitionFireCommand(getCastedModel()));
                break;
            case 3 :
                executeCommand(new HLTransitionSplitCommand(getCastedModel()));
                break;
            default :
                break;
        }
    }

    protected void createEditPolicies() {
        super.createEditPolicies();
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,new HLTransitionEditPolicy());
    }

    /**
     * The icon depends only on the kind value and a fixed size of 16.
     */
    protected void refreshVisuals() {
        ((TransitionFigure)this.getFigure()).setIcon(
                RONIconUtil.getInstance().getIcon(
                        1027,
                        getCastedModel().getKind().getValue(),
                        16));

        Color c = null;
        // Validity is checked before firability, so an invalid transition always shows the same
        // colour as the default case, whatever its kind.
        if(!HLTransitionUtil.isValid(getCastedModel())){
            c = new Color(null,250,100,100);
        }else if(HLTransitionUtil.canFire(getCastedModel())){
            switch(getCastedModel().getKind().getValue()){
                case 0 :
                    c = new Color(null,179,126,238);
                    break;
                case 1 :
                    c = new Color(null,65,255,82);
                    break;
                case 2 :
                    c = new Color(null,255,226,90);
                    break;
                case 3 :
                    c = new Color(null,180,220,255);
                    break;
                default :
                    c = new Color(null,250,100,100);
            }
        }else{
            c = new Color(null,220,220,220);
        }
        // the figure keeps a colour it already holds when the new one is equal to it
        if(c.equals(fillColor)){
            c.dispose();
            c = fillColor;
        }
        ((TransitionFigure)this.getFigure()).setColor(c);
        if(fillColor != null && fillColor != c){
            fillColor.dispose();
        }
        fillColor = c;

        super.refreshVisuals();
    }

    public void notifyChanged(Notification notification) {
        // Incoming and outgoing changes rebuild the source or target connection list before redrawing;
        // every other change only redraws.
        switch(notification.getFeatureID(ZenronorPackage.class)){
            case ZenronorPackage.HL_NODE__INCOMING :
                refreshSourceConnections();
                refreshVisuals();
                break;
            case ZenronorPackage.HL_NODE__OUTGOING :
                refreshTargetConnections();
                refreshVisuals();
                break;
            default:
                refreshVisuals();
                break;
        }
    }
    public HLTransition getCastedModel() {
        return (HLTransition)getModel();
    }

    protected IFigure createFigure(){
        // The figure starts without an icon or colour; refreshVisuals supplies both when GEF
        // refreshes the part.
        TransitionFigure f = new TransitionFigure();
        return f;
    }

    protected void performDirectEdit() {
        new NodeEditManager(this,new ONTransitionCellEditorLocator((TransitionFigure)getFigure())).show();
    }

    protected IPropertySource getPropertySource() {
        if (propertySource == null) {
            propertySource = new HLTransitionPropertySource((HLTransition)getModel());
        }
        return propertySource;
    }
}
