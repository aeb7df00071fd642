/*
 * Sits in menus and toolbars under the layout action's id, label and description, so the active
 * part's registered layout action supplies the behaviour.
 */
package calnolia.gef.actions.objectnet;

import org.eclipse.ui.actions.RetargetAction;

import calnolia.ui.utils.RONIconUtil;

/**
 * Proxy f\u00fcr die Action, die die Knoten eines Objektnetzes neu anordnet.
 */
public class ObjectNetEditPartGraphLayoutRetargetAction extends RetargetAction {

	public ObjectNetEditPartGraphLayoutRetargetAction() {
		super(ObjectNetEditPartGraphLayoutAction.ID, ObjectNetEditPartGraphLayoutAction.LABEL);
		setToolTipText(ObjectNetEditPartGraphLayoutAction.DESCRIPTION);
		setImageDescriptor(RONIconUtil.getInstance().getDescriptor(1026, 16));
	}
}
