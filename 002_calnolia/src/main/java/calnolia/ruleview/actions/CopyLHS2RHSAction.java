package calnolia.ruleview.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.RulePage;
import calnolia.ruleview.commands.CopyLhsToRhsCommand;

/**
 * Use this action to copy the left hand side of a rule into the right hand side.
 * 
 * 
 */
public class CopyLHS2RHSAction extends SelectionAction {

    public static String ID = "copy LHS2RHS action";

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
    public CopyLHS2RHSAction(IWorkbenchPart part, RulePage rulePage) {
        super(part);
        this.rulePage = rulePage;
        setId(CopyLHS2RHSAction.ID);
        setText("Copy L->R");
        setDescription("Copy L->R");
        setToolTipText("Copy L->R");
    }

    @Override
    public void run() {
        CopyLhsToRhsCommand copyCommand = new CopyLhsToRhsCommand();
        copyCommand.setRule(rulePage.getRule());
        execute(copyCommand);
    }

    @Override
    protected boolean calculateEnabled() {
        if (!rulePage.getRule().getLhs().getNodes().isEmpty()) {
            if (rulePage.getRule().getRhs().getNodes().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
