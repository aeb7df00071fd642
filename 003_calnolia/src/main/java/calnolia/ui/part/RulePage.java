/*
 * Hosts three graph viewers for one rule, in the order NAC, LHS, RHS, and keeps them in step with
 * the model. The page registers node-moving, NAC, copy, paste and layout actions in its own
 * registry and binds arrow keys to the move actions. As an EMF adapter it reruns the rule check
 * and marks the rule's color map dirty on every model change, and it reloads the first viewer on
 * add or remove notifications for the nacs feature. The activeNAC field is the shared state:
 * getActiveNAC defaults it to the first NAC, while setNextNAC and setActiveNAC move it and push it
 * into viewer 0.
 */
package calnolia.ui.part;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.IPageSite;

import calnolia.editor.ContextMenuProviderWithActionRegistry;
import calnolia.gef.actions.CopyModelToClipboardAction;
import calnolia.gef.actions.PasteModelAction;
import calnolia.gef.actions.objectnet.MoveNodeAction;
import calnolia.gef.actions.rule.CopyLHSToNACAction;
import calnolia.gef.actions.rule.CopyLHSToRHSAction;
import calnolia.gef.actions.rule.CopyRHSToNACAction;
import calnolia.gef.actions.rule.CreateNACAction;
import calnolia.gef.actions.rule.DeleteNACAction;
import calnolia.gef.actions.rule.SwitchNACAction;
import calnolia.gef.editparts.objectnet.ObjectNetEditPartFactory;
import calnolia.gef.palette.rule.RulePaletteRoot;
import calnolia.model.RuleChecker;
import calnolia.model.RuleUtil;
import calnolia.ui.contextmenu.RulePageContextMenuProvider;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.RHS;
import zenronor.ZenronorPackage;
import zenronor.Rule;

/**
 * This page contains three graph views: the upper one shows an NAC (several NACs can be switched through),
 * the lower ones show the LHS and RHS of the rule.
 */
public class RulePage extends OwnAbstractMultiViewerPage implements Adapter {

	/**
	 * relates to the selected NAC
	 */
	NAC activeNAC;

	public RulePage(Rule rule, IEditorPart editor) {
		super(rule, editor);
	}

	public void init(IPageSite pageSite) {
		super.init(pageSite);
	}

	/**
	 * Each MoveNodeAction learns its direction and step only from its id string, and
	 * setupKeyHandler looks the actions up by the same strings, so the two lists must stay in
	 * step.
	 */
	protected void createActions() {
		// MoveNode left
		ActionRegistry editorRegistry = getEditor().getAdapter(ActionRegistry.class);

		SelectionAction action = new MoveNodeAction(getEditor(), "MoveNodeActionLeft");
		getActionRegistry().registerAction(action);
		// MoveNode right
		action = new MoveNodeAction(getEditor(), "MoveNodeActionRight");
		getActionRegistry().registerAction(action);
		// MoveNode up
		action = new MoveNodeAction(getEditor(), "MoveNodeActionUp");
		getActionRegistry().registerAction(action);
		// MoveNode down
		action = new MoveNodeAction(getEditor(), "MoveNodeActionDown");
		getActionRegistry().registerAction(action);
		// MoveNode left
		action = new MoveNodeAction(getEditor(), "MoveNodeActionLeftPrecise");
		getActionRegistry().registerAction(action);
		// MoveNode right
		action = new MoveNodeAction(getEditor(), "MoveNodeActionRightPrecise");
		getActionRegistry().registerAction(action);
		// MoveNode up
		action = new MoveNodeAction(getEditor(), "MoveNodeActionUpPrecise");
		getActionRegistry().registerAction(action);
		// MoveNode down
		action = new MoveNodeAction(getEditor(), "MoveNodeActionDownPrecise");
		getActionRegistry().registerAction(action);

		Action a = new SwitchNACAction(this);
		getActionRegistry().registerAction(a);

		a = new CreateNACAction(this, getEditor());
		getActionRegistry().registerAction(a);

		a = new DeleteNACAction(this, getEditor());
		getActionRegistry().registerAction(a);
		
		a = new CopyLHSToRHSAction(this, getEditor());
		getActionRegistry().registerAction(a);
		
		a = new CopyLHSToNACAction(this, getEditor());
		getActionRegistry().registerAction(a);
		
		a = new CopyRHSToNACAction(this, getEditor());
		getActionRegistry().registerAction(a);
		
		
		// Layout and delete are not created here; they are fetched from the editor's registry by
		// id and registered in this page's registry as well.
		getActionRegistry().registerAction(editorRegistry.getAction("calnolia.actions.ObjectNetEditPartGraphLayoutAction"));
		registerHandleForEditorAction("calnolia.actions.ObjectNetEditPartGraphLayoutAction");

		getActionRegistry().registerAction(editorRegistry.getAction(ActionFactory.DELETE.getId()));
		registerHandleForEditorAction(ActionFactory.DELETE.getId());

		// copy-paste
		CopyModelToClipboardAction copyAction = new CopyModelToClipboardAction(
				getEditor());
		// Copy and paste are new instances rather than the editor's, but they still get handles
		// for the global copy and paste ids.
		getActionRegistry().registerAction(copyAction);
		registerHandleForEditorAction(ActionFactory.COPY.getId());

		PasteModelAction pasteAction = new PasteModelAction(getEditor());
		getActionRegistry().registerAction(pasteAction);
		registerHandleForEditorAction(ActionFactory.PASTE.getId());

	}

