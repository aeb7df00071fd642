/*
 * Removes every bend point of one selected HL arc through a single compound command run on the
 * editor's command stack, so one undo restores them all. The action is enabled only when exactly
 * one edit part is selected and its model is an HLArc; for any other first element getCommand
 * returns null.
 */
package calnolia.ronview.actions;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ronview.commands.DeleteHLBendpointCommand;
import calnolia.ronview.edit.parts.HLArcEditPart;

import zenronor.BendPoint;
import zenronor.HLArc;

public class DeleteHLBendPointAction extends SelectionAction {
	public static String ID = "Delete_BendPoints_Action";

	public DeleteHLBendPointAction(IWorkbenchPart part) {
		super(part);
		setDescription("Delete BendPoints Action");
		setText("Delete BendPoints");
	}

	public void run() {
		execute(getCommand());
	}

	protected boolean calculateEnabled() {
		return canPerformAction();
	}

	public Command getCommand() {
		// Only the first selected element is looked at, and the cast requires the selection to be
		// a StructuredSelection.
		Object selection = ((StructuredSelection) getSelection()).getFirstElement();
		if (selection instanceof HLArcEditPart) {
			EList p = ((HLArcEditPart) selection).getHLArc().getBendpoints();
			CompoundCommand compound = new CompoundCommand();
			// One delete command is added per bend point, each bound to the arc that owns that
			// bend point.
			for (Object ob : p) {
				DeleteHLBendpointCommand bp = new DeleteHLBendpointCommand();
				compound.add(bp);
				bp.setHLArc(((BendPoint) ob).getHLArc());
			}
			return compound;
		}
		return null;
	}
	private boolean canPerformAction(){
		if(getSelectedObjects().isEmpty())
			return false;
		List parts = getSelectedObjects();
		if(parts.size() == 1){
			Object o = parts.get(0);
			if(!(o instanceof EditPart)) 
				return false;
			EditPart part = (EditPart)o; 
			if(part.getModel() instanceof HLArc)
				return true;
			return false;
		}
		return false;
	}
	@Override
	protected void init(){
		super.init();
		// The ID is set in init because the GEF workbench-part action constructor calls init, so
		// the ID is in place as soon as super(part) returns.
		setId(ID);
	}
}
