/*
 * Editor page that shows one ObjectNet model in a single GEF viewer and wires up its editing
 * behaviour. The inherited page calls the create and setup hooks. createActions fills the action
 * registry. setupKeyHandler then looks up actions in that registry by id, so it depends on the ids
 * registered first. The hooks also supply the edit part factory, the context menu provider (which
 * shares the same registry), the palette and the sash layout. The viewer content is always the
 * page's model object.
 */
package calnolia.objectnetview;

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
import calnolia.actions.FireAction;
import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.editor.CalnoLia;
import calnolia.objectnetview.actions.EditAction;
import calnolia.objectnetview.actions.FireONTransitionAction;
import calnolia.gef.actions.objectnet.MoveNodeAction;
import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;

import zenronor.ObjectNet;

/**
 * Multiview Page using a MultiPageEditorPart
 *
 */
public class ObjectNetPage extends AbstractMultiViewerPage {

	/**
	 * Constructor
	 * 
	 * @param objectNet
	 * @param editor
	 */
	public ObjectNetPage(ObjectNet objectNet, IEditorPart editor) {
		super(objectNet, editor);
	}

	/**
	 * Initialize action registry
	 */
	@Override
	protected void createActions() {
		// Eight move actions are registered, one per arrow direction, in a normal and a precise
		// variant. Each is told apart only by the id string it is given.
		SelectionAction selectionAction;
		//Actions to move nodes
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionLeft"); 
		getActionRegistry().registerAction(selectionAction);
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionRight");
		getActionRegistry().registerAction(selectionAction);
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionUp");
		getActionRegistry().registerAction(selectionAction);
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionDown");
		getActionRegistry().registerAction(selectionAction);
		
		// The Precise ids must match the lookups in setupKeyHandler exactly, or the Shift bindings
		// get no action.
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionLeftPrecise"); 
		getActionRegistry().registerAction(selectionAction);
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionRightPrecise");
		getActionRegistry().registerAction(selectionAction);
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionUpPrecise");
		getActionRegistry().registerAction(selectionAction);
		selectionAction=new MoveNodeAction(getEditor(), "MoveNodeActionDownPrecise");
		getActionRegistry().registerAction(selectionAction);
		
		// Delete, save and print are standard GEF actions bound to the owning editor.
		DeleteAction action = new DeleteAction(getEditor());
		getActionRegistry().registerAction(action);
		getActionRegistry().registerAction(new SaveAction(getEditor()));
		getActionRegistry().registerAction(new PrintAction(getEditor()));

		getActionRegistry().registerAction(new EditAction(getEditor()));
		getActionRegistry().registerAction(new FireONTransitionAction(getEditor()));
		// The cast requires the page's editor to be a CalnoLia; any other editor part throws a
		// ClassCastException here.
		getActionRegistry().registerAction(new FireAction((CalnoLia) getEditor()));
	}

	/**
	 * Bind Actions to KeyStrokes
	 */
	@Override
	protected void setupKeyHandler(KeyHandler kh) {
		//Arrow keys move nodes, with Shift for precise movement
		kh.put(KeyStroke.getPressed(SWT.ARROW_LEFT, 0), 
				getActionRegistry().getAction("MoveNodeActionLeft"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, 0), 
				getActionRegistry().getAction("MoveNodeActionRight"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_UP, 0), 
				getActionRegistry().getAction("MoveNodeActionUp"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_DOWN, 0), 
				getActionRegistry().getAction("MoveNodeActionDown"));
		
		// The Shift bindings reuse the same arrow keys with SWT.MOD2. They look up the Precise ids
		// registered in createActions; an id that was never registered gives no action for that
		// key.
		kh.put(KeyStroke.getPressed(SWT.ARROW_LEFT, SWT.MOD2), 
				getActionRegistry().getAction("MoveNodeActionLeftPrecise"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, SWT.MOD2), 
				getActionRegistry().getAction("MoveNodeActionRightPrecise"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_UP, SWT.MOD2), 
				getActionRegistry().getAction("MoveNodeActionUpPrecise"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_DOWN, SWT.MOD2), 
				getActionRegistry().getAction("MoveNodeActionDownPrecise"));
	}

	/**
	 * Return a factory to create edit parts
	 */
	@Override
	protected EditPartFactory createEditPartFactory() {
		return new ObjectNetViewEditPartFactory();
	}

	/**
	 * Return a context menu provider
	 */
	@Override
	protected ContextMenuProviderWithActionRegistry createContextMenuProvider(
			EditPartViewer viewer) {
		// The menu provider gets this page's action registry, so its menu entries resolve against
		// the actions registered above.
		return new ObjectNetPageContextMenuProvider(viewer, getActionRegistry());
	}

	@Override
	protected PaletteRoot createPaletteRoot() {
		return new ObjectNetPaletteRoot();

	}

	@Override
	protected int[] getThumbSashWeights() {
		// Two weights split the sash in a 3:1 ratio, for example 75% and 25% of the space.
		return new int[] { 3, 1 };
	}

	/**
	 * Model notifications cause no update on this page.
	 */
	public void notifyChanged(Notification notification) {
		// nothing specific
	}

	@Override
	public int getNumberOfViewers() {
		// One viewer, matching the single element returned by getViewerContents.
		return 1;
	}

	@Override
	public EObject[] getViewerContents() {
		return new EObject[] { getModel() };
	}

	public ObjectNet getObjectNet() {
		// The cast holds because the constructor only accepts an ObjectNet as the model.
		return (ObjectNet) getModel();
	}
}
