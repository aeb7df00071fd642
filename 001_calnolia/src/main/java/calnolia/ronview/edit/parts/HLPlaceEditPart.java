/*
 * Connects a high-level place in the model to its figure in the GEF viewer. The place's outgoing
 * and incoming arcs become source and target connections, and its tokens become child edit parts
 * whose figures are laid out inside the place figure. While active, the edit part is registered as
 * an EMF adapter on the place, so model notifications reach notifyChanged. Depending on the
 * notification, that method refreshes connections, the neighbouring transition edit parts, token
 * layouts across all places, or the place's own position. Anchors come either from an index stored
 * on each arc or from the pointer location of a connection request, and an add-token request
 * yields a command whose token kind depends on the place type.
 */
package calnolia.ronview.edit.parts;

import dorsazo.RuleIDManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractMultiViewerPage;
import calnolia.actions.AddTokenAction;
import calnolia.commands.CreateHLTokenCommand;
import calnolia.model.ZenroNorManager;
import calnolia.objectnetview.model.EObjectPropertySource;
import calnolia.ronview.edit.policies.HLNodeComponentEditPolicy;
import calnolia.ronview.edit.policies.HLPlaceEditPolicy;
import calnolia.ronview.edit.policies.HLPlaceXYLayoutEditPolicy;
import calnolia.ronview.figures.HLPlaceFigure;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.LHS;
import zenronor.NAC;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.ZenronorPackage;
import zenronor.Rule;

public class HLPlaceEditPart extends HLNodeEditPart implements NodeEditPart, Adapter {

	/**
	 * Created lazily by getPropertySource and reused for every later properties request.
	 */
	private IPropertySource propertySource = null;

	/**
	 * Only set and read through the Adapter contract; notification handling reads the place
	 * through getModel, not through this field.
	 */
	private Notifier target;

	public HLPlaceEditPart(HLPlace onPlace) {
		setModel(onPlace);
	}
	
	public HLPlace getHLPlace() {
		return (HLPlace) getModel();
	}
	
	protected List getModelSourceConnections() {
		return getHLPlace().getOutgoing();
	}
	
	protected List getModelTargetConnections() {
		return getHLPlace().getIncoming();
	}
	
	protected List getModelChildren() {
		return getHLPlace().getTokens();
	}
	
    /**
     * Token figures are laid out using the largest token count among all places of the same net,
     * not just this one, so every place shares a common scale; e.g. places holding 2, 5 and 0
     * tokens pass 5 for each child added anywhere.
     */
    protected void addChildVisual(EditPart childEditPart, int index) {
        int maxChildrenNumber = maxNumberOfChildren(getAllPlacesOfRon());
        
        ((HLPlaceFigure)getFigure()).addToE(((HLTokenEditPart)childEditPart).getFigure(), index, maxChildrenNumber);
    }
    
    /**
     * Removes every token figure and re-adds them in current child order, so the indices passed
     * run 0 to n-1 with an up-to-date maximum; the inherited refresh then reconciles the child
     * edit parts with the place's tokens.
     */
    protected void refreshChildren() {
        ((HLPlaceFigure)getFigure()).removeAllChildrenFromE();
        List<HLTokenEditPart> token = getChildren();
        for (int i = 0; i < token.size(); i++) {
            addChildVisual(token.get(i), i);
        }
        super.refreshChildren();      
    }
    
    protected void removeChildVisual(EditPart childEditPart) {
        ((HLPlaceFigure)getFigure()).removeChildFromE(((HLTokenEditPart)childEditPart).getFigure());
    }
    
    /**
     * Returns all places of the ron.
     * @return all places of the ron.
     */
    private List<HLPlace> getAllPlacesOfRon() {
       // Filters the net's nodes by type, so transitions and other node kinds are skipped; a net
       // without places yields an empty list.
       List nodes = getHLPlace().getRon().getNodes();
       List<HLPlace> places = new ArrayList<HLPlace>();
       for (int i = 0; i < nodes.size(); i++) {
           if(nodes.get(i) instanceof HLPlace) {
               places.add((HLPlace)nodes.get(i));
           } 
       }
       return places;
    }
    
    /** 
     * Returns all PlaceEditParts of the ron.
     * @return all PlaceEditParts of the ron.
     */
    public List<HLPlaceEditPart> getAllPlaceEditParts() {
        // Reads sibling edit parts under the same parent rather than the model, so only places
        // that currently have an edit part are returned, this one included.
        List nodeEditParts = getParent().getChildren();
        List<HLPlaceEditPart> placeEditParts = new ArrayList<HLPlaceEditPart>();
        for (int i = 0; i < nodeEditParts.size(); i++) {
            if(nodeEditParts.get(i) instanceof HLPlaceEditPart) {
                placeEditParts.add((HLPlaceEditPart)nodeEditParts.get(i));
            } 
        }
        return placeEditParts;
     }
    
