/*
 * Page book view that builds an ObjectNetPage for each ObjectNet model, with the bootstrap editor
 * as the page's editor. It listens to model notifications and recomputes its part title from the
 * net's name.
 */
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
 * PageBookView showing Pages displaying ObjectNets.
 * 
 */
public class ObjectNetPageBookView extends AbstractPageBookView {

	@Override
	protected IPage getPageForModel(EObject ronNet) {
		// Any model that is not an ObjectNet fails this assertion before a page is built.
		Assert.isTrue(ronNet instanceof ObjectNet, "The model that should be displayed in ObjectNetPageBookView is not an instance of the class ObjectNet!");
		return new ObjectNetPage((ObjectNet) ronNet,
				 (IEditorPart) getBootstrapPart());
	}

	public void notifyChanged(Notification notification) {
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		// Only feature id 0 is acted on; every other notification leaves the view unchanged.
		switch (featureId) {
		case 0:
			// the name changed
			setPartName(calculatePartName());
			break;
		}
	}
	
	@Override
	protected String calculatePartName() {
		return ((ObjectNet) getModel()).getName();
	}

}
