package calnolia.edit.policies;

import torravel.MappingConsistencyCheck;

import dorsazo.TokenName;

import org.eclipse.core.resources.IResource;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

import calnolia.AbstractMultiViewerPage;
import calnolia.AbstractTreeEditor;
import calnolia.commands.RenameNamedElementCommand;
import calnolia.edit.parts.HLPlaceTreeEditPart;
import calnolia.edit.parts.HLTransitionTreeEditPart;
import calnolia.edit.parts.ObjectNetTreeEditPart;
import calnolia.edit.parts.RuleTreeEditPart;
import calnolia.objectnetview.edit.parts.ObjectNetEditPart;
import calnolia.ronview.edit.parts.HLPlaceEditPart;
import calnolia.ronview.edit.parts.HLTokenEditPart;
import calnolia.ronview.edit.parts.HLTransitionEditPart;

import zenronor.HLNode;
import zenronor.NamedElement;
import zenronor.Rule;
import zenronor.Token;

/**
 * A policy that enables direct editing of the name of an
 * object of an arbitrary NamedElement type.
 */
public class NamedElementDirectEditPolicy extends DirectEditPolicy {

	/**
	 * Returns a command that lets the user directly rename the edited object,
	 * or <code>null</code> if the new name is not allowed.
	 * If a rule is renamed, its mapping consistency markers are adapted
	 * to the new name.
	 * 
	 * @return a command that lets the user directly rename the edited object
	 * @see org.eclipse.gef.editpolicies.DirectEditPolicy#getDirectEditCommand(org.eclipse.gef.requests.DirectEditRequest)
	 */
	protected Command getDirectEditCommand(DirectEditRequest request) {
		NamedElement e = ((NamedElement) getHost().getModel());
		
		RenameNamedElementCommand command = new RenameNamedElementCommand(e);
		String newName = (String) request.getDirectEditFeature();
		command.setNewName(newName);
		
		//check whether new name is allowed (LHS, RHS and NACs are tokens that lie in no place)
		if (e instanceof Token && ((Token) e).getPlace() != null) {
			if (!TokenName.isAllowedName(newName, ((Token) e).getPlace().getRon(), false)) {
				return null;
			}
		} else if (e instanceof HLNode) {
			if (!TokenName.isAllowedName(newName, ((HLNode) e).getRon(), false)) {
				return null;
			}
		}
		
		//change mapping complaint markers on rule name changed
		if (e instanceof Rule) {
			
			IResource res = null;
			
			//check all other editor pages with that rule (which has changed)
			for (Object editPart : e.eAdapters()) {
				if (editPart instanceof RuleTreeEditPart) {
					RuleTreeEditPart rtep = (RuleTreeEditPart) editPart;
					res = (IResource)((AbstractTreeEditor.EditorTreeViewer)rtep.getViewer()).getEditor().getAdapter(IResource.class);
					
				} else if (editPart instanceof ObjectNetTreeEditPart) {
					ObjectNetTreeEditPart rtep = (ObjectNetTreeEditPart) editPart;
					res = (IResource)((AbstractTreeEditor.EditorTreeViewer)rtep.getViewer()).getEditor().getAdapter(IResource.class);

				} else if (editPart instanceof HLPlaceTreeEditPart) {
					HLPlaceTreeEditPart hlptep = (HLPlaceTreeEditPart) editPart;
					res = (IResource)((AbstractTreeEditor.EditorTreeViewer)hlptep.getViewer()).getEditor().getAdapter(IResource.class);
					
				} else if (editPart instanceof HLTransitionTreeEditPart) {
					HLTransitionTreeEditPart hlttep = (HLTransitionTreeEditPart) editPart;
					res = (IResource)((AbstractTreeEditor.EditorTreeViewer)hlttep.getViewer()).getEditor().getAdapter(IResource.class);

				} else if (editPart instanceof ObjectNetEditPart) {
					ObjectNetEditPart onep = (ObjectNetEditPart) editPart;
					res = (IResource)((AbstractMultiViewerPage.MultiViewerPageViewer)onep.getViewer()).getHostPage().getEditor().getAdapter(IResource.class);
					
				} else if (editPart instanceof HLTokenEditPart) {
					HLTokenEditPart hltep = (HLTokenEditPart) editPart;
					res = (IResource)((AbstractMultiViewerPage.MultiViewerPageViewer)hltep.getViewer()).getHostPage().getEditor().getAdapter(IResource.class);
					
				} else if (editPart instanceof HLPlaceEditPart) {
					HLPlaceEditPart hlpep = (HLPlaceEditPart) editPart;
					res = (IResource)((AbstractMultiViewerPage.MultiViewerPageViewer)hlpep.getViewer()).getHostPage().getEditor().getAdapter(IResource.class);
				
				} else if (editPart instanceof HLTransitionEditPart) {
					HLTransitionEditPart hltep = (HLTransitionEditPart) editPart;
					res = (IResource)((AbstractMultiViewerPage.MultiViewerPageViewer)hltep.getViewer()).getHostPage().getEditor().getAdapter(IResource.class);
				
				} else {
					continue;
				}
				break;
			}

			//in case, no viewer was formed up to now, return null
			if (res == null)
				return null;
			MappingConsistencyCheck.changeMarkerLocation(res, (Rule) e, newName); 
		}
		
		return command;
	}

	/**
	 * Does nothing.
	 * 
	 *  @see org.eclipse.gef.editpolicies.DirectEditPolicy#showCurrentEditValue(org.eclipse.gef.requests.DirectEditRequest)
	 */
	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		//do nothing
	}
}
