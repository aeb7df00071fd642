/*
 * Enabled only when exactly one ObjectNetEditPart is selected. run sends that part a request of
 * type "ObjectNetGraphLayoutEditPolicyRequest" and executes the command it returns, so the layout
 * itself comes from the policy answering that request type. The id and labels are set in init,
 * which GEF's WorkbenchPartAction calls from its constructor, before this constructor's body runs.
 */
package calnolia.gef.actions.objectnet;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.gef.editparts.objectnet.ObjectNetEditPart;

public class ObjectNetEditPartGraphLayoutAction extends SelectionAction {

	/** the id of this action */
	public static final String ID = "calnolia.actions.ObjectNetEditPartGraphLayoutAction";
	public static final String LABEL = "Redistribute nodes";
	public static final String DESCRIPTION = "Redistribute the nodes of an Object Network with a directed graph layout";

	/**
	 * Initialisiert die Action.
	 * 
	 * @param part
	 */
	public ObjectNetEditPartGraphLayoutAction(IWorkbenchPart part) {
		super(part);
	}

	protected void init() {
		setId(ID);
		setText(LABEL);
		setDescription(DESCRIPTION);
		setToolTipText(DESCRIPTION);
	}

	/**
	 * F\u00fchrt die Command-Liste aus.
	 */
	public void run() {
		execute(getGraphLayoutCommand());
	}
	
	private Command getGraphLayoutCommand() {
		//holen das ausgewaehltes edit part
		StructuredSelection sselection = (StructuredSelection) getSelection();
		ObjectNetEditPart part = (ObjectNetEditPart) sselection.getFirstElement();
		
		// This request type string must match the one the edit policy answers; otherwise the part
		// returns no command for it.
		return part.getCommand(new Request("ObjectNetGraphLayoutEditPolicyRequest"));
	}
	

	/**
	 * (ueberschrieben)
	 */
	protected boolean calculateEnabled() {

		StructuredSelection sselection = (StructuredSelection) getSelection();
		
		if(sselection == null) {return false;}
		
		if(sselection.size() != 1) {return false;}

		Object selectionElement = sselection.getFirstElement();

		// Only the type of the edit part matters; an empty net still enables the action.
		if(!(selectionElement instanceof ObjectNetEditPart)) {return false;}
		
		return true;
	}
}
