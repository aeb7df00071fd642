/*
 * Supplies one RulePage per Rule model for a page-book view and keeps the view's part name equal
 * to the rule's name. getPageForModel accepts only Rule instances, failing the assertion for
 * anything else, and passes the bootstrap part to the page as its editor.
 */
package calnolia.ruleview;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.IPage;

import calnolia.AbstractPageBookView;

import zenronor.ZenronorPackage;
import zenronor.Rule;

/**
 * {@link AbstractPageBookView} for Rule.
 * 
 */
public class RulePageBookView extends AbstractPageBookView {

    /**
     * {@inheritDoc}
     * 
     * @pre the given model is of type Rule
     */
    @Override
    protected IPage getPageForModel(EObject object) {
        // test precondition
        Assert.isTrue(object instanceof Rule,
                "The model that should be displayed in RulePageBookView is not an instance of the class Rule!");

        RulePage page = new RulePage((Rule) object, (IEditorPart) getBootstrapPart());
        return page;
    }

    public void notifyChanged(Notification notification) {
        // Feature ids are resolved against ZenronorPackage, so only a name change triggers a
        // rename and all other features fall through to default.
        int featureID = notification.getFeatureID(ZenronorPackage.class);
        switch (featureID) {
            case ZenronorPackage.NAMED_ELEMENT__NAME:
                // display model name as part name
                setPartName(calculatePartName());
                break;
            default:
                break;
        }

    }

    @Override
    protected String calculatePartName() {
        return ((Rule) getModel()).getName();
    }
}
