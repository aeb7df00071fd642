package calnolia.objectnetview;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.IPage;

import calnolia.AbstractPageBookView;

import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

/**
 * This is the view that contains a PageBook for the ObjectNetView,
 */
public class ObjectNetPageBookView extends AbstractPageBookView {
	
	/**
	 * Returns the page for the given model
	 * @param model the model for which a page should be created
	 * @return an IPage for the given model.
	 */
	@Override
	protected IPage getPageForModel(EObject model) {
		Assert.isTrue(model instanceof ObjectNet,
			"The model that should be displayed in ObjectNetPageBookView is not an instance of the class ObjectNet!");
		IPage page = new ObjectNetPage((ObjectNet)model, (IEditorPart)getBootstrapPart());
		return page;
	}

	/**
	 * Only updates the name if the name of the ObjectNet was changed
	 */
	public void notifyChanged(Notification msg) {
		int fId = msg.getFeatureID(ZenronorPackage.class);
		switch(fId) {
			// feature id of the name
			case 2:
				super.setPartName(calculatePartName());
				break;
		}
	}

	/**
	 * @return the name of this part
	 */
	@Override
	protected String calculatePartName() {
		return ((ObjectNet)getModel()).getName();
	}

}
