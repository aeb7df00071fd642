/*
 * Builds the editor page for a single Rule, shown in three viewers: slot 0 holds the NAC being
 * displayed, followed by the left-hand side and the right-hand side, in the order
 * getViewerContents returns them. createActions registers the move, delete, edit and NAC/mapping
 * actions in the page's action registry, and setupKeyHandler then binds arrow keys to the move
 * actions by looking up those same ids. The NAC viewer is hidden while the rule has no NAC, and
 * notifyChanged keeps its visibility and content in step as NACs are added or removed.
 */
package calnolia.ruleview;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;

import calnolia.AbstractMultiViewerPage;
import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.objectnetview.actions.EditAction;
import calnolia.gef.actions.objectnet.MoveNodeAction;
import calnolia.ruleview.actions.CopyLHS2NACAction;
import calnolia.ruleview.actions.CopyLHS2RHSAction;
import calnolia.ruleview.actions.CopyRHS2NACAction;
import calnolia.ruleview.actions.CreateNACAction;
import calnolia.ruleview.actions.DeleteMappingAction;
import calnolia.ruleview.actions.DeleteNACAction;
import calnolia.ruleview.actions.SwitchNACAction;
import calnolia.ruleview.edit.utils.RuleViewEditPartFactory;

import zenronor.NAC;
import zenronor.Rule;

public class RulePage extends AbstractMultiViewerPage {

    /**
     * default constructor.
     * 
     * @param rule
     *            Rule
     * 
     * @param editor
     *            our multipage editor
     */
    public RulePage(Rule rule, IEditorPart editor) {
        // The rule is passed on as the page model, and getRule later casts that model back to
        // Rule.
        super(rule, editor);
    }

    @Override
    protected void createActions() {
        SelectionAction action;

        // The eight MoveNodeActions differ only in their id strings, and the plain and Precise
        // variants must keep exactly these ids because setupKeyHandler fetches them from the
        // registry by the same strings.
        action = new MoveNodeAction(getEditor(), "MoveNodeActionLeft");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionRight");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionUp");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionDown");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionLeftPrecise");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionRightPrecise");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionUpPrecise");
        getActionRegistry().registerAction(action);
        action = new MoveNodeAction(getEditor(), "MoveNodeActionDownPrecise");
        getActionRegistry().registerAction(action);
        // GEF's DeleteAction registers under the workbench delete id, which is the id the context
        // menu provider appends to its edit group.
        DeleteAction deleteAction = new DeleteAction(getEditor());
        getActionRegistry().registerAction(deleteAction);
        // The NAC actions receive this page so they can read the rule and the NAC currently in
        // viewer 0 when they run or compute their enabled state.
        SwitchNACAction switchNACAction = new SwitchNACAction(getEditor(), this);
        getActionRegistry().registerAction(switchNACAction);
        getActionRegistry().registerAction(new EditAction(getEditor()));
        getActionRegistry().registerAction(new CopyLHS2RHSAction(getEditor(), this));
        getActionRegistry().registerAction(new CopyLHS2NACAction(getEditor(), this));
        getActionRegistry().registerAction(new CopyRHS2NACAction(getEditor(), this));
        getActionRegistry().registerAction(new CreateNACAction(getEditor(), this));
        getActionRegistry().registerAction(new DeleteNACAction(getEditor(), this));
        getActionRegistry().registerAction(new DeleteMappingAction(getEditor()));
    }

    @Override
    protected void setupKeyHandler(KeyHandler keyHandler) {

        // Plain arrow keys trigger the regular moves and Shift plus arrow triggers the Precise
        // variants, and each lookup needs createActions to have registered that id beforehand.
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_LEFT, 0), getActionRegistry().getAction(
                "MoveNodeActionLeft"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, 0), getActionRegistry().getAction(
                "MoveNodeActionRight"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_UP, 0), getActionRegistry().getAction(
                "MoveNodeActionUp"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_DOWN, 0), getActionRegistry().getAction(
                "MoveNodeActionDown"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_LEFT, SWT.SHIFT), getActionRegistry()
                .getAction("MoveNodeActionLeftPrecise"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, SWT.SHIFT), getActionRegistry()
                .getAction("MoveNodeActionRightPrecise"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_UP, SWT.SHIFT), getActionRegistry().getAction(
                "MoveNodeActionUpPrecise"));
        keyHandler.put(KeyStroke.getPressed(SWT.ARROW_DOWN, SWT.SHIFT), getActionRegistry().getAction(
                "MoveNodeActionDownPrecise"));
    }

    @Override
    protected EditPartFactory createEditPartFactory() {
        return new RuleViewEditPartFactory();
    }

    @Override
    protected ContextMenuProviderWithActionRegistry createContextMenuProvider(EditPartViewer viewer) {
        return new RulePageContextMenuProvider(viewer, getActionRegistry());
    }

    @Override
    protected PaletteRoot createPaletteRoot() {
        return new RulePaletteRoot();
    }

    @Override
    protected int[] getThumbSashWeights() {
        // The weights split the sash 3 to 1, so the first part gets three quarters of the space
        // and the second part one quarter.
        return new int[] { 3, 1 };
    }

    @Override
    public void createControl(Composite parent) {
        // The viewers must exist before their visibility can be switched below.
        super.createControl(parent);
        // a rule without NACs starts with the NAC viewer hidden; notifyChanged shows it for the first NAC
        if (getRule().getNacs().isEmpty()) {
            switchViewerVisibility(0);
        }
    }

    public void notifyChanged(Notification notification) {
        // Only an ADD of a NAC and a REMOVE of a NAC are handled, and every other notification
        // falls through without effect.
        int type = notification.getEventType();

        // an NAC was created?
        if (type == Notification.ADD && notification.getNewValue() instanceof NAC) {
            // toggle the NAC viewer iff we have only one NAC, i.e. the newly created one
            if (getRule().getNacs().size() == 1) {
                switchViewerVisibility(0);
            }
            NAC newNAC = (NAC) notification.getNewValue();
            // The new NAC is shown at once even when other NACs exist, so creating a second NAC
            // replaces the one currently in viewer 0.
            setViewersContents(0, newNAC);
        }
        // an Nac was deleted?
        else if (type == Notification.REMOVE && notification.getOldValue() instanceof NAC) {
            // if this was the last NAC, toggle the NAC viewer, otherwise show the first remaining NAC
            if (getRule().getNacs().isEmpty()) {
                // Example: with two NACs, removing one leaves size 1, so the viewer stays visible
                // and shows element 0; removing that last one empties the list and the viewer is
                // toggled away.
                switchViewerVisibility(0);
            } else {
                setViewersContents(0, (EObject) getRule().getNacs().get(0));
            }
        }
    }

    @Override
    public int getNumberOfViewers() {
        getRule();
        // Three matches the three slots built in getViewerContents.
        return 3;
    }

    @Override
    public EObject[] getViewerContents() {
        Rule rule = getRule();
        // With no NAC, slot 0 is null, and createControl hides the NAC viewer under that same
        // empty condition.
        EObject nac = rule.getNacs().isEmpty() ? null : (EObject) rule.getNacs().get(0);
        EObject[] result = new EObject[] { nac, rule.getLhs(), rule.getRhs() };
        return result;
    }

    public Rule getRule() {
        return (Rule) getModel();
    }
}
