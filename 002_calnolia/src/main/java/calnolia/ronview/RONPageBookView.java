/*
 * Provides the page-book view that holds a RONPage for a RON model. It keeps the view's title in
 * step with the model's name.
 */
package calnolia.ronview;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.IPage;

import calnolia.AbstractPageBookView;

import zenronor.RON;
import zenronor.ZenronorPackage;

public class RONPageBookView extends AbstractPageBookView {

	/**
	 * Looking at the class of the EObject we decide which page we can create 
	 * here for it(each page is responsible for one-one Viewer to be created).
	 * Here the model object must be a RON and a RONPage is returned for it.
	 *  
	 * @param model the object whose class is investigated for creating appropriate page for it
	 */
	protected IPage getPageForModel(EObject model) {

		// Assert.isTrue throws as soon as a model of any other kind is passed, so a wrong model
		// never reaches the RONPage cast.
		Assert.isTrue(
				model instanceof RON,
				"The model that should be displayed in RONPageBookView is not an instance of the class RON!");

		// The bootstrap part is cast to IEditorPart because RONPage needs an editor for its
		// actions.
		return new RONPage((RON) model, (IEditorPart) getBootstrapPart());
	}
	
	public void notifyChanged(Notification notification) {
		// The feature ID is taken relative to ZenronorPackage. Only the name (ID 2) causes the part name to
		// be recalculated; every other change is ignored.
		int type = notification.getFeatureID(ZenronorPackage.class);
		switch (type) {
		case ZenronorPackage.NAMED_ELEMENT__NAME:
			setPartName(calculatePartName());
			break;
		}		
	}

	protected String calculatePartName(){
		return ((RON) getModel()).getName();
	}
}
