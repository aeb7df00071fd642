/*
 * Runs the mapping-consistency check over the whole RON of the editor this action is bound to,
 * passing along the editor's resource.
 */
package calnolia.ronview.actions;

import torravel.MappingConsistencyCheck;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorPart;

import calnolia.editor.CalnoLia;

import zenronor.RON;

public class CompleteMappingConsistencyCheckAction extends Action {
	/** The Action's ID */
	public static final String ID = "CompleteMappingConsistencyCheck";

	/** The (global) Editor, this Action is bound to */
	private final IEditorPart editor;

	/**
	 * Instantiates this Action
	 * 
	 * @param editor
	 *            The (global) editor this Action should be bound to
	 */
	public CompleteMappingConsistencyCheckAction(IEditorPart editor) {
		this.editor = editor;

		// Initialize Action
		setId(ID);
		setText("Update Markers");
		setDescription("Does a complete mapping-consistency-check for the whole RON");
		setToolTipText("Does a complete mapping-consistency-check for the whole RON");
	}

	public void run() {
		// The bound editor must be a CalnoLia; any other editor part fails with a
		// ClassCastException here.
		RON ron = ((CalnoLia) editor).getModelRoot();
		// If the editor adapts to no resource, null is passed on to the check.
		IResource res = (IResource) editor.getAdapter(IResource.class);

		MappingConsistencyCheck.checkMappingConsistency(ron, res);
	}
}