    /**
     * Returns the maximal number of tokens which are on one place.
     * @param places all places of the ron.
     * @return the maximal number of tokens which are on one place.
     */
    private int maxNumberOfChildren(List<HLPlace> places) {
        // Starts at 0, so an empty list, or places that all hold no tokens, gives 0.
        int max = 0;
        for (int i = 0; i < places.size(); i++) {
            max = Math.max(places.get(i).getTokens().size(), max);
        }
        return max;
    }
    
	protected HLPlaceFigure getHLPlaceFigure() {
		return (HLPlaceFigure) getFigure();
	}
	
	public void notifyChanged(Notification notification) {
		// Cases 0 to 2 and the tokens fall through to refreshVisuals at the end, cases 5 and 6 return early
		// without it, and any other id is handed to the superclass.
		int featureId = notification.getFeatureID(ZenronorPackage.class);

		switch (featureId) {
		case 0:
		case 1:
		case 2:
			break;
		case 6:
			refreshSourceConnections();			
			// Each outgoing arc's target is cast to a transition, and every transition edit part
			// attached to it as an adapter repaints, so transitions linked by changed connections
			// are redrawn too.
			for ( Object o : getHLPlace().getOutgoing() ) {
				try {
					HLTransition t = (HLTransition) ((HLArc) o).getTarget();
					for ( Object o1 : t.eAdapters() )	{
						if( o1 instanceof HLTransitionEditPart )	{
							((HLTransitionEditPart) o1).refreshVisuals();
						}
					}
				}
				catch ( NullPointerException e ) {
					// no target (or source) of the HLArc existing
				}
			}
			return;
		case 5:
			refreshTargetConnections();
			// Mirrors the outgoing case for incoming arcs, redrawing the transitions found at
			// their sources.
			for ( Object o : getHLPlace().getIncoming() ) {
				try {
					HLTransition t = (HLTransition) ((HLArc) o).getSource();				
					for ( Object o1 : t.eAdapters() )	{
						if( o1 instanceof HLTransitionEditPart )	{
							((HLTransitionEditPart) o1).refreshVisuals();
						}
					}
				}
				catch ( NullPointerException e ) {
					// no source (or target) of the HLArc existing
				}
			}
			return;
		case ZenronorPackage.HL_PLACE__TOKENS:
		    // A token change can shift the maximum token count of the whole net, so every place's
		    // tokens are re-laid out, not only this place's.
		    for (int i = 0; i < getAllPlaceEditParts().size(); i++) {
                ((HLPlaceEditPart) getAllPlaceEditParts().get(i)).refreshChildren();
            }

		    // The edit parts at the far end of each outgoing connection are then refreshed as
		    // well.
		    for ( Object o : getSourceConnections() ) {
                ((ConnectionEditPart)o).getTarget().refresh();
            }
		    break;
		default:
			super.notifyChanged(notification);
			return;
		}

		refreshVisuals();
	}	
	
	protected void createEditPolicies() {
		installEditPolicy("GraphicalNodeEditPolicy", new HLPlaceEditPolicy());

		installEditPolicy("ComponentEditPolicy", new HLNodeComponentEditPolicy());

		installEditPolicy("LayoutEditPolicy", new HLPlaceXYLayoutEditPolicy());		
	}
	
