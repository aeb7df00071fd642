package calnolia.gef.commands.ron;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;

import calnolia.model.ZenroNorManager;
import calnolia.ronview.commands.CopyHLTokenCommand;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ObjectNet;
import zenronor.Token;

/**
 * Command that represents the standard-firing behavior of an HLTransition.
 * <br>
 * <br>
 * The following cases are considered in this command:
 * <ol>
 * <li> The object nets of the incoming net places are united into one object net,
 *      which is copied to all outgoing net places; the consumed object nets are removed.</li>
 * <li> The rule of the incoming rule place is copied to all outgoing rule places
 *      and removed from the incoming rule place.</li>
 * </ol>
 * <p>
 * If the transition does not fit these cases, no command is added.
 *
 */
public class HLTransitionStandardCommand extends CompoundCommand {

	/**
	 * Constructor, starts the procedure
	 */
	public HLTransitionStandardCommand(HLTransition transition)
	{
		super();
		
		// get incoming arcs and places
		List<HLArc> incomingArc = transition.getIncoming();
		List<HLPlace> incomingNetPlaces = new LinkedList<HLPlace>();
		List<HLPlace> incomingRulePlaces = new LinkedList<HLPlace>();
		for (HLArc arc : incomingArc)
		{
			HLPlace place = (HLPlace) arc.getSource();
			if (place == null)
				return;
			if (place.getTokens().size() == 0)
				return;
			// type value 0 marks an object net place
			if (place.getType().getValue() == 0)
				incomingNetPlaces.add(place);
			else
				incomingRulePlaces.add(place);
		}
		
		// if more than one rule place, then this is not a standard-firing...
		if (incomingRulePlaces.size() > 1)
			return;

		// get outgoing arcs and places
		List<HLArc> outgoingArc = transition.getOutgoing();
		List<HLPlace> outgoingNetPlaces = new LinkedList<HLPlace>();
		List<HLPlace> outgoingRulePlaces = new LinkedList<HLPlace>();
		for (HLArc arc : outgoingArc)
		{
			HLPlace place = (HLPlace) arc.getTarget();
			if (place == null)
				return;
			if (place.getType().getValue() == 0)
				outgoingNetPlaces.add(place);
			else
				outgoingRulePlaces.add(place);
		}		

		// if there are no incoming rule places but outgoing rule places, fail too
		//  the same is true for incoming/outgoing object net places
		if (incomingRulePlaces.size() == 0 && outgoingRulePlaces.size() > 0)
			return;
		if (incomingNetPlaces.size() == 0 && outgoingNetPlaces.size() > 0)
			return;
				
		// if all went okay, setup object net process
		if (incomingNetPlaces.size() > 0)
		{
			List<ObjectNet> tokens = new LinkedList<ObjectNet>();
			HashMap<HLPlace, Integer> tokenizer = new  HashMap<HLPlace, Integer>();
			for (HLPlace p : incomingNetPlaces)
			{
				List<ObjectNet> nets = p.getTokens();
				Integer neu = null;
				Integer counter = tokenizer.get(p);
				if (counter == null)
					neu = new Integer(0);
				else
					neu = new Integer(counter+1);
				tokenizer.put(p,neu);
				// a place needs one net for each of its arcs to this transition
				if (neu >= nets.size())
					return;
				tokens.add(nets.get(neu));
			}			
			ObjectNet unionObjectNet = ZenroNorManager.getFactory().createObjectNet();
			add(new UnionObjectNetsIntoOneCommand(tokens, unionObjectNet));
			for (HLPlace place : outgoingNetPlaces)
			{
				CopyHLTokenCommand copy = new CopyHLTokenCommand();
				copy.setToken(unionObjectNet);
				copy.setNewHLPlace(place);
				add(copy);
			}
			
			for (ObjectNet t : tokens)
			{
				add(new RemoveTokenFromHLPlaceCommand(t));
			}
		}	
		
		// moving the rule token to the outgoing rule places
		if (incomingRulePlaces.size() > 0)
		{
			HLPlace incomingRulePlace = incomingRulePlaces.get(0);
			Token token = (Token) incomingRulePlace.getTokens().get(0);
			for (HLPlace place : outgoingRulePlaces)
			{
				CopyHLTokenCommand copy = new CopyHLTokenCommand();
				copy.setToken(token);
				copy.setNewHLPlace(place);
				add(copy);
			}
			add(new RemoveTokenFromHLPlaceCommand(token));
			return;
		}
	}
}
