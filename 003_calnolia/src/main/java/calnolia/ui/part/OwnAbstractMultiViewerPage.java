package calnolia.ui.part;

import calnolia.AbstractMultiViewerPage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.properties.UndoablePropertySheetEntry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetSorter;

/**
 * This class implements an abstract base class for multi viewer pages. It should be used, if all the viewers have to be updated together
 * 
 * Overrides getAdapter to use the CommandStack of the container-editor to implement undo/redo for the property sheet
 * 
 */
public abstract class OwnAbstractMultiViewerPage extends AbstractMultiViewerPage {

	/**Constructor
	 * 
	 * @param model The model maintained by the viewers managed by this page
	 * @param editor The editor this page is part of
	 */
	protected OwnAbstractMultiViewerPage (EObject model, IEditorPart editor) {
		super(model, editor);
	}

	/* (non-Javadoc)
	 * @see calnolia.ui.part.AbstractMultiViewerPage#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class type) {
        if (type == IPropertySheetPage.class) {        	
        	PropertySheetPage page = new PropertySheetPage() {       		
        		public void createControl(Composite parent) {
        			setSorter(new PropertySheetSorter() {
        				public int compare(IPropertySheetEntry entryA, IPropertySheetEntry entryB) {
        					return 0;
        				}
        			});
        			super.createControl(parent);
        		}
        	};
        	//set command stack of the IEditorPart to the property sheet; used for undo/redo
        	page.setRootEntry(new UndoablePropertySheetEntry((CommandStack) getEditor().getAdapter(CommandStack.class)));
        	return page;
        }
        return super.getAdapter(type);
	}

	
}
