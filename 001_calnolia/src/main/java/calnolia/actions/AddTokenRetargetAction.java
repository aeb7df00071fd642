/*
 * Toolbar and menu entry for adding a token; sharing AddTokenAction's ID lets the active editor's
 * handler registered under that ID run it.
 */
package calnolia.actions;

import org.eclipse.ui.actions.RetargetAction;

public class AddTokenRetargetAction extends RetargetAction {

    public AddTokenRetargetAction() {
        super(AddTokenAction.ID, "Add Token");
        setToolTipText("Add a token to the selected place.");
        setText("Add Token");
    }

}
