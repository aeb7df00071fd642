/*
 * Shows one HLTransition in the graphical editor and keeps its figure in step with the model.
 * Activation registers the part as an EMF adapter on the transition, so model changes reach
 * notifyChanged, which refreshes connections and visuals. refreshVisuals places the figure at the
 * model's x/y and colours it by the result of fireEnabled. Each arc end is turned into a figure
 * anchor by the anchor number stored on its HLArc, where -1 picks the figure's CB anchor. Property
 * sheets get a lazily built EObjectPropertySource, and an open request runs the registered fire
 * action.
 */
package calnolia.ronview.edit.parts;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.ui.views.properties.IPropertySource;

import calnolia.AbstractMultiViewerPage;
import calnolia.actions.FireTransitionAction;
import calnolia.objectnetview.model.EObjectPropertySource;
import calnolia.ronview.edit.policies.HLNodeComponentEditPolicy;
import calnolia.ronview.edit.policies.HLTransitionEditPolicy;
import calnolia.ronview.figures.HLTransitionFigure;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.ZenronorPackage;

/**
 * EditPart zur Darstellung eines Transition-Objekts.
 * 
 */
public class HLTransitionEditPart extends HLNodeEditPart implements
  NodeEditPart, Adapter {

  /**
   * Built on the first getPropertySource call and reused after that, so all property views share
   * one source per edit part.
   */
  private IPropertySource propertySource = null;

  /**
   * Set by EMF through setTarget when this part is added to a notifier's adapter list; it is only
   * stored and returned here.
   */
  private Notifier target;

  /**
   * Erzeugt OPT zu einem Transition-Objekt.
   * 
   * @param onTransition das Transition-Objekt, das durch diesen
   * OPT visualisiert wird.
   */
  public HLTransitionEditPart(HLTransition onTransition) {
    setModel(onTransition);
  }

  /**
   * Gibt das zugrundeliegende Transition-Objekt (für
   * Objektnetze) zurück, das durch diesen EditPart visualisiert
   * wird.
   * 
   * @return zugrundeliegendes Transition-Objekt
   */
  public HLTransition getHLTransition() {
    return (HLTransition) getModel();
  }

  /**
   * Gibt Liste mit ausgehenden Verbindungen zurück
   * 
   * @return Liste mit ausgehenden Verbindungen
   */
  protected List getModelSourceConnections() {
    return getHLTransition().getOutgoing();
  }

  /**
   * Gibt Liste mit einkommenden Verbindungen zurück
   * 
   * @return Liste mit einkommenden Verbindungen
   */
  protected List getModelTargetConnections() {
    return getHLTransition().getIncoming();
  }

  /**
   * Gibt die Figur zurück, die von diesem EditPart visualisiert
   * wird.
   * 
   * @return Figur (visualisierende Klasse)
   */
  protected HLTransitionFigure getHLTransitionFigure() {
    return (HLTransitionFigure) getFigure();
  }

  /**
   * Rückruf-Methode, wird aufgerufen wenn sich das Objektnetz
   * ändert.
   * 
   * @param notification Änderung am Modell
   */
  public void notifyChanged(Notification notification) {
    super.notifyChanged(notification);

    // The ID is relative to ZenronorPackage, so notifications from features of other packages fall
    // through to the default branch and are ignored.
    int featureId = notification.getFeatureID(ZenronorPackage.class);
    switch (featureId) {
    case 0:
    case 1:
    case 2:
    case ZenronorPackage.HL_TRANSITION__KIND:
      refreshVisuals();
      break;
    // Changes to incoming arcs rebuild the target connection parts first, then redraw, because the
    // arc set feeds fireEnabled and so the colour.
    case 5:
      refreshTargetConnections();
      refreshVisuals();
      break;
    // Changes to outgoing arcs rebuild the source connection parts; the redraw is needed because
    // outgoing counts also decide enabling.
    case 6:
      refreshSourceConnections();
      refreshVisuals();
      break;
    default:
      break;
    }
  }

  /**
   * Diese Methode erzeugt EditPolicies, die den editierbaren
   * Anteil dieses OPT's steuern.
   */
  protected void createEditPolicies() {
    /*
     * Zustaendig fuer Erzeugung und Loeschung von Verbindungen
     */
    installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE,
      new HLTransitionEditPolicy());

    /**
     * Zuständig für Löschung
     */
    installEditPolicy(EditPolicy.COMPONENT_ROLE,
      new HLNodeComponentEditPolicy());
  }

  /**
   * Returns the mouse location for connection create and reconnect requests; any other request
   * type yields (0,0).
   */
  protected Point calculatePoint(Request req) {
    Point p = new Point(0, 0);
    if (req instanceof CreateConnectionRequest) {
      CreateConnectionRequest createRequest = (CreateConnectionRequest) req;
      p = createRequest.getLocation();
    } else if (req instanceof ReconnectRequest) {
      ReconnectRequest reconnectRequest = (ReconnectRequest) req;
      p = reconnectRequest.getLocation();
    }

    return p;
  }
  
  public ConnectionAnchor getSourceConnectionAnchor(
    ConnectionEditPart connection) {
    // The anchor number is stored on the arc model, so the anchor survives a rebuild of the
    // figure.
    int anchorNr = ((HLArc) connection.getModel()).getAnchorNrS();
    Object anchor;
    // A non-negative number indexes the figure's source anchor list; an index outside that list
    // makes get throw.
    if (anchorNr != -1)
      anchor = (ConnectionAnchor) getHLTransitionFigure()
        .getSourceConnectionAnchors().get(anchorNr);
    else
      anchor = getHLTransitionFigure().getSourceCBConnectionAnchor();
    return (ConnectionAnchor) anchor;
  }

  /**
   * While the user is still dragging, the anchor is chosen by the mouse position rather than by
   * any stored number.
   */
  public ConnectionAnchor getSourceConnectionAnchor(Request request) {
    Point mousePoint = calculatePoint(request);
    return getHLTransitionFigure().getSourceConnectionAnchorAt(mousePoint);
  }

  /**
   * Mirrors getSourceConnectionAnchor but uses the arc's target anchor number and the figure's
   * target anchor list.
   */
  public ConnectionAnchor getTargetConnectionAnchor(
    ConnectionEditPart connection) {
    int anchorNr = ((HLArc) connection.getModel()).getAnchorNrT();
    Object anchor;
    if (anchorNr != -1)
      anchor = (ConnectionAnchor) getHLTransitionFigure()
        .getTargetConnectionAnchors().get(anchorNr);
    else
      anchor = getHLTransitionFigure().getTargetCBConnectionAnchor();
    return (ConnectionAnchor) anchor;
  }

  public ConnectionAnchor getTargetConnectionAnchor(Request request) {
    Point mousePoint = calculatePoint(request);
    return getHLTransitionFigure().getTargetConnectionAnchorAt(mousePoint);
  }

  /**
   * Diese Methode aktualisiert die Darstellung der
   * Komponente in der Figur.
   */
  protected void refreshVisuals() {
    // Positionierung der Figur
    Point loc = new Point(getHLTransition().getX(),
      getHLTransition().getY());

    // Groesse der Figur (obsolete)
    Dimension size = new Dimension(-1, -1);

    // Green when fireEnabled holds, red otherwise; the colour is recomputed on every refresh, so
    // it follows token and arc changes that trigger notifyChanged.
    if (fireEnabled()) {
      getHLTransitionFigure().setColor(ColorConstants.lightGreen);
    }
    else {
      getHLTransitionFigure().setColor(ColorConstants.red);
    }
    // The kind is pushed on each refresh so the figure can draw its kind-specific shape.
    getHLTransitionFigure().setTransitionKind(
      ((HLTransition) getModel()).getKind());
    // passendes Rechteck erzeugen
    Rectangle r = new Rectangle(loc, size);
    // durch Layout-Manager positionieren
    ((GraphicalEditPart) getParent()).setLayoutConstraint(this,
      getFigure(), r);
  }

  /**
   * Entscheidet ob die Transition in diesem Objektnetz
   * schaltbereit ist
   * @return boolean enabled
   */
  public boolean fireEnabled() {
	    
	    // Enabling is decided in two passes: first the numbers of rule and net places on each side
	    // are checked against the rules of the transition kind, then every pre place must hold at
	    // least one token. Places with type value 1 are counted as rule places and all others as
	    // net places.
	    HLTransition trans = getHLTransition();
	    List incoming = getHLTransition().getIncoming();
	    ListIterator incomingIt = incoming.listIterator();

	    List outgoing = getHLTransition().getOutgoing();
	    ListIterator outgoingIt = outgoing.listIterator();
	    
	    // Anzahl der Vor- und Nachstellen feststellen
	    int preRulePlaces = 0, preNetPlaces = 0;
	    while(incomingIt.hasNext()){
	    	HLArc arc = (HLArc)incomingIt.next();
		    HLPlace place = (HLPlace)arc.getSource();
		    // An arc whose source is not yet set makes the transition count as not enabled.
		    if(place == null)
		    	return false;
		    if(place.getType().getValue() == 1)
		    		preRulePlaces++;
		    else
		    	preNetPlaces++;
	    }

	    int postRulePlaces = 0, postNetPlaces = 0;
	    while(outgoingIt.hasNext()){
	    	HLArc arc = (HLArc)outgoingIt.next();
		    HLPlace place = (HLPlace)arc.getTarget();
		    if(place == null)
		    	return false;
		    if(place.getType().getValue() == 1)
		    	postRulePlaces++;
		    else
		    	postNetPlaces++;
	    }
	    
	    //Schaltregeln der verschiedenen Transitionsarten prüfen
	    if(trans.getKind() == HLTransitionKind.STANDARD_LITERAL) {
	    	if(preNetPlaces == 0 && postNetPlaces > 0)
	    		return false;
	    	if (preRulePlaces > 1)
	    		return false;
	    	if (preRulePlaces == 0 && postRulePlaces > 0)
	    		return false;
	    }
	    else if(trans.getKind() == HLTransitionKind.SPLIT_LITERAL) {
	    	if(preNetPlaces != 1)
	    		return false;
	    	if (preRulePlaces != 0)
	    		return false;
	    	if (postNetPlaces != 1)
	    		return false;
	    	if (postRulePlaces != 0)
	    		return false;
	    }
	    else if(trans.getKind() == HLTransitionKind.FIRE_LITERAL) {
	    	if(preNetPlaces != 1)
	    		return false;
	    	if (preRulePlaces != 0)
	    		return false;
	    	if (postRulePlaces != 0)
	    		return false;
	    }
	    	
	    else if(trans.getKind() == HLTransitionKind.APPLYRULE_LITERAL) {
	    	if(preNetPlaces < 1)
	    		return false;
	    	if (preRulePlaces != 1)
	    		return false;
	    }
	    
	    //Anzahl der Marken in den einzelnen Stellen prüfen
	    incomingIt = incoming.listIterator();
	    // A transition without any incoming arc is never enabled, whatever its kind.
	    if(!incomingIt.hasNext())
	    	return false;
	    while(incomingIt.hasNext()) {
	    	HLArc arc = (HLArc)incomingIt.next();
		    if(arc == null)
		    	return false;
		    HLPlace place = (HLPlace)arc.getSource();
		    if(place == null)
		    	return false;
	    
		    int preRuleToken = 0, preONToken = 0;
		    if(place == null)
		    	return false;
		    // For example, an APPLYRULE transition whose rule pre place holds 0 tokens returns
		    // false, even when all its net pre places hold tokens.
		    if(place.getType().getValue() == 1) {
		    	preRuleToken = place.getTokens().size();
		    	if(trans.getKind() == HLTransitionKind.STANDARD_LITERAL &&
		    			preRuleToken == 0)
		    			return false;
		    	if(trans.getKind() == HLTransitionKind.APPLYRULE_LITERAL &&
		    			preRuleToken == 0)
		    		return false;
		    }
		    // For net pre places every one of the four kinds needs at least one token; rule pre
		    // places are only checked for STANDARD and APPLYRULE.
		    if(place.getType().getValue() == 0) {
		    	preONToken = place.getTokens().size();
		    	if(trans.getKind() == HLTransitionKind.STANDARD_LITERAL &&
		    			preONToken == 0)
		    			return false;
		    	if(trans.getKind() == HLTransitionKind.FIRE_LITERAL &&
		    			preONToken == 0)
		    		return false;
		    	if(trans.getKind() == HLTransitionKind.APPLYRULE_LITERAL &&
		    			preONToken == 0)
		    		return false;
		    	if(trans.getKind() == HLTransitionKind.SPLIT_LITERAL &&
		    			preONToken == 0)
		    		return false;
		    }
	    }
		// by default the transition is enabled
		return true;
	}

  /**
   * Diese Methode klinkt diesen OPT als Beobachter bei
   * seiner Transition ein.
   */
  public void activate() {
    // The guard keeps a second activate from adding this part to the transition's adapter list
    // twice, which would deliver every notification twice.
    if (isActive()) {
      return;
    }

    ((Notifier) getHLTransition()).eAdapters().add(this);
    super.activate();
  }

  /**
   * Diese Methode klinkt diesen OPT als Beobachter bei
   * seiner Transition aus.
   */
  public void deactivate() {
    // Mirrors activate: the adapter is removed only once, so an inactive part is not removed
    // again.
    if (!isActive()) {
      return;
    }

    ((Notifier) getHLTransition()).eAdapters().remove(this);
    super.deactivate();
  }

  /**
   * Gibt Target zurück.
   * Verhalten für das Implementieren von
   * org.eclipse.emf.common.notify.Adapter
   * 
   * @return Target vom Adapter
   */
  public Notifier getTarget() {
    return target;
  }

  public boolean isAdapterForType(Object type) {
    // Compares against the concrete class of the model object, so only that exact class matches,
    // not its supertypes or interfaces.
    return type.equals(getModel().getClass());
  }

  public void setTarget(Notifier newTarget) {
    target = newTarget;
  }
  
  public Object getAdapter(Class key) {
    // The property sheet asks for IPropertySource through this method; every other key goes to the
    // inherited lookup.
    if (IPropertySource.class == key) {
      return getPropertySource();
    }
    return super.getAdapter(key);
  }  

  protected IPropertySource getPropertySource() {
    if (propertySource == null)
      propertySource = new EObjectPropertySource(getHLTransition());
    return propertySource;
  }
  
  protected IFigure createFigure() {
    // The tooltip text is built from the kind once, when the figure is created.
    HLTransitionKind kind = getHLTransition().getKind();    
    HLTransitionFigure figure = new HLTransitionFigure();
    figure.setToolTip(new Label("Typ: " + kind.getName()));
    return figure;
  }
  
  public void performRequest(Request req) {
    // An open request, usually a double click, looks up the fire action in the host page's action
    // registry. This cast needs the viewer to be a MultiViewerPageViewer.
    if (req.getType().equals(RequestConstants.REQ_OPEN)) {
      ActionRegistry ar = ((AbstractMultiViewerPage.MultiViewerPageViewer) getViewer())
        .getHostPage().getActionRegistry();
      FireTransitionAction fireAction = (FireTransitionAction) ar
        .getAction(FireTransitionAction.ID);

      // The action's own enablement decides whether anything fires, so opening a transition that
      // cannot fire does nothing.
      if (fireAction.isEnabled()) {
        fireAction.run();
      }
    }
  }  
}
