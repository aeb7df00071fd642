/*
 * Root content edit part for an ObjectNet: an opaque freeform canvas whose children are the net's
 * nodes and whose connections are spread by a fan router chained to a shortest-path router. The
 * edit part is both the net's EMF adapter and a listener on its own edit-part events. activate
 * registers both, draws the border and adds a grey label with the net's name, and deactivate
 * unregisters both. SET notifications redraw the border, list changes rebuild the children, and a
 * change to the name updates the label text. Selection changes switch between a thin black border
 * and a thicker red one.
 */
package calnolia.gef.editparts.objectnet;

import java.util.List;
import java.util.Vector;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.FanRouter;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ShortestPathConnectionRouter;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartListener;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.gef.editpolicies.objectnet.ObjectNetEditPartGraphLayoutEditPolicy;
import calnolia.gef.editpolicies.objectnet.ObjectNetEditPolicy;
import calnolia.gef.editpolicies.objectnet.ObjectNetXYLayoutEditPolicy;
import calnolia.objectnetview.model.EObjectPropertySource;

import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

/**
 * EditPart for an {@link ObjectNet}.
 */
public class ObjectNetEditPart extends AbstractGraphicalEditPart implements Adapter,
		EditPartListener, LayerConstants {

	/**
	 * The property source, created on first use.
	 */
	private IPropertySource propertySource = null;

	/**
	 * Needed by the adapter.
	 */
	private Notifier target;

	/**
	 * Shell used to open dialogs and communicate with the user
	 */
	private Shell shell;

	/**
	 * The label which shows the name of the net
	 */
	private Label nameLabel;

	/**
	 * Colour of the border when selected, shared by all instances
	 */
	private static Color selectedColor;

	/**
	 * Constructor.
	 * 
	 * @param net the represented object
	 */
	public ObjectNetEditPart(ObjectNet net) {
		super();
		setModel(net);
	}

	protected IFigure createFigure() {
		// Create a FreeformLayer for the main figure
		FreeformLayer layer = new FreeformLayer();

		// FreeformLayout places each child by the rectangle constraint set in
		// ONNodeEditPart.refreshVisuals, so nodes sit at their model x/y.
		FreeformLayout fLayout = new FreeformLayout();
		layer.setLayoutManager(fLayout);
		layer.setOpaque(true);

		// The connection layer is looked up from the root's layers, so this part must already sit
		// under a root that provides CONNECTION_LAYER when its figure is first created.
		ConnectionLayer cLayer = (ConnectionLayer) getLayer(CONNECTION_LAYER);
		// The setting belongs to the shared connection layer, so it applies to every connection
		// drawn on it.
		cLayer.setAntialias(1);

		// Create a Fan Router, so if several connections on the same
		// termination
		// they are moved up or down to look both nice and separated
		FanRouter frouter = new FanRouter();
		// The shortest-path router routes around the figures inside this layer, and the fan router
		// spreads connections that share the same ends.
		ShortestPathConnectionRouter router = new ShortestPathConnectionRouter(layer);
		// Distance between two connections
		frouter.setSeparation(20);
		// The spacing kept between the connections and the figures
		router.setSpacing(20);
		// The fan router is the one installed on the layer, and it passes each connection on to
		// the path router.
		frouter.setNextRouter(router);
		cLayer.setConnectionRouter(frouter);

		return layer;
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new ObjectNetEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ObjectNetXYLayoutEditPolicy());
		// Null clears these roles, so no node or connection policy is offered for the net itself.
		installEditPolicy(EditPolicy.NODE_ROLE, null);
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, null);
		// The role key is a literal string; passing null clears any policy held under it.
		installEditPolicy("Selection Feedback", null); //$NON-NLS-1$
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());

		// Kept under a custom key and given this edit part as its host reference.
		installEditPolicy("ObjectNetGraphLayoutEditPolicy",
				new ObjectNetEditPartGraphLayoutEditPolicy(this));
	}

	/**
	 * Returns the model
	 * 
	 * @return the model as an {@link ObjectNet}
	 */
	public ObjectNet getCastedModel() {
		return (ObjectNet) getModel();
	}

	/**
	 * refresh the children
	 */
	@SuppressWarnings("unchecked")
	protected List getModelChildren() {
		// A new list is built on each call, a snapshot of the nodes that GEF compares against the
		// current children. Arcs are not children here; they come from the nodes' connection
		// lists.
		List children = new Vector();
		children.addAll(getCastedModel().getNodes());
		return children;
	}

	// Adapters
	public void activate() {
		// Guarded so the net is not added twice as adapter and listener and a second name label is
		// not stacked on the canvas.
		if (isActive())
			return;
		addEditPartListener(this);
		((Notifier) getCastedModel()).eAdapters().add(this);

		// Border and colours are set before the first paint, since otherwise they change only on a
		// SET or a selection change.
		updateFigure();

		nameLabel = new Label();
		nameLabel.setFont(JFaceResources.getFont("Sans14Bold")); //$NON-NLS-1$
		nameLabel
				.setForegroundColor(Display.getCurrent()
						.getSystemColor(SWT.COLOR_GRAY));
		nameLabel.setText(getCastedModel().getName());
		// Width and height of -1 let the freeform layout use the label's preferred size, with the
		// label anchored at 10, 10.
		getFigure().add(nameLabel, new Rectangle(10, 10, -1, -1));

		// super.activate runs after setup and marks the part active, so later calls stop at the
		// guard above.
		super.activate();
	}

	/**
	 * Update the figure when a state change
	 */
	protected void updateFigure() {
		FreeformLayer layer = (FreeformLayer) getFigure();
		getFigure().setBackgroundColor(ColorConstants.white);
		// Unselected gives a 1-pixel border in (0, 0, 0). Any selected state, primary or not,
		// gives a 2-pixel border in (150, 0, 0).
		if (getSelected() == EditPart.SELECTED_NONE) {
			layer.setBorder(new LineBorder(1));
			layer.setForegroundColor(ColorConstants.black);
		} else {
			layer.setBorder(new LineBorder(2));
			if (selectedColor == null)
				selectedColor = new Color(null, 150, 0, 0);
			layer.setForegroundColor(selectedColor);
		}
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#refreshVisuals()
	 */
	@Override
	protected void refreshVisuals() {
		updateFigure();
		// Repaint makes the new border and colour visible at once, since they are set on the layer
		// itself.
		getFigure().repaint();

		super.refreshVisuals();
	}

	public void deactivate() {
		if (!isActive())
			return;
		// Undoes both registrations made in activate.
		removeEditPartListener(this);
		((Notifier) getCastedModel()).eAdapters().remove(this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return target;
	}

	public boolean isAdapterForType(Object type) {
		// Matches only the net's own model class.
		return type.equals(getModel().getClass());
	}

	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class key) {
		if (IPropertySource.class == key) {
			return getPropertySource();
		}
		return super.getAdapter(key);
	}

	/**
	 * Return the PropertySource interface for this object
	 */
	protected IPropertySource getPropertySource() {
		if (propertySource == null) {
			propertySource = new EObjectPropertySource(getCastedModel());
		}
		return propertySource;
	}

	public void notifyChanged(Notification notification) {
		int featureId = notification.getFeatureID(ZenronorPackage.class);
		// The name is the only one that updates the label; the event type is then still
		// handled below.
		if (featureId == ZenronorPackage.OBJECT_NET__NAME) {
			nameLabel.setText(getCastedModel().getName());
		}

		int type = notification.getEventType();
		switch (type) {
		// A SET, including a name change, redraws the border and colours.
		case Notification.SET:
			// To refresh color and position
			refreshVisuals();
			break;
		case Notification.ADD:
		case Notification.ADD_MANY:
		case Notification.REMOVE:
		case Notification.REMOVE_MANY:
			// To refresh the model nodes of the net
			refreshChildren();
			break;
		}
	}

	/**
	 * @return the shell
	 */
	public Shell getShell() {
		// Set from outside through setShell and held for code that needs to open dialogs.
		return shell;
	}

	/**
	 * @param shell the shell to set
	 */
	public void setShell(Shell shell) {
		this.shell = shell;
	}

	// edit part listener interface
	public void childAdded(EditPart child, int index) {
	}

	public void partActivated(EditPart editpart) {
	}

	public void partDeactivated(EditPart editpart) {
	}

	public void removingChild(EditPart child, int index) {
	}

	/**
	 * It is not refreshed elsewhere.
	 */
	public void selectedStateChanged(EditPart editpart) {
		// Called for this part's own selection changes because activate registered it as its own
		// listener; refreshVisuals then redraws the border through updateFigure.
		refreshVisuals();
	}
}
