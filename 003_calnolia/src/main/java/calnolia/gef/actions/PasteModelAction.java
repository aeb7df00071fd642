/*
 * Pastes clipboard text into one selected edit part. calculateEnabled reads the clipboard text
 * into textData, then combines the single selected part with lastCopied to pick at most one
 * target: an object net, an HLPlace or a RON. run checks target, placeTarget and ronTarget in that
 * order and executes the matching paste command. run pastes the text cached by the last check, not
 * what the clipboard holds when run is called.
 */
package calnolia.gef.actions;

import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.gef.commands.objectnet.PasteObjectNetCommand;
import calnolia.commands.CreateHLTokenCommand;
import calnolia.gef.commands.ron.PasteHLModelCommand;
import calnolia.gef.commands.ron.PasteTokenCommand;
import calnolia.gef.editparts.objectnet.ObjectNetEditPart;
import calnolia.gef.editparts.ron.HLPlaceEditPart;
import calnolia.gef.editparts.ron.RONEditPart;
import calnolia.model.ZenroNorManager;

import zenronor.HLPlaceType;
import zenronor.ObjectNet;

public class PasteModelAction
	extends 		SelectionAction {

	/** the id of this action */
	public static String ID = "Paste ObjectNet";
	
	/**
	 * Written by the copy action and shared by all instances; 0 matches no COPY_ constant, so
	 * until something is copied no target is accepted.
	 */
	public static int lastCopied = 0;
	
	/**
	 * The values are only compared for equality against lastCopied.
	 */
	protected static int COPY_OBJECT_NET = 1;
	protected static int COPY_TOKEN_RULE = 2;
	protected static int COPY_TOKEN_NET  = 3;

	protected static int COPY_HL_MODEL	 = 4;
	
	private String CREATE_TOKEN_ID = "Create Token";

	/**
	 * Paste targets chosen by calculateEnabled; run takes the first non-null of target,
	 * placeTarget and ronTarget.
	 */
	private ObjectNetEditPart target;
	private HLPlaceEditPart placeTarget;
	private RONEditPart ronTarget;
	
	private String textData = null;
	
	public PasteModelAction(IWorkbenchPart part) {
		super(part);
		// Uses the workbench's standard paste id, so this action can stand in for the global Paste
		// action.
		setId(ActionFactory.PASTE.getId());
		super.setText("Paste");
		super.setDescription("Paste ObjectNet from System clipboard");
		super.setToolTipText("Pastes the selected ObjectNet to the clipboard");
	}

	
	public void run() {
		if(textData == null) {return;}
		if(target != null) {
			execute(new PasteObjectNetCommand(textData,(ObjectNet)target.getModel()));
			return;
		}
		if(placeTarget != null) {
			if(lastCopied == COPY_OBJECT_NET) {
				// An object net pasted onto a place is wrapped in a new token named "pasted": the
				// compound first creates the token holding a fresh empty net and then pastes the
				// text into that net, so both steps run and undo as one.
				CompoundCommand command = new CompoundCommand(); 
				ObjectNet net = ZenroNorManager.getFactory().createObjectNet();
				CreateHLTokenCommand createTokenCommand = new CreateHLTokenCommand(placeTarget.getCastedModel(),net);
				createTokenCommand.setName("pasted");
				command.add(createTokenCommand);
				command.add(new PasteObjectNetCommand(textData,net));
				
				execute(command);
				return;
			}
			
			if((lastCopied == COPY_TOKEN_NET) || (lastCopied == COPY_TOKEN_RULE)) {
				// Both token kinds paste as a token into the selected place.
				execute(new PasteTokenCommand(textData, placeTarget.getCastedModel()));
				return;
			}
			
			// Any other kind does nothing on a place.
			return;
		}
		if(ronTarget != null) {
			if(lastCopied == COPY_HL_MODEL) {
				// A RON accepts only high-level model content; other kinds leave run without
				// effect.
				execute(new PasteHLModelCommand(textData, ronTarget.getCastedModel()));
			}
			return;
		}
	}

	
	/**
	 * todo: logik stimmt noch nicht!
	 */
	public boolean calculateEnabled() {
		//check what is in clipboard
		Clipboard clipboard = new Clipboard(Display.getCurrent());
		TextTransfer textTransfer =  TextTransfer.getInstance();
		// getContents yields null when the clipboard holds no text, which disables the action.
		textData = (String)clipboard.getContents(textTransfer);
		clipboard.dispose();

		if(textData == null) {return false;}
		
		// Example: with lastCopied COPY_TOKEN_RULE and a selected place of type
		// HLPlaceType.get(1), placeTarget is set and true returned; run then executes a
		// PasteTokenCommand.
		target = null;
		
		StructuredSelection sselection = (StructuredSelection) getSelection();
		if(sselection == null) {return false;}
		
		if(sselection.size() != 1) {return false;}
		
		Object selectionElement = sselection.getFirstElement(); 
		
		//wenn copy ON in ON ausführt wird ist target ON else null 
		if(selectionElement instanceof ObjectNetEditPart) {
			// Object-net content is the only kind accepted by an object net.
			if(lastCopied == COPY_OBJECT_NET) {
				target = (ObjectNetEditPart)selectionElement;
				return true;
			}
			return false;
		}
		
		if(selectionElement instanceof HLPlaceEditPart) {
			HLPlaceEditPart part = (HLPlaceEditPart) selectionElement;
			// Object-net and token-net content need a place of type HLPlaceType.get(0); token-rule
			// content needs HLPlaceType.get(1).
			if(lastCopied == COPY_OBJECT_NET) {
				if(part.getCastedModel().getType() != HLPlaceType.get(0)) {return false;}
				target = null;
				placeTarget = part;
				ronTarget = null;
				return true;
			}
			if(lastCopied == COPY_TOKEN_NET) {
				if(part.getCastedModel().getType() != HLPlaceType.get(0)) {return false;}
				target = null;
				placeTarget = part;
				ronTarget = null;
				return true;
			}
			if(lastCopied == COPY_TOKEN_RULE) {
				if(part.getCastedModel().getType() != HLPlaceType.get(1)) { return false;}
				target = null;
				placeTarget = part;
				ronTarget = null;
				return true;
			}
			
			return false;
		}
		
		if(selectionElement instanceof RONEditPart) { 
			RONEditPart part = (RONEditPart) selectionElement;
			
			// Object-net and token content are never pasted directly into a RON.
			if(lastCopied == COPY_OBJECT_NET) {
				return false;
			}
			if(lastCopied == COPY_TOKEN_NET) {
				return false;
			}
			if(lastCopied == COPY_TOKEN_RULE) {
				return false;
			}
			if(lastCopied == COPY_HL_MODEL) {
				placeTarget = null;
				target = null;
				ronTarget = part;
				return true;
			}
			
			return false;
		}
		
		return false;
	}
}
