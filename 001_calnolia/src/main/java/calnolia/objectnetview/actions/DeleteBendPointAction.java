/*
 * Removes the bend points of one selected arc as a single compound command. canPerformAction
 * enables the action only when exactly one edit part is selected and its model is an arc.
 * getCommand then reads the first element of the structured selection and adds one delete command
 * per bend point. The ID is set in init rather than in the constructor.
 */
package calnolia.objectnetview.actions;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.objectnetview.commands.DeleteBendpointCommand;
import calnolia.objectnetview.edit.parts.ONArcEditPart;

import zenronor.BendPoint;
import zenronor.ONArc;

/**
 * when it be selected can perform delete bend point algorithm
 * 
 */
public class DeleteBendPointAction extends SelectionAction {
	public static String ID = "Delete_BendPoints_Action";

	public DeleteBendPointAction(IWorkbenchPart part) {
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
		// The cast expects a StructuredSelection; if the first element is not an arc edit part,
		// null is returned.
		Object selection = ((StructuredSelection) getSelection()).getFirstElement();
		if(selection instanceof ONArcEditPart){
			
			EList p = ((ONArcEditPart)selection).getONArc().getBendpoints();
			// 创建一个混合命令对象
			CompoundCommand compound = new CompoundCommand();
			for(Object ob:p){
				DeleteBendpointCommand bp = new DeleteBendpointCommand();
				compound.add(bp);
				// The arc is taken from each bend point's own owner link rather than from the
				// selected edit part.
				bp.setONArc(((BendPoint)ob).getOnArc());
			}
			return compound;
		}
		
		return null;
	}

	private boolean canPerformAction() {
		if (getSelectedObjects().isEmpty())
			return false;
		List parts = getSelectedObjects();
		if (parts.size() == 1) {
			Object o = parts.get(0);
			if (!(o instanceof EditPart))
				return false;
			EditPart part = (EditPart) o;
			if (part.getModel() instanceof ONArc)
				return true;
		}
		return false;
	}

	protected void init() {
		super.init();
		setId(ID);
	}

}
