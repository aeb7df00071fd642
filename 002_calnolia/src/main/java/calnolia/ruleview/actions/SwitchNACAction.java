package calnolia.ruleview.actions;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.RulePage;
import calnolia.ruleview.commands.SwitchNacCommand;

/**
 * Use this action to switch between the NACs of a rule.
 * 
 * 
 */
public class SwitchNACAction
    extends SelectionAction
{

    /**
     * The id of this action.
     */
    public static final String ID = "Switch NAC Action";

    /**
     * Multipage containing the graphical representation of the Rule this action operartes on.
     */
    private RulePage rulePage;

    /**
     * Constructs an <code>SwitchNACAction</code>.
     * 
     * @param part
     *            The part this Action works on
     * @param rulePage
     *            Multipage containing the graphical representation of the Rule this action operartes on.
     */
    public SwitchNACAction(IWorkbenchPart part, RulePage rulePage) {
        super(part);
        this.rulePage = rulePage;
        setId(ID);
        setText("Switch NAC");
        setDescription("Switch NAC");
        setToolTipText("Switch NAC");
    }

    @Override
    public void run() {
        // create and execute Command
        Command command = new SwitchNacCommand(rulePage);
        execute(command);
    }

    @Override
    protected boolean calculateEnabled() {
        if (rulePage.getRule().getNacs().size() > 1) {
            return true;
        }
        return false;
    }
}
