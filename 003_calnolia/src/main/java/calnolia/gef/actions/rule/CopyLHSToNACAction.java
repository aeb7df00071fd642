/*
 * Makes the inherited object-net copy run from the rule's left-hand side into the page's active
 * NAC, re-reading both ends on each update.
 */
package calnolia.gef.actions.rule;

import org.eclipse.ui.IEditorPart;

import calnolia.ui.part.RulePage;

public class CopyLHSToNACAction extends ObjectnetCopyAction {

	public static final String ID = "Copy LHS -> NAC";
	public static final String TEXT = "Copy LHS -> NAC";
	public static final String TOOL_TIP_TEXT =
		"Copies the object net in the LHS to the active NAC";

	
	public CopyLHSToNACAction(RulePage page, IEditorPart editor) {
		super(editor, page);
		setId(ID);
		super.setText(TEXT);
		super.setDescription(TEXT);
		super.setToolTipText(TOOL_TIP_TEXT);
	}

	@Override
	public void update() {
		setTarget(getRulePage().getActiveNAC());
		setSource(getRulePage().getRule().getLhs());
		// Both ends are set first so that the enabled check sees the current pair.
		super.update();
	}
}
