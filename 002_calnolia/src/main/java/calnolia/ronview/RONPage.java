/*
 * Sets up the single graphical viewer page for a RON model. createActions registers keyboard-move,
 * delete, save, print, firing, token and rule actions in the page's action registry.
 * setupKeyHandler then binds the arrow keys to the move actions by looking them up in that
 * registry with the same string IDs, so the actions must be registered first. The remaining
 * factory methods supply the edit parts, context menu, palette and sash weights that the base page
 * uses to build its viewer.
 */
package calnolia.ronview;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.PrintAction;
import org.eclipse.gef.ui.actions.SaveAction;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IEditorPart;

import calnolia.AbstractMultiViewerPage;
import calnolia.actions.AddTokenAction;
import calnolia.actions.ApplyRuleAction;
import calnolia.actions.CreateTokenAction;
import calnolia.actions.FireAction;
import calnolia.actions.FireTransitionAction;
import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.editor.CalnoLia;
import calnolia.gef.actions.objectnet.MoveNodeAction;
import calnolia.ronview.actions.DeleteHLBendPointAction;
import calnolia.ronview.actions.FireHLTransitionAction;
import calnolia.ronview.edit.utils.RONViewEditPartFactory;

import zenronor.RON;

public class RONPage extends AbstractMultiViewerPage {

	public RONPage(RON ron, IEditorPart editor) {
		super(ron, editor);
	}

	protected void createActions() {
		SelectionAction action;

		// Each MoveNodeAction is told its direction and step by a string ID, and that string is
		// also the key that setupKeyHandler uses to find it.
		action = new MoveNodeAction(getEditor(), "MoveNodeActionLeft");
		getActionRegistry().registerAction(action);
		action = new MoveNodeAction(getEditor(), "MoveNodeActionRight");
		getActionRegistry().registerAction(action);
		action = new MoveNodeAction(getEditor(), "MoveNodeActionUp");
		getActionRegistry().registerAction(action);
		action = new MoveNodeAction(getEditor(), "MoveNodeActionDown");
		getActionRegistry().registerAction(action);
		
		// The "Precise" variants are the ones that setupKeyHandler binds to Shift plus an arrow
		// key.
		action = new MoveNodeAction(getEditor(), "MoveNodeActionLeftPrecise");
		getActionRegistry().registerAction(action);
		action = new MoveNodeAction(getEditor(), "MoveNodeActionRightPrecise");
		getActionRegistry().registerAction(action);
		action = new MoveNodeAction(getEditor(), "MoveNodeActionUpPrecise");
		getActionRegistry().registerAction(action);
		action = new MoveNodeAction(getEditor(), "MoveNodeActionDownPrecise");
		getActionRegistry().registerAction(action);
		
		DeleteAction deleteAction = new DeleteAction(getEditor());
		getActionRegistry().registerAction(deleteAction);
		SaveAction saveAction = new SaveAction(getEditor());
		getActionRegistry().registerAction(saveAction);
		PrintAction printAction = new PrintAction(getEditor());
		getActionRegistry().registerAction(printAction);
		FireHLTransitionAction fireHLTransitionAction = 
			new FireHLTransitionAction(getEditor());
		getActionRegistry().registerAction(fireHLTransitionAction);
		// HLTransitionEditPart runs this action of its page on a double-click
		FireTransitionAction fireTransitionAction = new FireTransitionAction(getEditor());
		getActionRegistry().registerAction(fireTransitionAction);
		// These three casts require the hosting editor to be a CalnoLia; any other editor causes
		// a ClassCastException while the page is being built.
		CreateTokenAction createTokenAction = new CreateTokenAction((CalnoLia) getEditor());
		getActionRegistry().registerAction(createTokenAction);
		FireAction fireAction = new FireAction((CalnoLia) getEditor());
		getActionRegistry().registerAction(fireAction);
		ApplyRuleAction applyRuleAction = new ApplyRuleAction((CalnoLia) getEditor());
		getActionRegistry().registerAction(applyRuleAction);
		// The HL place parts of this view run the add-token action of the page on a double-click,
		// and arcs offer the deletion of their bend points.
		AddTokenAction addTokenAction = new AddTokenAction(getEditor());
		getActionRegistry().registerAction(addTokenAction);
		DeleteHLBendPointAction deleteHLBendPointAction = new DeleteHLBendPointAction(getEditor());
		getActionRegistry().registerAction(deleteHLBendPointAction);
	}

	protected void setupKeyHandler(KeyHandler kh) {
		
		// A plain arrow key triggers the normal move. If an ID here did not match one registered
		// in createActions, the registry would return null for it.
		kh.put(KeyStroke.getPressed(SWT.ARROW_LEFT, 0),
					getActionRegistry().getAction("MoveNodeActionLeft"));
			kh.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, 0),
					getActionRegistry().getAction("MoveNodeActionRight"));
			kh.put(KeyStroke.getPressed(SWT.ARROW_UP, 0),
					getActionRegistry().getAction("MoveNodeActionUp"));
			kh.put(KeyStroke.getPressed(SWT.ARROW_DOWN, 0),
					getActionRegistry().getAction("MoveNodeActionDown"));
	
			// With Shift held, the same arrow keys trigger the precise move actions.
			kh.put(KeyStroke.getPressed(SWT.ARROW_LEFT, SWT.SHIFT),
					getActionRegistry().getAction("MoveNodeActionLeftPrecise"));
			kh.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, SWT.SHIFT),
					getActionRegistry().getAction("MoveNodeActionRightPrecise"));
			kh.put(KeyStroke.getPressed(SWT.ARROW_UP, SWT.SHIFT),
					getActionRegistry().getAction("MoveNodeActionUpPrecise"));
			kh.put(KeyStroke.getPressed(SWT.ARROW_DOWN, SWT.SHIFT),
					getActionRegistry().getAction("MoveNodeActionDownPrecise"));
	}

	protected EditPartFactory createEditPartFactory() {
		return new RONViewEditPartFactory();
	}

	protected ContextMenuProviderWithActionRegistry createContextMenuProvider(
			EditPartViewer viewer) {
		return new RONPageContextMenuProvider(viewer, getActionRegistry());
	}

	protected PaletteRoot createPaletteRoot() {
		return new RONPaletteRoot();
	}

	/**
	 * Returns two weights in a 3:1 ratio, which for two panes gives the first three quarters of
	 * the space.
	 */
	protected int[] getThumbSashWeights() {
		return new int[] { 3, 1 };
	}
	
	/**
	 * This page ignores model notifications and does nothing when it receives one.
	 */
	public void notifyChanged(Notification msg){
	}

	/**
	 * @return 1
	 */
	public int getNumberOfViewers() {
		// Must agree with getViewerContents, which returns exactly one object.
		return 1;
	}

	/**
	 * @return the RON object that is being visualized by this viewer(page)
	 * inside an array of size 1
	 */
	public EObject[] getViewerContents() {
		// The page's RON model is its only viewer content.
		return new EObject[]{ getModel() };
	}
}
