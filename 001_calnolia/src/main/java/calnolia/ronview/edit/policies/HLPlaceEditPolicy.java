/*
 * Handles the place side of arc creation and reconnection in the editor. A new arc drawn from a
 * place gets its start command here; an arc drawn to a place gets its target and anchor here,
 * after which it is checked for self-loops, duplicates and the transition-kind rules. Reconnect
 * requests build a ReconnectHLArcCommand that is dropped when the arc would duplicate another,
 * would not change, or breaks the kind rules. Returning null tells GEF that the request is
 * refused.
 */
package calnolia.ronview.edit.policies;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import calnolia.ronview.anchors.HLAnchor;
import calnolia.ronview.commands.ConnectionHLPlaceHLTransCommand;
import calnolia.ronview.commands.ConnectionHLTransHLPlaceCommand;
import calnolia.ronview.commands.ReconnectHLArcCommand;
import calnolia.ronview.edit.parts.HLPlaceEditPart;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;

/**
 * EditPolicy fuer Verbindungserzeugung von / zu HLStellen.
 */
public class HLPlaceEditPolicy extends HLNodeEditPolicy {
  /* ===================== Verbindungserzeugung ============================== */
  /**
   * Hilfsmethode zum Holen der zugrundeliegenden HLStelle.
   * @return Model des Hosts.
   */
  protected HLPlace getHLPlace() {
    return (HLPlace) getHost().getModel();
  }
  
  protected HLPlaceEditPart getHLPlaceEditPart() {
    return (HLPlaceEditPart) getHost();
  }
 
