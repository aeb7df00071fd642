package calnolia.model;

import java.util.Iterator;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class ONTransitionUtil {

  public static boolean transitionCanFire(ONTransition transition) {

    // Weight of incoming arcs must be equal or less than number of NetTokens on
    // preceding ON places

    Iterator iterator = transition.getIncoming().iterator();
    while (iterator.hasNext()) {
      Object arcObject = iterator.next();
      ONArc incomingArc = (ONArc) arcObject;
      if (incomingArc == null) {
        return false;
      }

      ONPlace place = (ONPlace) incomingArc.getSource();
      if (place == null) {
        return false;
      }

      if (place.getTokens() < incomingArc.getWeight()) {
        return false;
      }
    }

    // Weight of outgoing arcs + count of NetTokens of target place cannot exceed capacity of target place
    iterator = transition.getOutgoing().iterator();
    while (iterator.hasNext()) {
      Object arcObject = iterator.next();
      ONArc outgoingArc = (ONArc) arcObject;
      if (outgoingArc == null) {
        return false;
      }

      ONPlace place = (ONPlace) outgoingArc.getTarget();
      if (place == null) {
        return false;
      }

      int newCapacity = outgoingArc.getWeight() + place.getTokens();
      if ((place.getCapacity() != 0) && (place.getCapacity() < newCapacity)) {
        return false;
      }
    }

    return true;
  }
}
