/*
 * Selection tool that only targets transitions able to fire. Its targeting condition accepts an
 * ONTransitionEditPart only when canFire is true. Target feedback turns on the figure's glow, and
 * erasing the feedback turns it off. Drags, double clicks and hovers are ignored. Mouse-up records
 * the viewer and input itself before handling the button release.
 */
package calnolia.gef.tools.objectnet;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.swt.events.MouseEvent;

import calnolia.gef.editparts.objectnet.ONTransitionEditPart;
import calnolia.gef.figures.objectnet.NodeFigure;
import calnolia.ui.dialog.FireDialog;

public class TransitionSelectionTool extends SelectionTool {
	FireDialog fireDialog;
	
	public TransitionSelectionTool(FireDialog fireDialog) {
		super();
		this.fireDialog = fireDialog;
	}
	
	@Override
	protected void showHoverFeedback(){
		// Hover feedback needs both a target and a hover request, so it is skipped when either is
		// missing.
		if (getTargetEditPart() == null) return;
		if (getTargetHoverRequest() == null) return;
		System.out.println("TransitionSelectionTool.showHoverFeedback()");
		super.showHoverFeedback();
	}
	
	@Override
	protected void showTargetFeedback() {
		super.showTargetFeedback();
		// The superclass feedback runs first, so it still happens even when there is no target.
		if (getTargetEditPart() == null) return;
		
		if (getTargetEditPart() instanceof ONTransitionEditPart){
			NodeFigure nf = (NodeFigure)((ONTransitionEditPart)getTargetEditPart()).getFigure();
			nf.setGlow(true);
		}
	}

	@Override
	protected void eraseHoverFeedback(){
		super.eraseHoverFeedback();
	}
	
	@Override
	protected void eraseTargetFeedback() {
		super.eraseTargetFeedback();
		if (getTargetEditPart() == null) return;
		
		if (getTargetEditPart() instanceof ONTransitionEditPart){
			NodeFigure nf = (NodeFigure)((ONTransitionEditPart)getTargetEditPart()).getFigure();
			nf.setGlow(false);
		}
	}
	
	public void mouseDrag(MouseEvent e, EditPartViewer viewer) {
		//dragging is ignored by this tool
	} 
	
	public void mouseDoubleClick(MouseEvent e, EditPartViewer viewer) {
		//double clicks are ignored by this tool
	} 
	
	public void mouseHover(MouseEvent me, EditPartViewer viewer) {
		//hovering is ignored by this tool
	}
	
	public void mouseUp(MouseEvent me, EditPartViewer viewer) {
			// Events from a viewer the tool does not treat as important are dropped before any
			// state is changed.
			if (!isViewerImportant(viewer)) {
				return;
			}
			
			//necessary information which the superclass does not get
			setViewer(viewer);
			getCurrentInput().setInput(me);
			getCurrentInput().setMouseButton(me.button, false);
			
		  handleButtonUp(me.button);
			
	}
	
	/**
	 * GEF uses this test when it looks for the part under the pointer. A place, or a transition
	 * that cannot fire, is never chosen as the target.
	 */
	protected EditPartViewer.Conditional getTargetingConditional() {
		return new EditPartViewer.Conditional() {
			public boolean evaluate(EditPart editpart) {
				if (editpart instanceof ONTransitionEditPart &&
					  ((ONTransitionEditPart)editpart).canFire())
					return true;
				else
					return false;
			}
		};
	}
	
	private static final int FLAG_TARGET_FEEDBACK = 32; 
}
