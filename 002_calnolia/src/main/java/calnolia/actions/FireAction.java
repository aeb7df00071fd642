/*
 * Lets the user choose a transition of an object net in a dialog and fires it through a
 * FireTransitionCommand executed on the editor's command stack. The candidates are all tokens of
 * NET places in the RON modelled by the first selected tree edit part.
 */
package calnolia.actions;

import java.util.ArrayList;

import org.eclipse.gef.ui.actions.SelectionAction;

import calnolia.dialogs.fire.FireDialog;
import calnolia.edit.parts.RONTreeEditPart;
import calnolia.editor.CalnoLia;
import calnolia.gef.commands.objectnet.FireTransitionCommand;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.RON;

/**
 * Fire a tranasition of the object net
 * 
 */
public class FireAction extends SelectionAction {

	public final static String ID = "calnolia.actions.FireAction"; //$NON-NLS-1$
	public final static String NAME = "Fire Dialog";
	
	/**
	 * @param part
	 */
	public FireAction(CalnoLia part) {
		super(part);
		this.setId(ID);
		this.setText(NAME);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	@Override
	public void run() {
		RON ron = ((RONTreeEditPart)getSelectedObjects().get(0)).getCastedModel();
		ArrayList<ObjectNet> objectNets = new ArrayList<ObjectNet>();
		for (Object node : ron.getNodes()) {
			if(node instanceof HLPlace) {
				HLPlace place = (HLPlace)node;
				if(place.getType().equals(HLPlaceType.NET_LITERAL)) 
					objectNets.addAll(place.getTokens());
			}	
		}
		// With no object net there is nothing to fire, so no dialog opens.
		if(objectNets.isEmpty()) return;
		FireDialog dialog = new FireDialog(objectNets);
		dialog.open();
		if(dialog.isCanceled()) return;
		ONTransition tran = dialog.getTransitionToFire();
		FireTransitionCommand command = new FireTransitionCommand(tran);
		this.execute(command);
	}

	@Override
	protected boolean calculateEnabled() {
		// Only the first selected object is checked, and run ignores any further selected objects.
		if(this.getSelection() == null) return false;
		if(this.getSelection().isEmpty()) return false;
		if(!(this.getSelectedObjects().get(0) instanceof RONTreeEditPart)) {
			return false;
		}		
		return true;
	}
	
}
