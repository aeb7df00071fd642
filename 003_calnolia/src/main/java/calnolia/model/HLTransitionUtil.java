package calnolia.model;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * HLTransition utility class
 * 
 */
public class HLTransitionUtil {

  public static boolean canFire(HLTransition transition) {
    switch (transition.getKind().getValue()) {
    case 0:
      return canFireStandard(transition);
    case 1:
      return canFireApplyRule(transition);
    case 2:
      return canFireFire(transition);
    case 3:
      return canFireSplit(transition);
    default:
      return false;
    }
  }

  public static boolean isValid(HLTransition transition) {
    switch (transition.getKind().getValue()) {
    case 0:
      return isValidStandard(transition);
    case 1:
      return isValidApplyRule(transition);
    case 2:
      return isValidFire(transition);
    case 3:
      return isValidSplit(transition);
    default:
      return false;
    }
  }

  /**
   * Gives me a list of NetPlaces that are incoming/sources of the current HLTransition
   * 
   * @param transition
   * @return list of NetPlaces
   */
  public static List<HLPlace> getIncomingNetPlaces(HLTransition transition) {
    return getIncomingPlaces(transition, 0);
  }

  /**
   * Gives me a list of HLPlaces that are incoming/sources of the current HLTransition that have type RULE_LITERAL.
   * 
   * @param transition
   * @return list of RULE_LITERAL places
   */
  public static List<HLPlace> getIncomingRulePlaces(HLTransition transition) {
    return getIncomingPlaces(transition, 1);
  }

  /**
   * Gives me a list of NetPlaces that are outgoing/targets of the current HLTransition
   * 
   * @param transition
   * @return list of NetPlaces
   */
  public static List<HLPlace> getOutgoingNetPlaces(HLTransition transition) {
    return getOutgoingPlaces(transition, 0);
  }

  /**
   * Gives me a list of HLPlaces that are outgoing/targets of the current HLTransition that have type RULE_LITERAL
   * 
   * @param transition
   * @return list of RULE_LITERAL places
   */
  public static List<HLPlace> getOutgoingRulePlaces(HLTransition transition) {
    return getOutgoingPlaces(transition, 1);
  }

  /**
   * Collect the tokens from the source net items (in the order according to their incoming arcs) by taking the first
   * token from the net place, second token of the net place (if available), and so on.
   * 
   * @param transition
   * @return list of collected tokens
   */
  public static List<ObjectNet> collectSourceNetTokens(HLTransition transition) {
    // create empty list
    List<ObjectNet> tokens = new LinkedList<ObjectNet>();

    // get list of source net places
    java.util.List<HLPlace> incomingPlacesOfHLNet = HLTransitionUtil.getIncomingNetPlaces(transition);

    // map to count tokens already used in the current transition firing
    HashMap<HLPlace, Integer> tokenizer = new HashMap<HLPlace, Integer>();

    // go through the source places on incoming arcs
    for (HLPlace p : incomingPlacesOfHLNet) {
      // take a token from place p so that the token has to be a ObjectNet
      java.util.List<ObjectNet> nets = p.getTokens(); // list of tokens in @{p}
      Integer counter = tokenizer.get(p); // which next "free" token in @{p} shall be used?
      Integer neu = null;

      // first time
      if (counter == null) {
        // if @{p} is not in the map -> take first token which is at index 0
        neu = new Integer(0);
      } else {
        // when the count of visited @{p} is available
        neu = new Integer(counter.intValue() + 1);
      }

      // save the count
      tokenizer.put(p, neu);

      // take the selected net from @{nets} on @{p} and add the ObjectNet to the list of collected ObjectNets
      tokens.add(nets.get(neu.intValue()));
    }

    // return list of collected tokens
    return tokens;
  }

