/*
 * Steps the rule page to its next NAC. The action is enabled only when the page's rule has more
 * than one NAC, since with one or none there is nothing to switch to.
 */
package calnolia.gef.actions.rule;

import org.eclipse.jface.action.Action;

import calnolia.ui.part.RulePage;

public class SwitchNACAction extends Action {

	public static final String ID = "SwitchNACAction";
	public static final String TEXT = "Switch NAC";
	public static final String TOOL_TIP_TEXT =
		"Cycle through all NACs of the active Rule";

	private RulePage rulePage;

	public SwitchNACAction(RulePage page) {
		super();
		rulePage = page;
		setId(ID);
		setText(TEXT);
		setDescription(TEXT);
		setToolTipText(TOOL_TIP_TEXT);
	}

	@Override
	public void run() {
		rulePage.setNextNAC();
	}

	@Override
	public boolean isEnabled() {
		if (rulePage.getRule().getNacs().size() > 1)
			return true;
		return false;
	}

}