	/**
	 * Only connection-creation and reconnect requests carry a location used here; any other
	 * request type yields the origin (0,0).
	 */
	protected Point calculatePoint(Request req) {
		Point p = new Point(0, 0);
		if (req instanceof CreateConnectionRequest) {
			CreateConnectionRequest r = (CreateConnectionRequest) req;
			p = r.getLocation();
		} else if (req instanceof ReconnectRequest) {
			ReconnectRequest r2 = (ReconnectRequest) req;
			p = r2.getLocation();
		}
		return p;
	}
	
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		// The arc's stored index selects an entry of the figure's source anchor list, e.g. 2 picks
		// the third anchor; any index other than -1 must lie within that list's range.
		int anchorNr = ((HLArc) connection.getModel()).getAnchorNrS();
		Object o;
		if (!(anchorNr == -1)) // use the anchor stored at this number
		{
			o = (ConnectionAnchor) getHLPlaceFigure().getSourceConnectionAnchors().get(anchorNr);
		}
		else
			// anchor number -1 marks the anchor with the center begin point
		{
			o = getHLPlaceFigure().getSourceCBConnectionAnchor();
		}
		return (ConnectionAnchor) o;
	}

	/**
	 * During connection feedback, the anchor is taken from the figure by the pointer location
	 * rather than from a stored index.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		Point mousePoint = calculatePoint(request);
		return getHLPlaceFigure().getSourceConnectionAnchorAt(mousePoint);
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		// Same scheme as the source side, using the arc's target index and the figure's target
		// anchor list, with -1 selecting the centre-begin target anchor.
		int anchorNr = ((HLArc) connection.getModel()).getAnchorNrT();
		Object o;
		if (!(anchorNr == -1)) {
			o = (ConnectionAnchor) getHLPlaceFigure().getTargetConnectionAnchors().get(anchorNr);
		} else {
			o = getHLPlaceFigure().getTargetCBConnectionAnchor();
		}
		return (ConnectionAnchor) o;
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {		
		Point mousePoint = calculatePoint(request);
		return getHLPlaceFigure().getTargetConnectionAnchorAt(mousePoint);
	}
	
	protected void refreshVisuals() {
		// A size of -1 by -1 lets the parent's XY layout use the figure's preferred size, so only
		// the model's x and y position is fixed here.
		Point loc = new Point(getHLPlace().getX(), getHLPlace().getY());
		Dimension size = new Dimension(-1, -1);
		Rectangle r = new Rectangle(loc, size);
		((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), r);
	}
	
	public void activate() {
		// The guard keeps a second activation from registering the adapter twice, which would
		// deliver every notification twice.
		if (isActive())
			return;
		((Notifier) getHLPlace()).eAdapters().add(this);
		super.activate();
	}

	public void deactivate() {
		if (!isActive())
			return;
		((Notifier) getHLPlace()).eAdapters().remove(this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return target;
	}

	public boolean isAdapterForType(Object type) {
		// Matches only the exact runtime class of the model object, not its interfaces or
		// supertypes.
		return type.equals(getModel().getClass());
	}

	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	/**
	 * Gets the adapter for the given key. If the key is of type
	 * IPropertySource, then an IPropertySource will be returned if one does not
	 * yet exist.
	 * 
	 * @param key
	 *            An Object used to identify the required adapter
	 * @return IPropertySource or <code>super.getAdapter(key)</code>
	 */
	public Object getAdapter(Class key) {
		if(IPropertySource.class == key) {
			return getPropertySource();		
		}
		
		return super.getAdapter(key);
	}

	/**
	 * Gets the property source for the receiver. Creates it if necessary.
	 * 
	 * @return an EObjectPropertySource based on the receiver's model
	 */
	protected IPropertySource getPropertySource() {
		if (propertySource == null) {
			propertySource = new EObjectPropertySource(getHLPlace());
		}			
		return propertySource;
	}
	
	protected IFigure createFigure() {
		HLPlaceFigure figure = new HLPlaceFigure();
		// A place type value of 0 gets a dark green foreground colour and any other value dark
		// blue; the colour is set only when the figure is created.
		if (getHLPlace().getType().getValue() == 0)
			figure.setEclipseForegroundColor(ColorConstants.darkGreen);
		else
			figure.setEclipseForegroundColor(ColorConstants.darkBlue);
		return figure;
	}
	
	public boolean understandsRequest (Request req) {
		Object type = req.getType();
		// Accepts the add-token request id in addition to every request the superclass
		// understands.
		if (type.equals(AddTokenAction.ID) || super.understandsRequest(req)) {
			return true;
		}
		return false;
	}
	
	public Command getCommand (Request request) {
		if (request.getType().equals(AddTokenAction.ID)) {
			// Object-net places get an empty object net token; rule places get a rule prefilled
			// with an LHS, an RHS and one NAC, plus the next id from RuleIDManager. Other place
			// types and other requests fall to the superclass.
			if (((HLPlace) getModel()).getType().equals(HLPlaceType.NET_LITERAL)) {
				ObjectNet newToken = ZenroNorManager.getFactory().createObjectNet();
				return new CreateHLTokenCommand((HLPlace) getModel(), newToken);
			} else if (((HLPlace) getModel()).getType().equals(HLPlaceType.RULE_LITERAL)) {
				Rule newToken = ZenroNorManager.getFactory().createRule();
				LHS lhs = ZenroNorManager.getFactory().createLHS();
				lhs.setName("LHS");
				newToken.setLhs(lhs);
				RHS rhs = ZenroNorManager.getFactory().createRHS();
				rhs.setName("RHS");
				newToken.setRhs(rhs);
				NAC nac = ZenroNorManager.getFactory().createNAC();
				nac.setName("NAC 1");
				newToken.getNacs().add(nac);
				return new CreateHLTokenCommand((HLPlace) getModel(), newToken, RuleIDManager.getNextID());
			}
		}
		return super.getCommand(request);
	}

    @Override
    public void performRequest(Request req) {
        // A double-click runs the host page's registered add-token action; other request types are
        // not forwarded to the superclass.
        if (req.getType().equals(RequestConstants.REQ_OPEN)) {
            ((AbstractMultiViewerPage.MultiViewerPageViewer) getViewer()).getHostPage().getActionRegistry().getAction(AddTokenAction.ID).run();
        }
    }
    
}
