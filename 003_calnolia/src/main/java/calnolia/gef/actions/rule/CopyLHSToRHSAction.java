/*
 * Makes the inherited object-net copy run from the rule's left-hand side into its right-hand side,
 * re-reading both nets from the page's current rule on each update.
 */
package calnolia.gef.actions.rule;

import org.eclipse.ui.IEditorPart;

import calnolia.ui.part.RulePage;

public class CopyLHSToRHSAction extends ObjectnetCopyAction {

	public static final String ID = "Copy LHS -> RHS";
	public static final String TEXT = "Copy LHS -> RHS";
	public static final String TOOL_TIP_TEXT =
		"Copies the object net in the LHS to the RHS";

	
	public CopyLHSToRHSAction(RulePage page, IEditorPart editor) {
		super(editor, page);
		super.setId(ID);
		super.setText(TEXT);
		super.setDescription(TEXT);
		super.setToolTipText(TOOL_TIP_TEXT);
	}

	@Override
	public void update() {
		setTarget(getRulePage().getRule().getRhs());
		setSource(getRulePage().getRule().getLhs());
		// Runs after both setters so that the enabled state reflects them.
		super.update();
	}
}