  /**
   * Gives me a list of HLPlaces that are incoming/sources of the current HLTransition and have the given HLPlaceType
   * 
   * @see HLPlaceType
   * 
   * @param transition
   * @return list of places with the type @{placeType}
   */
  protected static List<HLPlace> getIncomingPlaces(HLTransition transition, int placeType) {

    // get the HLArcs that are incoming in the current HLTransition
    List<HLArc> incomingArc = transition.getIncoming();

    // create empty list
    List<HLPlace> incomingPlaces = new LinkedList<HLPlace>();

    // go through the arcs
    for (HLArc arc : incomingArc) {
      // get the source place of the currently visited arc
      HLPlace place = (HLPlace) arc.getSource();

      // when the type of the source place matches the given type
      if (place.getType().getValue() == placeType) {
        // add the place to the list
        incomingPlaces.add(place);
      }
    }

    // return the list
    return incomingPlaces;
  }

  /**
   * Gives me a list of HLPlaces that are outgoing/targets of the current HLTransition and have the given HLPlaceType
   * 
   * @see HLPlaceType
   * 
   * @param transition
   * @return list of places with the type @{placeType}
   */
  protected static List<HLPlace> getOutgoingPlaces(HLTransition transition, int placeType) {

    // get the HLArcs that are outgoing from the current HLTransition
    List<HLArc> outgoingArc = transition.getOutgoing();

    // create empty list
    List<HLPlace> outgoingPlaces = new LinkedList<HLPlace>();

    // go through the arcs
    for (HLArc arc : outgoingArc) {
      // get the targeted place of the currently visited arc
      HLPlace place = (HLPlace) arc.getTarget();

      // when the type of the target place matches the given type
      if (place.getType().getValue() == placeType) {
        // add the place to the list
        outgoingPlaces.add(place);
      }
    }

    // return the list
    return outgoingPlaces;
  }

  protected static boolean canFireApplyRule(HLTransition transition) {
    return canFireStandard(transition);
  }

  protected static boolean canFireFire(HLTransition transition) {
    if (!canFireStandard(transition)) {
      return false;
    }
    // Muss genau ein eingehender Pfeil vorhanden sein
    if (transition.getIncoming().size() != 1) {
      return false;
    }
    // muss mindestens einen ausgehenden Pfeil haben
    if (transition.getOutgoing().size() < 1) {
      return false;
    }
    // muss eine Transition(ON) in einem Netz vorhanden sein, die ausgeführt werden kann
    HLArc incoming = (HLArc) transition.getIncoming().get(0);
    HLPlace sourcePlace = (HLPlace) incoming.getSource();
    List nets = sourcePlace.getTokens();
    for (Object net : nets) {
      List nodes = ((ObjectNet) net).getNodes();

      for (Object node : nodes) {
        ONNode on = (ONNode) node;
        if (on instanceof ONPlace) {
          continue;
        }

        if (ONTransitionUtil.transitionCanFire((ONTransition) on)) {

          return true;
        }
      }
    }

    return false;
  }

  protected static boolean canFireSplit(HLTransition transition) {
    return canFireStandard(transition);
  }

  protected static boolean canFireStandard(HLTransition transition) {
    // 1. get all incoming places of the current ht;
    List<HLArc> incomingArc = transition.getIncoming();

    // map to count tokens needed from each net place
    HashMap<HLPlace, Integer> needed = new HashMap<HLPlace, Integer>();

    // go through the arcs and find the source place
    for (HLArc arc : incomingArc) {
      HLPlace place = (HLPlace) arc.getSource();
      if (place == null) {
        return false;
      }

      // no token on place
      if (place.getTokens().size() == 0) {
        return false;
      }

      // net places need one token per incoming arc
      if (place.getType().getValue() == 0) {
        Integer count = needed.get(place);
        int neu = (count == null) ? 1 : count.intValue() + 1;
        needed.put(place, neu);
        if (place.getTokens().size() < neu) {
          return false;
        }
      }
    }

    return true;
  }

