/*
 * Fires a transition by moving tokens: each input place loses the weight of its arc and each
 * output place gains it, and undo reverses both. After either step, every transition that shares a
 * place with this one, and this transition itself, is sent a notification.
 */
package calnolia.gef.commands.objectnet;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.commands.Command;

import calnolia.model.ONTransitionUtil;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;

public class FireTransitionCommand extends Command {

	public static final String LABEL = "FireTransitionCommand";
	
	private ONTransition transition;
	
	public FireTransitionCommand(ONTransition transition) {
		super(LABEL);
		this.transition = transition;
	}
	
	/**
	 * A transition that cannot fire gives no command, so undo never reverses a firing that
	 * did not happen.
	 */
	public boolean canExecute() {
		return ONTransitionUtil.transitionCanFire(transition);
	}

	public void execute() {
		// Checked again here because execute is also reached through the default redo, by which
		// time the tokens may have changed.
		if(!ONTransitionUtil.transitionCanFire(transition))
			return;
		
		// Each incoming arc must start at a place, or the cast fails; for example, a place holding
		// 3 tokens behind an arc of weight 2 is left with 1.
		for(Object arcObject: transition.getIncoming()) {
			ONArc arc = (ONArc)arcObject;
			ONPlace place = (ONPlace)arc.getSource();
			place.setTokens(place.getTokens() - arc.getWeight());
		}
		
		// An output place with 0 tokens behind an arc of weight 1 ends with 1.
		for(Object arcObject: transition.getOutgoing()) {
			ONArc arc = (ONArc)arcObject;
			ONPlace place = (ONPlace)arc.getTarget();
			place.setTokens(place.getTokens() + arc.getWeight());
		}
		
		updateAdjacentTransitions();
	}
	
	/*
	 * A hackish way of updating the transitions in the vicinity of this transition.
	 * This is supposed to ensure that transitions that cannot fire are updated after
	 * the current transition fired.
	 */
	protected void updateAdjacentTransitions() {
		// One notification object is built and sent to every collected transition.
		Notification notification = new NotificationImpl(0,true,false);
		// A set, so that a transition reached through several places or arcs is notified only
		// once.
		Set<ONTransition> transitionSet = new HashSet<ONTransition>();
		
		for(Object arcObject : transition.getIncoming()) {
			ONArc arc = (ONArc)arcObject;
			ONPlace place = (ONPlace)arc.getSource();
			
			for(Object inArcObject : place.getIncoming()) {
				ONArc inArc = (ONArc)inArcObject;
				ONTransition inTransition = (ONTransition)inArc.getSource();
				transitionSet.add(inTransition);
			}
			
			for(Object outArcObject : place.getOutgoing()) {
				ONArc outArc = (ONArc)outArcObject;
				ONTransition outTransition = (ONTransition)outArc.getTarget();
				transitionSet.add(outTransition);
			}
		}
		
		for(Object arcObject : transition.getOutgoing()) {
			ONArc arc = (ONArc)arcObject;
			ONPlace place = (ONPlace)arc.getTarget();
			
			for(Object outArcObject : place.getOutgoing()) {
				ONArc outArc = (ONArc)outArcObject;
				ONTransition outTransition = (ONTransition)outArc.getTarget();
				transitionSet.add(outTransition);
			}
			
			for(Object inArcObject : place.getIncoming()) {
				ONArc inArc = (ONArc)inArcObject;
				ONTransition inTransition = (ONTransition)inArc.getSource();
				transitionSet.add(inTransition);
			}
		}
		transitionSet.add(transition);	//do not forget the current transition
		
		for(ONTransition trans: transitionSet) {
			trans.eNotify(notification);
		}
	}
	
	/**
	 * Undo makes no can-fire check; it adds back the input weights and removes the output weights,
	 * which returns the counts left by a completed firing, for example 1 back to 3 and 1 back to
	 * 0.
	 */
	public void undo() {
		for(Object arcObject: transition.getIncoming()) {
			ONArc arc = (ONArc)arcObject;
			ONPlace place = (ONPlace)arc.getSource();
			place.setTokens(place.getTokens() + arc.getWeight());
		}
		
		for(Object arcObject: transition.getOutgoing()) {
			ONArc arc = (ONArc)arcObject;
			ONPlace place = (ONPlace)arc.getTarget();
			place.setTokens(place.getTokens() - arc.getWeight());
		}
		
		updateAdjacentTransitions();
	}

	public void setTransition(ONTransition transition) {
		this.transition = transition;
	}
}
