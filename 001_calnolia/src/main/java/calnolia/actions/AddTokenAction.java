package calnolia.actions;

import dorsazo.TokenName;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.commands.CreateHLTokenCommand;
import calnolia.edit.parts.HLPlaceTreeEditPart;
import calnolia.dialogs.CreateHLPlaceOrTokenDialog;
import calnolia.objectnetview.commands.EditONPlaceCommand;
import calnolia.objectnetview.edit.parts.ONPlaceEditPart;
import calnolia.ronview.edit.parts.HLPlaceEditPart;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ONPlace;
import zenronor.RON;

public class AddTokenAction extends SelectionAction {

    public static String ID = "Add Token";
    // count used within the name of the new HLToken or ON
    private static int onCount = 1;
    private static int rCount = 1;

    public AddTokenAction(IWorkbenchPart part) {
        super(part);
        setDescription("Add a token to the selected place");
        setText("Add Token");
    }


    public void run() {
        Object o = ((StructuredSelection) getSelection()).getFirstElement();
        if (o instanceof ONPlaceEditPart) {
            execute(getAddOnTokenCommand());
        }
        if (o instanceof HLPlaceEditPart || o instanceof HLPlaceTreeEditPart) {
            // fetch the shell from the current workbenchpart
            Shell shell = getWorkbenchPart().getSite().getShell();
            RON ron = ((HLPlace) ((EditPart) o).getModel()).getRon();
            // initialize name Object Net
            String nameTextON = "newObjectNet" + onCount;
            while (!TokenName.isAllowedName(nameTextON, ron, true)) {
                // increment onCount; such that the next name will be a new one
                onCount++;
                nameTextON = "newObjectNet" + onCount;
            }
            // initialize name Rule-Token
            String nameTextRule = "newRule" + rCount;
            while (!TokenName.isAllowedName(nameTextRule, ron, true)) {
                // increment rCount; such that the next name will be a new one
                rCount++;
                nameTextRule = "newRule" + rCount;
            }
            final String finalNameTextON = nameTextON;
            final String finalNameTextRule = nameTextRule;

            CreateHLPlaceOrTokenDialog dialog = new CreateHLPlaceOrTokenDialog(shell, SWT.NONE, ron) {

                protected void init() {
                    // overwrite the text in the dialog
                    getDialogShell().setText("Create token");
                    Object o = ((StructuredSelection) AddTokenAction.this.getSelection()).getFirstElement();
                    HLPlace place = (HLPlace) ((EditPart) o).getModel();
                    if (place.getType().equals(HLPlaceType.NET_LITERAL)) {
                        getNetRadioButton().setSelection(true);
                        getRuleRadioButton().setSelection(false);
                        getNetRadioButton().setEnabled(false);
                        getRuleRadioButton().setEnabled(false);
                        getRuleRadioButton().setVisible(false);
                        getNetRadioButton().setVisible(false);
                        // set default name
                        getNameText().setText(finalNameTextON);
                        // overwrite the text in the dialog
                        getDialogShell().setText("Add (net-) token");
                        onCount++;
                    } else {
                        getRuleRadioButton().setSelection(true);
                        getNetRadioButton().setSelection(false);
                        getNetRadioButton().setEnabled(false);
                        getRuleRadioButton().setEnabled(false);
                        getRuleRadioButton().setVisible(false);
                        getNetRadioButton().setVisible(false);
                        // set default name
                        getNameText().setText(finalNameTextRule);
                        // overwrite the text in the dialog
                        getDialogShell().setText("Add (rule-) token");
                        rCount++;
                    }
                    getNameText().setFocus();
                    super.init();
                }
            };
            // create the HLToken Command
            CreateHLTokenCommand command = getAddHLTokenCommand();
            do {
                dialog.open();
                // if the dialog was closed by pressing the cancel button just return
                // to prevent a split of the editpart and the model. So don't execute the CreateHLTokenCommand
                if (dialog.isCancelled()) {
                    return;
                }
                // test that chosen name is a allowed HLTokenName
            } while (!TokenName.isAllowedName(dialog.getNameTextValue(), ron, false));

            command.setName(dialog.getNameTextValue());
            // execute the command
            execute(command);
        }
    }

    public Command getAddOnTokenCommand() {
        Object o = ((StructuredSelection) getSelection()).getFirstElement();
        AbstractGraphicalEditPart editpart = null;
        if (o instanceof ONPlaceEditPart) {
            editpart = (ONPlaceEditPart) o;
            EditONPlaceCommand editCommand = new EditONPlaceCommand();
            ONPlace op;
            editCommand.setONPlace(op = (ONPlace) editpart.getModel());
            editCommand.setNewName(op.getName());
            editCommand.setNewTokens(op.getTokens() + 1);
            return editCommand;
        } else return null;
    }

    private CreateHLTokenCommand getAddHLTokenCommand() {
        Object o = ((StructuredSelection) getSelection()).getFirstElement();
        return ((CreateHLTokenCommand) ((EditPart) o).getCommand
                (new Request(ID)));

    }

    protected boolean calculateEnabled() {
        return canPerformAction();
    }

    private boolean canPerformAction() {

        if (getSelectedObjects().isEmpty())
            return false;

        if (getSelectedObjects().size() == 1) {
            Object o = getSelectedObjects().get(0);
            if (!(o instanceof EditPart))
                return false;
            EditPart part = (EditPart) o;

            // if ONPlace choose selected
            if (part.getModel() instanceof ONPlace)
                return true;

            if (part instanceof HLPlaceEditPart || part instanceof HLPlaceTreeEditPart)
                // if HLPlace which is marked to execute the AddHLTokenCommand return true
                return part.understandsRequest(new Request(ID));

        }
        return false;
    }

    protected void init() {
        super.init();
        setId(ID);
    }

}
