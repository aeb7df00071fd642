/*
 * Adds an empty NAC to the page's current rule through a CreateNACCommand run via execute, then
 * makes it the active NAC. The action is enabled only while the page has a rule.
 */
package calnolia.gef.actions.rule;

import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IEditorPart;

import calnolia.ruleview.commands.CreateNACCommand;
import calnolia.ui.part.RulePage;

import zenronor.NAC;
import zenronor.Rule;
import zenronor.ZenronorFactory;

public class CreateNACAction extends WorkbenchPartAction {

	public static final String ID = "CreateNACAction";
	public static final String TEXT = "Create empty NAC";
	public static final String TOOL_TIP_TEXT =
		"Create an empty NAC for the active Rule";

	private RulePage rulePage;

	public CreateNACAction(RulePage page, IEditorPart editor) {
		super(editor);
		rulePage = page;
		setId(ID);
		setText(TEXT);
		setDescription(TEXT);
		setToolTipText(TOOL_TIP_TEXT);
	}

	@Override
	public void run() {
		Rule rr = rulePage.getRule();
		CreateNACCommand cmd = new CreateNACCommand();
		cmd.setRule(rr);
		// The NAC is created here rather than inside the command so that the same instance can be
		// handed to the page after execution.
		NAC nac = ZenronorFactory.eINSTANCE.createNAC();
		cmd.setNac(nac);
		execute(cmd);
		// make the new NAC the active NAC
		rulePage.setActiveNAC(nac);
	}

	@Override
	protected boolean calculateEnabled() {
		if (rulePage.getRule() != null)
			return true;
		return false;
	}

}
