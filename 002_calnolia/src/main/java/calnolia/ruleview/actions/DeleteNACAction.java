package calnolia.ruleview.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.RulePage;
import calnolia.ruleview.commands.DeleteNACCommand;

import zenronor.NAC;

/**
 * Use this action to delete a Negative Application Condition of a Rule.
 * 
 * 
 */
public class DeleteNACAction extends SelectionAction {

    public static String ID = "delete NAC action";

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
    public DeleteNACAction(IWorkbenchPart part, RulePage rulePage) {
        super(part);
        this.rulePage = rulePage;
        setId(DeleteNACAction.ID);
        setText("delete NAC");
        setDescription("delete NAC");
        setToolTipText("delete NAC");
    }

    @Override
    public void run() {
        DeleteNACCommand deleteCommand = new DeleteNACCommand();
        deleteCommand.setNac((NAC) rulePage.getViewersContents(0));
        execute(deleteCommand);
    }

    @Override
    protected boolean calculateEnabled() {
        if (rulePage.getRule().getNacs().size() > 1) {
            return true;
        }
        return false;
    }
}
