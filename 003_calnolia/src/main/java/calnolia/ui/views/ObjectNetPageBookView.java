/*
 * Shows an ObjectNet as a page in a page-book view and keeps the view's title equal to the net's
 * name. The base class obtains its page from getPageForModel, and notifyChanged reruns
 * calculatePartName whenever the changed feature is the name.
 */
package calnolia.ui.views;

import calnolia.AbstractPageBookView;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.IPage;

import calnolia.ui.part.ObjectNetPage;

import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

public class ObjectNetPageBookView extends AbstractPageBookView
{
	
	protected IPage getPageForModel(EObject model)
	{
		// A model that is not an ObjectNet fails this assertion instead of reaching the cast
		// below.
		Assert.isTrue(model instanceof ObjectNet,
		"The model that should be displayed in "
		+"ObjectNetPageBookView is not an instance of the class ObjectNet!");
		// The cast throws if the bootstrap part is not an editor part.
		return new ObjectNetPage((ObjectNet) model, (IEditorPart) getBootstrapPart());
	}
	
	/*
	 * Refreshes the part name when the model's feature 2 (its name) changes.
	 */
	public void notifyChanged(Notification notification)
	{
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		switch (featureId)
		{
			case ZenronorPackage.NAMED_ELEMENT__NAME:
				setPartName(calculatePartName());
				break;
		}
	}
			
	/*
	 * @see AbstractPageBookView#calculatePartName()
	 */
	protected String calculatePartName()
	{
		return ((ObjectNet)getModel()).getName();
	}
}
