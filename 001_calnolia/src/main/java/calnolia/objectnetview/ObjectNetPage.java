package calnolia.objectnetview;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.WorkbenchPart;

import calnolia.AbstractMultiViewerPage;
import calnolia.actions.AddTokenAction;
import calnolia.actions.FireTransitionAction;
import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.objectnetview.actions.AutoLayoutAction;
import calnolia.objectnetview.actions.DeleteBendPointAction;
import calnolia.objectnetview.actions.EditAction;
import calnolia.gef.actions.objectnet.MoveNodeAction;
import calnolia.objectnetview.edit.utils.ObjectNetViewEditPartFactory;
import calnolia.ronview.actions.CompleteMappingConsistencyCheckAction;

import zenronor.ObjectNet;

/**
 * The controller for the object net view. The <code>Page</code> presents
 * the content (object net model) of the editor it is linked to. The
 * <code>ObjectNetViewEditPartFactory</code> is used in conjunction with
 * the <code>ObjectNet</code> to create the corresponding
 * <code>EditParts</code>.
 * 
 */
public class ObjectNetPage extends AbstractMultiViewerPage {

	/**
	 * @param objectNet
	 * @param editor
	 */
	public ObjectNetPage(ObjectNet objectNet, IEditorPart editor) {
		super(objectNet, editor);
	}

	/**
	 * Subclasses may override to provide a more specialized menu provider.
	 * @param viewer
	 * @return the context menu provider for the given viewer
	 */
	@Override
	protected ContextMenuProviderWithActionRegistry createContextMenuProvider(EditPartViewer viewer) {
		return new ObjectNetPageContextMenuProvider(viewer, getActionRegistry());
	}

	@Override
	protected void createActions() {
		
		ActionRegistry registry = getActionRegistry();
		SelectionAction selectionAction;
		
		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionLeft");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionRight");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionUp");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionDown");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionLeftPrecise");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionRightPrecise");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionUpPrecise");
		registry.registerAction(selectionAction);

		selectionAction = new MoveNodeAction(getEditor(), "MoveNodeActionDownPrecise");
		registry.registerAction(selectionAction);
		
		registry.registerAction(new DeleteAction((WorkbenchPart)getEditor()));
		registerHandleForEditorAction(ActionFactory.DELETE.getId());
		
		registry.registerAction(new AddTokenAction(getEditor()));		
		registry.registerAction(new EditAction(getEditor()));		
		registry.registerAction(new FireTransitionAction(getEditor()));		
		registry.registerAction(new DeleteBendPointAction(getEditor()));
		registerHandleForEditorAction(FireTransitionAction.ID);
		registerHandleForEditorAction(EditAction.ID);
		registerHandleForEditorAction(AddTokenAction.ID);
		registerHandleForEditorAction(DeleteBendPointAction.ID);

		registry.registerAction(new CompleteMappingConsistencyCheckAction(getEditor()));
		registerHandleForEditorAction("CompleteMappingConsistencyCheck");

		registry.registerAction(new AutoLayoutAction(getEditor()));		
	}

	/**
	 * Allows derived classes to add their own commands to the KeyHandler
	 * @param kh
	 */
	@Override
	protected void setupKeyHandler(KeyHandler kh) {
		kh.put(KeyStroke.getPressed(SWT.ARROW_LEFT, 0), getActionRegistry().getAction("MoveNodeActionLeft"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, 0), getActionRegistry().getAction("MoveNodeActionRight"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_UP, 0), getActionRegistry().getAction("MoveNodeActionUp"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_DOWN, 0), getActionRegistry().getAction("MoveNodeActionDown"));
		
		kh.put(KeyStroke.getPressed(SWT.ARROW_LEFT, SWT.SHIFT), getActionRegistry().getAction("MoveNodeActionLeftPrecise"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, SWT.SHIFT), getActionRegistry().getAction("MoveNodeActionRightPrecise"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_UP, SWT.SHIFT), getActionRegistry().getAction("MoveNodeActionUpPrecise"));
		kh.put(KeyStroke.getPressed(SWT.ARROW_DOWN, SWT.SHIFT), getActionRegistry().getAction("MoveNodeActionDownPrecise"));
	}

	/**
	 * Returns the EditPartFactory used to create EditParts for
	 * the contents of the associated GraphicalViewer.
	 * 
	 * @return EditPartFactory
	 */
	@Override
	protected EditPartFactory createEditPartFactory() {
		return new ObjectNetViewEditPartFactory();
	}

	/**
	 * Returns the PaletteRoot that contributes this page's Palette. Subclasses
	 * may override to create a PaletteRoot of a specific type.
	 * @return the palette root of this page
	 */
	protected PaletteRoot createPaletteRoot() {
		return new ObjectNetPaletteRoot();
	}
	
	@Override
	protected int[] getThumbSashWeights() {
		return new int[] {4, 1};
	}

	public void notifyChanged(Notification notification) {
		// do nothing
	}

	public int getNumberOfViewers() {
		return 1;
	}

	public EObject[] getViewerContents() {
		return new EObject[] {getModel()};
	}

}