  protected static boolean isValidStandard(HLTransition transition) {
    // - höchstens ein eingehender Pfeil von einem Rule-Place
    // - ausgehende Rule-Places nur, wenn ein eingehender Rule-Place vorhanden ist
    // - ausgehende Net-Places nur, wenn ein eingehender Net-Place vorhanden ist

    List<HLArc> incomingArc = transition.getIncoming();
    int incomingNetPlaces = 0;
    int incomingRulePlaces = 0;

    for (HLArc arc : incomingArc) {
      HLPlace place = (HLPlace) arc.getSource();
      // when there is no place connected to the current arc, then only the arc is on the diagram -> don't throw an error
      if (place == null) {
        return false;
      }

      if (place.getType().getValue() == 0) {
        incomingNetPlaces++;
      } else {
        incomingRulePlaces++;
      }
    }
    if (incomingRulePlaces > 1) {
      return false;
    }
    List<HLArc> outgoingArc = transition.getOutgoing();
    int outgoingNetPlaces = 0;
    int outgoingRulePlaces = 0;

    for (HLArc arc : outgoingArc) {
      HLPlace place = (HLPlace) arc.getTarget();
      if (place == null) {
        return false;
      }

      if (place.getType().getValue() == 0) {
        outgoingNetPlaces++;
      } else {
        outgoingRulePlaces++;
      }
    }

    // when only outgoing rule places and no incoming rule places
    if ((incomingRulePlaces == 0) && (outgoingRulePlaces > 0)) {
      return false;
    }

    // when only outgoing net places and no incoming net places
    if ((incomingNetPlaces == 0) && (outgoingNetPlaces > 0)) {
      return false;
    }

    return true;
  }

  protected static boolean isValidApplyRule(HLTransition transition) {
    // - Es muss mind. einen eingehenden Pfeil von einem Net geben
    // - Es muss genau einen eingehenden Pfeil von einem Rule geben

    List<HLArc> incomingArc = transition.getIncoming();
    Integer incomingRulePlaces = 0;
    Integer incomingNetPlaces = 0;

    for (HLArc arc : incomingArc) {
      HLPlace place = (HLPlace) arc.getSource();
      if (place == null) {
        return false;
      }

      if (incomingRulePlaces > 1) {
        return false;
      }

      if (place.getType().getValue() == 0) {
        incomingNetPlaces++;
      } else {
        incomingRulePlaces++;
      }
    }

    if (incomingNetPlaces == 0) {
      return false;
    }
    if (incomingRulePlaces != 1) {
      return false;
    }
    return true;
  }

  protected static boolean isValidFire(HLTransition transition) {
    // Muss genau ein eingehender Pfeil vorhanden sein
    if (transition.getIncoming().size() != 1) {
      return false;
    }
    // muss mindestens einen ausgehenden Pfeil haben
    if (transition.getOutgoing().size() < 1) {
      return false;
    }
    // weder Quell- noch Zielplaces dürfen Regelplaces sein
    HLArc incoming = (HLArc) transition.getIncoming().get(0);
    HLPlace sourcePlace = (HLPlace) incoming.getSource();
    if (sourcePlace == null) {
      return false;
    }
    if (sourcePlace.getType() == HLPlaceType.RULE_LITERAL) {
      return false;
    }

    for (Object t : transition.getOutgoing()) {
      HLPlace pl = (HLPlace) ((HLArc) t).getTarget();
      if (pl == null) {
        return false;
      }
      if (pl.getType() == HLPlaceType.RULE_LITERAL) {
        return false;
      }
    }

    return true;
  }

  protected static boolean isValidSplit(HLTransition transition) {
    // Muss genau eine eingehenden HLArc haben, der auf einen NetPlace zeigt
    if (transition.getIncoming().size() != 1) {
      return false;
    }
    // muss genau einen ausgehenden Pfeil haben, der auf einen NetPlace zeigt.
    if (transition.getOutgoing().size() != 1) {
      return false;
    }

    HLPlace sourcePlace = (HLPlace) ((HLArc) (transition.getIncoming().get(0))).getSource();
    HLPlace targetPlace = (HLPlace) ((HLArc) (transition.getOutgoing().get(0))).getTarget();

    if (sourcePlace == null) {
      return false;
    }
    if (sourcePlace.getType().getValue() != 0) {
      return false;
    }
    if (targetPlace == null) {
      return false;
    }
    if (targetPlace.getType().getValue() != 0) {
      return false;
    }
    return true;
  }
}
