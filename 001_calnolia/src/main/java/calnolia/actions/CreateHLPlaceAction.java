package calnolia.actions;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import calnolia.dialogs.CreateHLPlaceOrTokenDialog;
import calnolia.editor.CalnoLia;
import calnolia.ronview.commands.CreateHLPlaceCommand;

import zenronor.HLPlaceType;

/**
 * Showing Dialog to choose for name and type of the new HLPlace (Rule or. Net-Place)
 *
 */
public class CreateHLPlaceAction extends SelectionAction {

    public final static String ID = "Create HLPlace";
    // count used within the name of the new HLPlace
    private static int pCount = 1;

    public CreateHLPlaceAction(CalnoLia part) {
        super(part);
        setId(ID);
        setText(ID);
        setDescription("Create a place in the RON");
        setToolTipText("Create a place in the RON");
    }

    public void run() {
        // fetch the shell from the current workbenchpart
        Shell shell = getWorkbenchPart().getSite().getShell();

        CreateHLPlaceOrTokenDialog dialog = new CreateHLPlaceOrTokenDialog(shell, SWT.NONE, null) {
            protected void init() {
                // overwrite the text in the dialog
                getDialogShell().setText("Create place");
                getNetRadioButton().setEnabled(true);
                getNetRadioButton().setSelection(true);
                getRuleRadioButton().setEnabled(true);
                getRuleRadioButton().setSelection(false);
                // set default name
                getNameText().setText("newHLPlace" + pCount);
                getNameText().setFocus();
                super.init();
            }
        };

        // open the dialog
        dialog.open();
        // if the dialog was closed by pressing the cancel button just return
        // to prevent a split of the editpart and the model. So don't execute
        // the CreateHLPlaceCommand
        if (dialog.isCancelled()) return;
        // create CreateHLPlaceCommand
        CreateHLPlaceCommand command = getCommand();
        // set name and type
        command.setName(dialog.getNameTextValue());
        if (dialog.isNetType()) {
            command.setType(HLPlaceType.NET_LITERAL);
        } else {
            command.setType(HLPlaceType.RULE_LITERAL);
        }
        // execute the command
        execute(command);
        pCount++;
    }


    private CreateHLPlaceCommand getCommand() {
        Object o = ((StructuredSelection) getSelection()).getFirstElement();
        return ((CreateHLPlaceCommand) ((EditPart) o).getCommand
                (new Request(ID)));

    }

    protected boolean calculateEnabled() {

        if (getSelectedObjects().size() == 1)
            if (getSelectedObjects().get(0) instanceof EditPart) {
                EditPart part = (EditPart) getSelectedObjects().get(0);
                return part.understandsRequest(new Request(ID));
            }
        return false;
    }


}
