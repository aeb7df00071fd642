package calnolia.ruleview.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.RulePage;
import calnolia.ruleview.commands.CopyLhsToNacCommand;

import zenronor.NAC;

/**
 * Use this action to copy the left hand side of a Rule into one of its Negative Application Condition.
 * 
 * 
 */
public class CopyLHS2NACAction extends SelectionAction {

    public static String ID = "copy LHS2NAC action";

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
    public CopyLHS2NACAction(IWorkbenchPart part, RulePage rulePage) {
        super(part);
        this.rulePage = rulePage;
        setId(CopyLHS2NACAction.ID);
        setText("Copy L->NAC");
        setDescription("Copy L->NAC");
        setToolTipText("Copy L->NAC");
    }

    @Override
    public void run() {
        CopyLhsToNacCommand copyCommand = new CopyLhsToNacCommand();
        copyCommand.setRule(rulePage.getRule());
        copyCommand.setViewerContent(rulePage.getViewersContents(0));
        execute(copyCommand);
    }

    @Override
    protected boolean calculateEnabled() {
        if (!rulePage.getRule().getNacs().isEmpty() && !rulePage.getRule().getLhs().getNodes().isEmpty()) {
            if (((NAC) rulePage.getViewersContents(0)).getNodes().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