  /**
   * Diese Methode wird zur Erzeugung von Verbindungen von Stellen zu
   * Transitionen herangezogen. Es wird ein {@link
   * ConnectionHLPlaceHLTransCommand} zurueckgegeben.
   * @param request CreateConnectionRequest
   * @return {@link ConnectionHLPlaceHLTransCommand}
   */
  protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
    // Only requests whose new object is an HLArc start a command; any other object leaves a null
    // start command.
    Object reqObj = request.getNewObject();
    Command command = null;
    if (reqObj instanceof HLArc) {
      ConnectionHLPlaceHLTransCommand cmd = new ConnectionHLPlaceHLTransCommand();
      cmd.setHLArc((HLArc) reqObj);
      cmd.setSource(getHLPlace());
      
      // The anchor under the mouse is kept as a number on the command; an anchor that is not an
      // HLAnchor is stored as -1, which the edit parts read as the figure's default anchor.
      ConnectionAnchor anchor = ((HLPlaceEditPart)getHost())
    	  .getSourceConnectionAnchor(request);
	  if (anchor instanceof HLAnchor)
		cmd.setAnchorNrS(((HLAnchor)anchor).getId());
	  else
		cmd.setAnchorNrS(-1);
      
      command = cmd;
    }
    // The start command is stored on the request even when null, so completion on a target sees
    // it.
    request.setStartCommand(command);
    return command;
  }

  /**
   * Setzt Targetinformation fuer im Prinzip fertiges
   * ConnectionHLTransHLPlaceCommand, das bei der
   * getConnectionCreateCommand-Methode von HLTransitionEditPolicy
   * erzeugt und dem Request.startCommand uebergeben wurde.
   * 
   * @param request CreateConnectionRequest
   * @return ConnectionHLTransHLPlaceCommand
   */
  protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
    // Completion only continues commands for arcs that start at a transition; a start command from
    // a place, such as a place to place drag, yields null.
    Command command = request.getStartCommand();
    if (command instanceof ConnectionHLTransHLPlaceCommand) {
      ConnectionHLTransHLPlaceCommand commandTP = (ConnectionHLTransHLPlaceCommand) command;
      /* keine Verbindungen von Stelle zu selben Stelle erlauben
       */
      if (commandTP.getSource() == getHLPlace())
        return null;
      
      // ueberpruefe, ob es diese Verbindung schon gibt, wenn ja dann vergiss es
      commandTP.setTarget(getHLPlace());
      // The target is set before the duplicate check, because that check reads both ends from the
      // command.
      if (thereIsAlreadyHLArc(commandTP))
        return null;
      
      // Anchor finden
      ConnectionAnchor anchor = ((HLPlaceEditPart)getHost())
      	.getTargetConnectionAnchor(request);
      if (anchor instanceof HLAnchor)
    	commandTP.setAnchorNrT(((HLAnchor)anchor).getId());
  	  else
  	    commandTP.setAnchorNrT(-1);
      
      // The kind rules are checked last, with the counts of the arcs as they are now.
      if(!isAllowedArc(commandTP.getSource(), commandTP.getTarget(), false))
    	  return null;
      
      return command;
    } else
      return null;
  }
  
  /* ====================== Verbindungsneusetzung ============================ */
  
  /**
   * Methode zur Umsetzung von Verbindungen von Stellen zu Transitionen.
   * Es wird ein neuer ReconnectHLArcCommand zurueckgegeben.
   * @param request ReconnectRequest
   * @return {@link ReconnectHLArcCommand}
   */
  protected Command getReconnectSourceCommand(ReconnectRequest request) {
	// Only arcs that start at a place can have their source moved to this place.
	HLArc onArc = (HLArc) request.getConnectionEditPart().getModel();
	// nur Verbindungen mit einer Stelle als Quelle umsetzen
	if(onArc.getSource() instanceof HLTransition)
		return null;  
    ReconnectHLArcCommand command = new ReconnectHLArcCommand(onArc);
    
    ConnectionAnchor anchor = ((HLPlaceEditPart)getHost()).
    	getSourceConnectionAnchor(request);
    if (anchor instanceof HLAnchor)
  	  command.setNewAnchorNrS(((HLAnchor)anchor).getId());
    else
  	  command.setNewAnchorNrS(-1);
      
    // The new source must be set before thereIsAlreadyHLArc and nothingChanged, since both read it
    // from the command.
    command.setNewSource(getHLPlace());
    if (thereIsAlreadyHLArc(command))
      return null;
    
    // Dropping a reconnect onto the same place and anchor gives null, so no empty command goes on
    // the undo stack.
    if (nothingChanged(command))
      return null;
    if(!isAllowedArc(getHLPlace(), onArc.getTarget(),
    		((HLPlace) onArc.getSource()).getType() == getHLPlace().getType()))
  	  return null;
	return command;
  }
  
  /**
   * Methode zur Umsetzung von Verbindungen von Transitionen zu Stellen.
   * Es wird ein neuer ReconnectHLArcCommand zurueckgegeben.
   * @param request ReconnectRequest
   * @return {@link ReconnectHLArcCommand}
   */
  protected Command getReconnectTargetCommand(ReconnectRequest request) {
	// Only arcs that end at a place can have their target moved to this place.
	HLArc onArc = (HLArc) request.getConnectionEditPart().getModel();
	// nur Verbindungen mit einer Stelle als Ziel umsetzen
	if(onArc.getTarget() instanceof HLTransition)
		return null;
	ReconnectHLArcCommand command = new ReconnectHLArcCommand(onArc);
    
    ConnectionAnchor anchor = ((HLPlaceEditPart)getHost()).
    	getTargetConnectionAnchor(request);
    if (anchor instanceof HLAnchor)
  	  command.setNewAnchorNrT(((HLAnchor)anchor).getId());
    else
  	  command.setNewAnchorNrT(-1);
  
    // Set before the checks below for the same reason as in getReconnectSourceCommand.
    command.setNewTarget(getHLPlace());
    if (thereIsAlreadyHLArc(command))
      return null;
    
    if (nothingChanged(command))
      return null;
    // Checked as a reconnect when the place type stays, since the arc is then already counted in
    // its group and the per-kind limits on the number of places are not applied again.
    if(!isAllowedArc(onArc.getSource(), getHLPlace(),
    		((HLPlace) onArc.getTarget()).getType() == getHLPlace().getType()))
    	  return null;
	return command;
  }
}
