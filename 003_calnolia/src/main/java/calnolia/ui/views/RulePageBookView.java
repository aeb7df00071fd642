/*
 * Presents a Rule as a page in a page-book view and mirrors the rule's name in the view's title.
 * The base class calls getPageForModel to build the page, and notifyChanged refreshes the title
 * only for the name feature.
 */
package calnolia.ui.views;

import calnolia.AbstractPageBookView;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.IPage;

import calnolia.ui.part.RulePage;

import zenronor.ZenronorPackage;
import zenronor.Rule;

public class RulePageBookView extends AbstractPageBookView
{	
	protected IPage getPageForModel(EObject model)
	{
		// Any other model type fails here before the cast.
		Assert.isTrue(model instanceof Rule,
		"The model that should be displayed in "
		+"RulePageBookView is not an instance of the class Rule!");
		return new RulePage((Rule) model, (IEditorPart) getBootstrapPart());
	}
	
	/*
	 * Refreshes the part name when the model's feature 2 (its name) changes.
	 */
	public void notifyChanged(Notification notification)
	{
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		// Notifications about any other feature fall through and leave the title as it is.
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
		return ((Rule)getModel()).getName();
	}
}
