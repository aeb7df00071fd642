/*
 * Holds the static checks shared by the node edit policies for creating and reconnecting HLArcs:
 * whether an arc between two nodes already exists, whether a reconnect changes anything, and
 * whether an arc fits the rules of the transition kind. Subclasses call these from their GEF
 * connection callbacks and return null to reject a request. Place type value 0 is counted as a net
 * place and any other value as a rule place.
 */
package calnolia.ronview.edit.policies;

import java.util.Iterator;

import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;

import calnolia.ronview.commands.AbstractHLConnectionCommand;
import calnolia.ronview.commands.ReconnectHLArcCommand;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;

/**
 * Abstrakte Klasse, die allgemeine Tests fuer des Erzeugen bzw
 * Wiederverbinden von Verbindungen bereitstellt.
 * 
 */
public abstract class HLNodeEditPolicy extends GraphicalNodeEditPolicy {
  /* ========== Allgemeine / abstrakte Tests ==================== */
  
  /**
   * 
   * @param onArc the arc or <code>null</code>
   * @param source the source of future arc
   * @param target the target of future arc
   * @return <code>true</code> if there is already a arc between those nodes 
   */
  private static boolean thereIsAlreadyHLArc(HLArc onArc, HLNode source, HLNode target) {
    // With a missing end there is nothing to compare, so no duplicate is reported.
    if (source == null || target == null)
      return false;
    
    Iterator it = source.getOutgoing().iterator();
    while (it.hasNext()) {
      Object o = it.next();
      HLArc arc = (HLArc)o;
      // The arc being reconnected is skipped, so moving an arc onto its own current ends is not a
      // duplicate; nothingChanged deals with that case.
      if (arc.getTarget() == target && arc != onArc)
        return true;
    }
    return false;
  }
  
  /**
   * Bestimmt, ob es bereits einen HLArc zwischen diesen beiden Endpunkten
   * gibt.
   * 
   * @param command den CreateConnectionCommand
   * @return true, wenn es bereits einen HLArc zwischen den beiden Endpunkten gibt
   */
  protected static boolean thereIsAlreadyHLArc(AbstractHLConnectionCommand command) {
      HLNode source = command.getSource();
      HLNode target = command.getTarget();
      
      // A new arc has no arc of its own to skip, hence null.
      return thereIsAlreadyHLArc(null, source, target);
  }
  
  protected static boolean thereIsAlreadyHLArc(ReconnectHLArcCommand command) { 
	HLArc onArc = command.getHLArc();
	HLNode source = command.getNewSource();
	HLNode target = command.getNewTarget();
	
	// A null new end means this end is not being moved, so the arc's current end is used for the
	// check.
	if (source == null)
	  source = command.getHLArc().getSource();
	if (target == null)
	  target = command.getHLArc().getTarget(); 
    
	return thereIsAlreadyHLArc(onArc, source, target);
  }

  /**
   * Bestimmt, ob die Endpunkte und Anker unveraendert sind.
   * 
   * @param command den ReconnectHLArcCommand
   * @return true, wenn sich nichts geaendert hat
   */
  protected static boolean nothingChanged(ReconnectHLArcCommand command) {
    HLNode oldSource = command.getOldSource();
    HLNode oldTarget = command.getOldTarget();
    HLNode newSource = command.getNewSource();
    HLNode newTarget = command.getNewTarget();  
    int newAnchorNrS = command.getNewAnchorNrS();
    int newAnchorNrT = command.getNewAnchorNrT();  
    
    // Only one end is moved per reconnect; the unmoved end takes both its node and its anchor
    // number from the arc as it is now.
    if (newSource == null) {
      newSource = command.getHLArc().getSource();
      newAnchorNrS = command.getHLArc().getAnchorNrS();
    }
    if (newTarget == null) {
      newTarget = command.getHLArc().getTarget();
      newAnchorNrT = command.getHLArc().getAnchorNrT();
    }
    if (newSource != oldSource)
      return false;
    if (newTarget != oldTarget)
      return false;
    // Moving an arc to another anchor on the same node still counts as a change, so the reconnect
    // is kept.
    if (newAnchorNrS != command.getOldAnchorNrS())
      return false;
    if (newAnchorNrT != command.getOldAnchorNrT())
      return false;
    
    return true;
  }
  
  
  /**
   * Zaehlt die Vor- und Nachstellen der hereingegebenen HLTransition,
   * getrennt nach Netz- und Regelstellen.
   * 
   * @param trans Transition, die zu analysieren ist.
   * @return liste des Typs [a,b,c,d] mit a=Anzahl der Netz-Vorstellen,
   * 			b=Anzahl der Regel-Vorstellen, c=Anzahl der Netz-Nachstellen,
   * 			d=Anzahl der Regel-Nachstellen
   * 
   */
  private static int[] countPreAndPostPlaces (HLTransition trans) {
	// The indexes are [net pre, rule pre, net post, rule post]. For example, a transition with one
	// net pre place and two rule post places gives [1,0,0,2].
	int[] counts = new int[4];
	for (Object o : trans.getIncoming()) {
		HLArc arc = (HLArc) o;
		HLPlace place = (HLPlace) arc.getSource();
		// Every arc end must be a set HLPlace; a null end throws NullPointerException here, which
		// isAllowedArc catches.
		if(place.getType().getValue() == 0)
			counts[0]++;
		else
			counts[1]++;
	}

	for (Object o : trans.getOutgoing()) {
		HLArc arc = (HLArc) o;
		HLPlace place = (HLPlace) arc.getTarget();
		if(place.getType().getValue() == 0)
			counts[2]++;
		else
			counts[3]++;
	}
	return counts;
  }
  
