/*
 * Moves the selected nodes by a fixed offset. Each instance gets one of the eight ids, and
 * createMoveDelta maps that id to a delta: STEP pixels for the plain directions, PREC_STEP for the
 * precise ones. run sends a REQ_MOVE ChangeBoundsRequest with that delta to each selected edit
 * part whose model is an ONNode or an HLNode. It gathers the returned commands into one
 * CompoundCommand, so a multi-node move undoes in one step.
 */
package calnolia.gef.actions.objectnet;

import java.util.Iterator;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import zenronor.HLNode;
import zenronor.ONNode;

/**
 * Bewegt einen oder mehrere Knoten in die vom Benutzer angegebene Richtung.
 */
public class MoveNodeAction extends SelectionAction {

	/** Schrittgr\u00f6sse */
	private static final int PREC_STEP = 1;
	/**
	 * Coarse step used by the plain ids; PREC_STEP is used by the PREC_ ids.
	 */
	private static final int STEP = 5;
	
	/**
	 * Screen y grows downward, so UP maps to a negative y delta and DOWN to a positive one.
	 */
	public static final String LEFT = "MoveNodeActionLeft"; //$NON-NLS-1$
	public static final String RIGHT = "MoveNodeActionRight"; //$NON-NLS-1$
	public static final String UP = "MoveNodeActionUp"; //$NON-NLS-1$
	public static final String DOWN = "MoveNodeActionDown"; //$NON-NLS-1$
	public static final String PREC_LEFT = "MoveNodeActionLeftPrecise"; //$NON-NLS-1$
	public static final String PREC_RIGHT = "MoveNodeActionRightPrecise"; //$NON-NLS-1$
	public static final String PREC_UP = "MoveNodeActionUpPrecise"; //$NON-NLS-1$
	public static final String PREC_DOWN = "MoveNodeActionDownPrecise"; //$NON-NLS-1$

	/**
	 * Initialisiert die Action
	 */
	public MoveNodeAction(IWorkbenchPart part, String id) {
		super(part);
		// The id alone decides the direction and step, so it must be one of the constants above.
		setId(id);
	}

	/**
	 * F\u00fchrt die Command-Liste aus.
	 */
	public void run() {
		CompoundCommand compcommand = new CompoundCommand();
		Iterator iter = getSelectedObjects().iterator();
		while(iter.hasNext()) {
			Object selectedObject = iter.next();
			if(selectedObject instanceof EditPart) {
				EditPart selectedEditPart = (EditPart)selectedObject;
				if(selectedEditPart.getModel() instanceof ONNode) {
					ChangeBoundsRequest cbr = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
					// Example: an instance with id PREC_UP yields the delta (0,-1), while UP
					// yields (0,-5).
					cbr.setMoveDelta(createMoveDelta());
					// The command comes from the edit part's policies; selected objects that are
					// not node edit parts contribute nothing.
					Command command = selectedEditPart.getCommand(cbr);
					compcommand.add(command);
				} else if(selectedEditPart.getModel() instanceof HLNode) {
					ChangeBoundsRequest cbr = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
					cbr.setMoveDelta(createMoveDelta());
					Command command = selectedEditPart.getCommand(cbr);
					compcommand.add(command);
				}
			}
		}
		execute(compcommand);
	}
	
	private Point createMoveDelta() {
		if(getId().equals(LEFT)) {return new Point(-STEP,0);}
		else if(getId().equals(RIGHT)) {return new Point(STEP,0);}
		else if(getId().equals(UP)) {return new Point(0,-STEP);}
		else if(getId().equals(DOWN)) {return new Point(0,STEP);}
		else if(getId().equals(PREC_LEFT)) {return new Point(-PREC_STEP,0);}
		else if(getId().equals(PREC_RIGHT)) {return new Point(PREC_STEP,0);}
		else if(getId().equals(PREC_UP)) {return new Point(0,-PREC_STEP);}
		else if(getId().equals(PREC_DOWN)) {return new Point(0,PREC_STEP);}
		else {return null;} 
	}

	/**
	 * (\u00fcberschrieben)
	 */
	protected boolean calculateEnabled() {

		StructuredSelection sselection = (StructuredSelection) getSelection();

		// Returns true at the first selected node, so a mixed selection with at least one node
		// enables the action.
		Iterator iter = sselection.iterator();
		Object selectionElement;
		while(iter.hasNext()) {
			selectionElement = iter.next();
			if(selectionElement instanceof EditPart) {
				if(((EditPart)selectionElement).getModel() instanceof ONNode) {
					return true;
				} else if(selectionElement instanceof EditPart){
					if(((EditPart)selectionElement).getModel() instanceof HLNode) {
						return true;		
					}
				}
			}
		}
		return false;
	}
}
