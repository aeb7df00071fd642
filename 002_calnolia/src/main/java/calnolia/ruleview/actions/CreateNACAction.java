package calnolia.ruleview.actions;

import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.ruleview.RulePage;
import calnolia.ruleview.commands.CreateNACCommand;

import zenronor.NAC;
import zenronor.ZenronorFactory;

/**
 * Creates a new NAC on a rule.
 * 
 * 
 */
public class CreateNACAction extends SelectionAction {

    public static String ID = "create NAC action";

    /** the rule page to commit the command. */
    private RulePage rulePage;

    /**
     * constructor.
     * 
     * @param part
     *            workbench part the action belongs to
     * @param rulePage
     *            rule
     */
    public CreateNACAction(IWorkbenchPart part, RulePage rulePage) {
        super(part);
        this.rulePage = rulePage;
        setId(CreateNACAction.ID);
        setText("create NAC");
        setDescription("create NAC");
        setToolTipText("create NAC");
    }

    @Override
    public void run() {
        CreateNACCommand createCommand = new CreateNACCommand();
        createCommand.setRule(rulePage.getRule());
        NAC nac = ZenronorFactory.eINSTANCE.createNAC();
        createCommand.setNac(nac);

        execute(createCommand);

    }

    @Override
    protected boolean calculateEnabled() {
        // a rule can have an arbitray number of NACs
        return true;
    }
}
