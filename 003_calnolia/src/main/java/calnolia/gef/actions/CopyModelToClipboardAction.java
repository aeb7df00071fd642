/*
 * Copies the selected net elements to the system clipboard as text. calculateEnabled collects the
 * model objects behind the selected edit parts into source and sets copyType to the kind of
 * content. run deep-copies that set, turns it into a string through ClipboardUtil and places it on
 * the clipboard. It then stores the kind in PasteModelAction.lastCopied, which the paste action
 * reads to choose its targets. run relies on calculateEnabled having filled source and copyType
 * first.
 */
package calnolia.gef.actions;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

import calnolia.clipboard.ClipboardUtil;
import calnolia.gef.editparts.ron.RONEditPart;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.ONArc;
import zenronor.Token;

public class CopyModelToClipboardAction
	extends SelectionAction {

	/** the id of this action */
	public final static String ID = "Copy ON to Clipboard";
	
	/**
	 * A HashSet, so an object reached both directly and as the end of an arc is stored only once.
	 */
	private Collection source;
	
	/**
	 * One of the PasteModelAction COPY_ constants; every matching model in the loop may overwrite
	 * it, so the last one decides. Example: an HLTransition and then a Token in a place of type
	 * HLPlaceType.get(0) ends as COPY_TOKEN_NET.
	 */
	private int copyType = 0;
	
	public CopyModelToClipboardAction(IWorkbenchPart part) {
		super(part);
		// Uses the workbench's standard copy id instead of ID, so this action can stand in for the
		// global Copy action.
		setId(ActionFactory.COPY.getId());
		super.setText("Copy");
		super.setDescription("Copy ObjectNet to System clipboard");
		super.setToolTipText("Copies the selected ObjectNet to the clipboard");
	}

	
	
	/**
	 * todo: verbesser in die gleiche Richtung wie PasteModelAction 
	 */
	public void run() {
		// EcoreUtil.copyAll also rewires references between the copied objects, so arc ends copied
		// together with an arc stay linked inside the copy, and serializing never touches the
		// edited model.
		Collection copyCollection = EcoreUtil.copyAll(source);
		String clipstring = ClipboardUtil.copyElementsToString(copyCollection,null,new NullProgressMonitor());

		Object[] data = { clipstring }; 
		Transfer transType = TextTransfer.getInstance(); 
		Transfer[] transfers = { transType };
		// Display.getCurrent is only non-null on the UI thread, so run must be called there.
		Clipboard clipboard = new Clipboard(Display.getCurrent()); 
		try {
			clipboard.setContents(data, transfers);
		} finally {
			clipboard.dispose();
		}
		
		// Static, so the kind is shared by every editor's paste action; it changes only when a
		// copy is actually run, not when it is merely enabled.
		PasteModelAction.lastCopied = copyType;	
	}

	
	/**
	 * ONArc, HLPlace, HLArc, HLTransition
	 */
	public boolean calculateEnabled() {
		StructuredSelection sselection = (StructuredSelection) getSelection();
		// An empty selection disables the action, and source keeps whatever the previous check
		// collected.
		if((sselection == null) || (sselection.size() == 0)) {return false;}
		
		// Rebuilt on every check, so run copies the selection seen by the latest enablement check.
		source = new HashSet();
		
		Object[] objs = sselection.toArray();
		for (int i = 0; i < objs.length; i++) {
			if(objs[i] instanceof AbstractEditPart) { 
				if(objs[i] instanceof RONEditPart) {
					// A RON anywhere in the selection disables copying as a whole, even when other
					// parts would qualify.
					return false; //copy ganzes ron? das macht doch bloedsinn
				}				
				
				// todo: selektierung von place und transition muss immer moeglich sein!
				// allerdings: dann macht er einige dinge etwas komisch!
				
				copyType = PasteModelAction.COPY_OBJECT_NET;
					
				Object model = ((AbstractEditPart)objs[i]).getModel();

				//copy ON nicht moeglich, nur source und target requestor gleichzeitig er hinzugefuegt werden				
				if(model instanceof ONArc) {
					// Example: selecting one ONArc yields the set {arc, its source, its target},
					// with kind COPY_OBJECT_NET.
					ONArc arc = (ONArc)model;
					source.add(arc.getSource());
					source.add(arc.getTarget());
				}
				
				//create object wird als commando behandelt, siehe PasteModelAction
				if(model instanceof HLPlace) { 
					copyType = PasteModelAction.COPY_HL_MODEL;
				}
				
				//copy arc nicht moeglich, nur source und target requestor gleichzeitig er hinzugefuegt werden
				if(model instanceof HLArc) {
					HLArc arc = (HLArc)model;
					source.add(arc.getSource());
					source.add(arc.getTarget());
					
					// A high-level arc adds both of its ends, like an object-net arc, but switches
					// the kind to the high-level model.
					copyType = PasteModelAction.COPY_HL_MODEL;
				}
				if(model instanceof HLTransition) {
					copyType = PasteModelAction.COPY_HL_MODEL;
				}
				if(model instanceof Token) {
					Token token = (Token)model;
					HLPlace place = token.getPlace();
					// A token without a place, or in a place of any other type, counts as
					// COPY_TOKEN_RULE.
					if((place != null) && (place.getType() == HLPlaceType.get(0))) {
						copyType = PasteModelAction.COPY_TOKEN_NET;
					} else {
						copyType = PasteModelAction.COPY_TOKEN_RULE;
					}
				}
				
				// Every edit part's model is added, including types not tested above; selected
				// elements that are not edit parts are skipped.
				source.add(model);
			}
		}
		
		// The set can only be empty here if no AbstractEditPart was selected.
		if(source.size() != 0) {
			return true;
		}
		return false;
	}

}
