package calnolia.ruleview.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.RulePage;
import calnolia.ruleview.commands.CopyRhsToNacCommand;

import zenronor.NAC;

/**
 * Use this action to copy the right hand side of a Rule into one of its Negative Application Condition.
 * 
 * 
 */
public class CopyRHS2NACAction extends SelectionAction {

    public static String ID = "copy RHS2NAC action";

    /**
     * Panel containing the graphical representation of the net this action operartes on.
     */
    private RulePage rulePage;

    /**
     * default constructor.
     * 
     * @param part
     *            page that contains the selection
     * @param rulePage
     *            RulePage
     */
    public CopyRHS2NACAction(IWorkbenchPart part, RulePage rulePage) {
        super(part);
        this.rulePage = rulePage;
        setId(CopyRHS2NACAction.ID);
        setText("Copy R->NAC");
        setDescription("Copy R->NAC");
        setToolTipText("Copy R->NAC");
    }

    @Override
    public void run() {
        CopyRhsToNacCommand copyCommand = new CopyRhsToNacCommand();
        copyCommand.setRule(rulePage.getRule());
        copyCommand.setViewerContent(rulePage.getViewersContents(0));
        execute(copyCommand);
    }

    @Override
    protected boolean calculateEnabled() {
        if (!rulePage.getRule().getNacs().isEmpty() && !rulePage.getRule().getRhs().getNodes().isEmpty()) {
            if (((NAC) rulePage.getViewersContents(0)).getNodes().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