  /**
   * Entscheidet ob eine Kante erlaubt ist oder nicht. Abhaengig von der
   * Transitionsart sind entsprechende Verbindungen erlaubt oder nicht.
   * Diese Methode trifft die entsprechende Entsscheidung
   * @param from source of the edge
   * @param to destination of arc
   * @param isReconnect true if an existing arc is reconnected
   * @return boolean true= ok / false = not allowed
   */
  public static boolean isAllowedArc(HLNode from, HLNode to, boolean isReconnect) {
	  
	// The counts describe the arcs that already exist; the req flags tell which of the four groups
	// the new arc would join, and only one flag is ever set.
	try {
	  int preNetPlaces = 0, preRulePlaces = 0, postNetPlaces = 0, postRulePlaces = 0;
	  boolean reqPreNet = false, reqPreRule = false, reqPostNet = false, reqPostRule = false;
	  HLTransition trans;  
	  int[] counts;
	  // check that souce and target are are correctly formed
	  // skip the other Checks
	  if(!(    	(from instanceof HLTransition && to instanceof HLPlace)
			|| 	(to instanceof HLTransition && from instanceof HLPlace)
	        )) {
	        
	        // Arcs must connect a place with a transition; place to place and transition to
	        // transition are always refused.
	        return false;
	  }
	    
	  if(from instanceof HLTransition && to instanceof HLPlace) {
		  	
		  trans = (HLTransition)from;
		  counts = countPreAndPostPlaces(trans);
		  if(((HLPlace)to).getType().getValue() == 0)
			  reqPostNet = true;
		  else
			  reqPostRule = true;
	  }
	  else if(to instanceof HLTransition && from instanceof HLPlace) {
		  
		  trans = (HLTransition)to;
		  counts = countPreAndPostPlaces(trans);
		  if(((HLPlace)from).getType().getValue() == 0)
			  reqPreNet = true;
		  else
			  reqPreRule = true;	  
	  }
	  // something is really wrong.
	  else {
		  return false;
	  }
	  
	  preNetPlaces 	+= counts[0];
	  preRulePlaces += counts[1];
	  postNetPlaces += counts[2];
	  postRulePlaces += counts[3];	
	  
	  // apply rule only allows one preplace on rule side
	  if(trans.getKind() == HLTransitionKind.APPLYRULE_LITERAL) {
		  // On reconnect the moved arc is already among the counted arcs, so the one-of limits are
		  // skipped to avoid refusing an arc that only changes its end.
		  if(preRulePlaces >= 1 && reqPreRule && !isReconnect)
			  return false;
	  }
	  
	  // fire transition only allows one preplace, that ist on net side
	  else if(trans.getKind() == HLTransitionKind.FIRE_LITERAL) {
		  // For example, drawing a second net pre place to a FIRE transition that has one already
		  // gives preNetPlaces 1 with reqPreNet set, so it is refused; any rule arc is refused
		  // too.
		  if(preNetPlaces >= 1 && reqPreNet && !isReconnect)
			  return false;
		  else if (reqPreRule)
			  return false;
		  else if (reqPostRule)
			  return false;
	  }
	  
	  // split transition only allows one prestate, that is on object net side
	  // and one post state that is on object net side
	  else if(trans.getKind() == HLTransitionKind.SPLIT_LITERAL) {		  
		  // SPLIT allows one net pre and one net post place; after that, new arcs on that side are
		  // refused, and rule arcs are refused in every case.
		  if(preNetPlaces >= 1 && reqPreNet && !isReconnect)
			  return false;
		  else if(postNetPlaces >= 1 && reqPostNet && !isReconnect)
			  return false;
		  else if (reqPreRule)
			  return false;
		  else if (reqPostRule)
			  return false;
	  }
	    	
	  else if(trans.getKind() == HLTransitionKind.STANDARD_LITERAL) {
	  
		  // max ONE prestate on rule side
		  if(preRulePlaces >= 1 && reqPreRule && !isReconnect)
			  return false;
		  // prestate on rule side required because of post state on rule side
		  else if (preRulePlaces == 0 && reqPostRule)
			  return false;
	  
	  }
	  
	} catch (NullPointerException npe) {
		// A null end or place type while counting turns into a refusal rather than an exception.
		return false;
	}
	// Kinds other than the four checked ones accept every place-transition arc.
	return true;
  }
}
