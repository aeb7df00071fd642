/*
 * Builds one undoable command that lays out a whole object net and then strips bend points from
 * its arcs. The first selected edit part decides the net: a net model is used directly, while a
 * node or arc leads to the net that owns it. calculateEnabled applies the same three type checks,
 * so the action is enabled exactly when getCommand can find a net.
 */
package calnolia.objectnetview.actions;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IEditorPart;

import calnolia.gef.commands.objectnet.ObjectNetEditPartGraphLayoutCommand;
import calnolia.objectnetview.commands.DeleteBendpointCommand;

import zenronor.BendPoint;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;

/**
 * when it be selected can perform auto layout algorithm
 * 
 */
public class AutoLayoutAction extends SelectionAction {
	public static String ID = "Auto_Layout_Action";

	/**
	 * Holds the net found by the latest getCommand call that matched a model type; it is not
	 * cleared between calls.
	 */
	private ObjectNet objNet = null;

	public AutoLayoutAction(IEditorPart part) {
		super(part);
		setId(ID);
		setDescription("AutoLayout");
		setText("AutoLayout");
	}

	public void run() {
		execute(getCommand());
	}

	public Command getCommand() {
		List selections = getSelectedObjects();
		if ((selections == null) || (selections.isEmpty())) {
			return null;
		}
		EditPart selected = (EditPart) selections.get(0);
		if (selected == null) {
			return null;
		}
		Object model = selected.getModel();
		if (model instanceof ObjectNet) {
			objNet = (ObjectNet) model;
		} else if (model instanceof ONNode) {
			objNet = ((ONNode) model).getObjectNet();
		} else if (model instanceof ONArc) {
			objNet = ((ONArc) model).getObjectNet();
		}else {
			return null;
		}

		// A CompoundCommand runs its parts in the order added, so the layout runs before any bend
		// point removal, and one undo reverts them all.
		CompoundCommand cCommand = new CompoundCommand();

		ObjectNetEditPartGraphLayoutCommand autoLayoutCommand = new ObjectNetEditPartGraphLayoutCommand();
		autoLayoutCommand.setObjectNet(objNet);
		cCommand.add(autoLayoutCommand);

		List<ONArc> arcs = objNet.getArcs();
		for (ONArc arc : arcs) {
			List<BendPoint> bendPoints = arc.getBendpoints();
			// One delete command is added per bend point, each given only the arc; an arc with
			// three bend points adds three commands, and an arc with none adds nothing.
			for (BendPoint bendPoint : bendPoints) {
				DeleteBendpointCommand deleteBendPointCommand = new DeleteBendpointCommand();
				deleteBendPointCommand.setONArc(arc);
				cCommand.add(deleteBendPointCommand);
			}
		}

		return cCommand;
	}

	protected boolean calculateEnabled() {
		List selections = getSelectedObjects();
		if ((selections == null) || (selections.isEmpty())) {
			return false;
		}
		EditPart selected = (EditPart) selections.get(0);
		if (selected == null) {
			return false;
		}
		Object model = selected.getModel();
		if (model instanceof ObjectNet || model instanceof ONNode
				|| model instanceof ONArc) {
			return true;
		}
		return false;
	}
}