	/**
	 * Plain arrows map to the coarse move actions and Shift plus arrow to the Precise ones; every
	 * lookup depends on createActions having registered these exact ids.
	 */
	protected void setupKeyHandler(KeyHandler keyHandler) {
		// left
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_LEFT, 0),
				getActionRegistry().getAction("MoveNodeActionLeft"));
		// right
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, 0),
				getActionRegistry().getAction("MoveNodeActionRight"));
		// up
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_UP, 0),
				getActionRegistry().getAction("MoveNodeActionUp"));
		// down
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_DOWN, 0),
				getActionRegistry().getAction("MoveNodeActionDown"));

		// left
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_LEFT, SWT.SHIFT),
				getActionRegistry().getAction("MoveNodeActionLeftPrecise"));
		// right
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_RIGHT, SWT.SHIFT),
				getActionRegistry().getAction("MoveNodeActionRightPrecise"));
		// up
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_UP, SWT.SHIFT),
				getActionRegistry().getAction("MoveNodeActionUpPrecise"));
		// down
		keyHandler.put(KeyStroke.getPressed(SWT.ARROW_DOWN, SWT.SHIFT),
				getActionRegistry().getAction("MoveNodeActionDownPrecise"));

	}

	protected EditPartFactory createEditPartFactory() {
		return new ObjectNetEditPartFactory(this);
	}

	protected ContextMenuProviderWithActionRegistry createContextMenuProvider(
			EditPartViewer viewer) {
		return new RulePageContextMenuProvider(viewer, getActionRegistry());
	}

	protected PaletteRoot createPaletteRoot() {
		return new RulePaletteRoot();
	}

	public List<Mapping> getAllMappings() {
		return RuleUtil.getAllMappings(getRule());
	}

	public void checkMorphisms() {
		RuleChecker.isRuleOk(getEditor(), getRule());
	}

	/**
	 * Relative weights handed to the superclass: the first pane gets three parts for every one
	 * part of the second.
	 */
	protected int[] getThumbSashWeights() {
		return new int[] { 3, 1 };
	}

	/**
	 * Every notification, whatever its feature, triggers the rule check and the color map reset;
	 * only the viewer reload below depends on the event type and feature id.
	 */
	public void notifyChanged(Notification notification) {
		int type = notification.getFeatureID(ZenronorPackage.class);
		int eventType = notification.getEventType();
		checkMorphisms();
		if (eventType == Notification.SET) {
			switch (type) {
			default:
				break;
			}
		}
		RuleUtil.markColorMapDirty(getRule());

		// added or removed nac: refresh the NAC viewer
		if (eventType == Notification.ADD || eventType == Notification.REMOVE)
			if (type == ZenronorPackage.RULE__NACS) {
				// Going through getActiveNAC means the viewer shows the first NAC if none was
				// chosen yet, or null once the rule has no NAC.
				setViewersContents(0, getActiveNAC());
			}
	}

	@Override
	public int getNumberOfViewers() {
		// Must match the length of the array built in getViewerContents.
		return 3;
	}

	@Override
	public EObject[] getViewerContents() {
		// Order matters: index 0 is the NAC viewer that setActiveNAC and notifyChanged refresh,
		// and it holds null when the rule has no NAC.
		Rule r = (Rule) getModel();
		LHS lhs = r.getLhs();
		RHS rhs = r.getRhs();
		return new EObject[] { getActiveNAC(), lhs, rhs };
	}

	public Rule getRule() {
		return (Rule) getModel();
	}

	/**
	 * Cycles through the NACs in list order and wraps: with three NACs and the third active, (2 +
	 * 1) % 3 gives index 0. If the active NAC is not in the list, lastIndexOf yields -1 and the
	 * first NAC is chosen. An empty list never reaches the modulo, because getActiveNAC then
	 * returns null.
	 */
	public void setNextNAC() {

		List<NAC> allNACs = getRule().getNacs();
		NAC nextNAC;
		if (getActiveNAC() == null)
			nextNAC = null;
		else {
			int actualShowing = allNACs.lastIndexOf(getActiveNAC());

			nextNAC = allNACs.get((actualShowing + 1) % allNACs.size());
		}
		setActiveNAC(nextNAC);
	}

	/**
	 * @return currently active NAC return null if no NAC exists
	 */
	public NAC getActiveNAC() {
		// The empty check comes first, so a rule without NACs yields null even if a NAC was stored
		// earlier.
		if (getRule().getNacs().size() == 0)
			return null;
		// With no choice made yet, the first NAC becomes active and is remembered.
		if (activeNAC == null)
			activeNAC = getRule().getNacs().get(0);
		return activeNAC;
	}

	public void setActiveNAC(NAC activeNAC) {
		this.activeNAC = activeNAC;
		// The field is set before the viewer is refreshed; after passing null, the next
		// getActiveNAC call falls back to the first NAC if any exist.
		setViewersContents(0, activeNAC);
	}
	
}
