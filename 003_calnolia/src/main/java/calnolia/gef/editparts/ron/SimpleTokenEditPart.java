/*
 * Shows one token as a small label inside a place's figure, black when it is the place's first
 * token and gray otherwise, with a tooltip that previews the token's net or rule. On activation
 * the part attaches itself as an EMF adapter to the token and every object it contains, so every
 * notification except CREATE reruns refreshVisuals and rebuilds the preview. Previews are drawn by
 * offscreen GEF viewers hosted in composites under the workbench shell. Those composites are kept
 * in a list and disposed before each rebuild and when the figure is removed. A double-click opens
 * the rule or object-net page-book view for the token.
 */
package calnolia.gef.editparts.ron;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.parts.Thumbnail;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editparts.objectnet.ObjectNetEditPartFactory;
import calnolia.gef.editpolicies.ron.TokenComponentEditPolicy;
import calnolia.model.IDUtil;
import calnolia.AbstractMultiViewerPage;
import calnolia.AbstractTreeEditor;
import calnolia.ui.part.RONTreeEditor;
import calnolia.ui.utils.RONIconUtil;
import calnolia.ui.views.properties.ObjectNetPropertySource;
import calnolia.ui.views.properties.RulePropertySource;

import zenronor.HLPlace;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

public class SimpleTokenEditPart extends AbstractGraphicalEditPart implements
		Adapter {

	/**
	 * Created on first request by getPropertySource and then reused for the life of the part.
	 */
	private IPropertySource propertySource;

	/**
	 * Holds one composite per preview viewer made by getThumbnail; a rule refresh can add up to
	 * three, and disposeThumbnails empties it.
	 */
	private List<Composite> thumbnailComposites = new ArrayList<Composite>();

	public SimpleTokenEditPart(Token token) {
		setModel(token);
	}

	public void activate() {
		super.activate();
		((EObject) getCastedModel()).eAdapters().add(this);

		// eAllContents walks every descendant, so an edit deep inside the token (for example a
		// node of a rule's LHS) also reaches notifyChanged.
		TreeIterator<EObject> it = ((EObject) getCastedModel()).eAllContents();
		while (it.hasNext()) {
			EObject eo = it.next();
			eo.eAdapters().add(this);
		}
	}

	public void deactivate() {
		super.deactivate();
		((EObject) getCastedModel()).eAdapters().remove(this);

		// Walks the same containment tree as activate so the adapter is detached from each
		// descendant still contained.
		TreeIterator<EObject> it = ((EObject) getCastedModel()).eAllContents();
		while (it.hasNext()) {
			it.next().eAdapters().remove(this);
		}
	}

	// Renders the net in an offscreen viewer and returns a scaled thumbnail of it
	public Figure getThumbnail(ObjectNet net, Dimension size) {
		EditPartFactory factory = new ObjectNetEditPartFactory();

		ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		// Each call makes a new composite under the active window's shell and records it, so the
		// caller relies on disposeThumbnails to release it.
		Composite composite = new Composite(shell, SWT.None);
		thumbnailComposites.add(composite);
		viewer.createControl(composite);
		
		ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
		viewer.setRootEditPart(root);
		viewer.setEditPartFactory(factory);
		viewer.setContents(net);

		Thumbnail thumbnail = new Thumbnail();

		// The thumbnail takes the root's "Printable Layers" layer as its source and scales that
		// drawing into the requested size.
		thumbnail.setSource(root.getLayer("Printable Layers"));
		thumbnail.setVisible(true);
		thumbnail.setSize(size);

		
		return thumbnail;
	}

	public Figure getThumbnail() {
		
		// A rule shows up to three 100x300 previews side by side: the first NAC, then LHS, then
		// RHS, each only if non-empty; a rule with no NAC, two LHS nodes and an empty RHS yields a
		// single preview.
		if(getCastedModel() instanceof Rule){
			Rule rule = (Rule) getCastedModel();
			Dimension size = new Dimension(100, 300);

			Figure parent = new Figure(); 
			
			if(!rule.getNacs().isEmpty()) {
				Figure nac = getThumbnail((ObjectNet) rule.getNacs().get(0),
						size);
				parent.add(nac);
			}
			
			if(rule.getLhs().getNodes().size() > 0){
				Figure lhs = getThumbnail(rule.getLhs(), size);
				parent.add(lhs);
			}
			if(rule.getRhs().getNodes().size() > 0){
				Figure rhs = getThumbnail(rule.getRhs(), size);
				parent.add(rhs);
			}

			parent.setLayoutManager(new FlowLayout(true));
			parent.setBorder(new MarginBorder(3));
			return parent;
		} else {
			// Any non-rule token is cast to ObjectNet and shown as one 300x300 preview.
			Dimension size = new Dimension(300, 300);
			
			Figure thumbnail = getThumbnail((ObjectNet) getModel(),
					size);

			thumbnail.setBorder(new MarginBorder(3));
			
			return thumbnail;
		}
	}


	public Object getAdapter(Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	private IPropertySource getPropertySource() {
		if (propertySource == null) {
			// Rule tokens get RulePropertySource; every other token is cast to ObjectNet.
			if (getCastedModel() instanceof Rule)
				propertySource = new RulePropertySource(
						(Rule) getCastedModel());
			else
				propertySource = new ObjectNetPropertySource(
						(ObjectNet) getCastedModel());

		}
		return propertySource;
	}


	public void performRequest(Request request) {
		// Only REQ_OPEN is handled; every other request type does nothing here.
		if (request.getType() == RequestConstants.REQ_OPEN) {
			if (getCastedModel() instanceof Rule)
				openRuleView();
			else
				openObjectNetView();
		}
	}

	private void openObjectNetView() {
			IWorkbenchPage page = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();
			IEditorPart editor = ((AbstractMultiViewerPage.MultiViewerPageViewer) getViewer())
					.getHostPage().getEditor();
			AbstractTreeEditor treeEdit = (AbstractTreeEditor) editor;
			try {
				// The secondary ID from IDUtil gives each net its own view instance, and
				// VIEW_ACTIVATE brings it to the front.
				page.showView("calnolia.ui.views.ObjectNetPageBookView", IDUtil
						.createIDForModel((ObjectNet) getCastedModel()),
						IWorkbenchPage.VIEW_ACTIVATE);
				
			} catch (PartInitException e) {
				// A view that fails to open is logged through the RONTreeEditor behind the edit
				// domain instead of being rethrown.
				String message = "View with ID calnolia.ui.views.ObjectNetPageBookView could not be initialied in ObjectNetTreeEditPart.";
				((RONTreeEditor) ((DefaultEditDomain) getViewer()
						.getEditDomain()).getEditorPart())
						.logError(message, e);
			}

	}

	private void openRuleView() {
			IWorkbenchPage page = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();
			IEditorPart editor = ((AbstractMultiViewerPage.MultiViewerPageViewer) getViewer())
					.getHostPage().getEditor();
			AbstractTreeEditor treeEdit = (AbstractTreeEditor) editor;
			try {
				// Same scheme as the object-net view, with the rule's ID as secondary ID.
				page.showView("calnolia.ui.views.RulePageBookView", IDUtil
						.createIDForModel((Rule) getCastedModel()),
						IWorkbenchPage.VIEW_ACTIVATE);
			} catch (PartInitException e) {
				String message = "View with ID calnolia.ui.views.RulePageBookView could not be initialied in RuleTreeEditPart.";
				((RONTreeEditor) ((DefaultEditDomain) getViewer()
						.getEditDomain()).getEditorPart())
						.logError(message, e);
				}
	}

	protected IFigure createFigure() {
		Label label = new Label();
		label.setText(getCastedModel().getName());
		// The icon is keyed by the type value of the place that holds the token, so the token
		// needs a place with a type when the figure is made.
		label.setIcon(RONIconUtil.getInstance().getIcon(
				5, ((Token)getCastedModel()).getPlace().getType().getValue(), 16));
		return label;
	}

	public Token getCastedModel() {
		return (Token) getModel();
	}

	public Label getLabel() {
		return (Label) getFigure();
	}

	protected void refreshVisuals() {
		// The parent must be an HLPlaceEditPart; its token list decides the label color.
		HLPlace place = ((HLPlaceEditPart) getParent()).getCastedModel();
		boolean isFirst = false;
		// The comparison is by identity and an empty list leaves isFirst false; with tokens [a,
		// b], a is black and b gray.
		if (place.getTokens().size() > 0) {
			Token firstChild = (Token) place.getTokens().get(0);
			isFirst = firstChild == getCastedModel();
		}

		if (isFirst)
			getLabel().setForegroundColor(ColorConstants.black);
		else
			getLabel().setForegroundColor(ColorConstants.gray);

		getLabel().setText(getCastedModel().getName());
		// A constraint at the origin with the label's preferred size makes the parent place the
		// label at 0,0 at its natural size.
		Rectangle constraint = new org.eclipse.draw2d.geometry.Rectangle(
				new org.eclipse.draw2d.geometry.Point(0, 0),
				getFigure().getPreferredSize());

		((GraphicalEditPart) getParent()).setLayoutConstraint(this,
				getFigure(), constraint);

		// Old preview composites are disposed first so each refresh replaces the tooltip instead
		// of piling up viewers.
		disposeThumbnails();
		getLabel().setToolTip(getThumbnail());
		
		super.refreshVisuals();
	}

	private void disposeThumbnails() {
		for (Composite c : thumbnailComposites) {
			if (!c.isDisposed())
				c.dispose();
		}
		thumbnailComposites.clear();
	}

	public void removeNotify() {
		// Releases preview composites when the figure leaves its parent.
		disposeThumbnails();
		super.removeNotify();
	}

	protected void createEditPolicies() {
		installEditPolicy(org.eclipse.gef.EditPolicy.COMPONENT_ROLE,
				new TokenComponentEditPolicy());
	}

	/**
	 * With no stored target and setTarget ignoring its argument, this one instance can sit on many
	 * notifiers at once.
	 */
	public Notifier getTarget() {
		return null;
	}

	public boolean isAdapterForType(Object type) {
		return false;
	}

	public void notifyChanged(Notification notification) {
		// CREATE events are skipped; any other event rebuilds label, color, constraint and
		// preview.
		if (notification.getEventType() == Notification.CREATE)
			return;

		refreshVisuals();
	}

	public void setTarget(Notifier newTarget) {
		;
	}
}
