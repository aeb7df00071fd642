package calnolia.gef.commands.ron;

import java.util.List;

import org.eclipse.gef.commands.CompoundCommand;

import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.model.HLTransitionUtil;
import calnolia.model.ONTransitionUtil;
import calnolia.ronview.commands.CopyHLTokenCommand;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ONTransition;
import zenronor.ObjectNet;

/**
 * Command that represents the firing behavior of an HLTransition of kind FIRE.
 * <br>
 * <br>
 * The first object net of the incoming net place that has an activated transition fires that
 * transition; the object net is then copied to all outgoing net places and removed from the
 * incoming place.
 * <p>
 * If the transition does not fit this case, no command is added.
 */
public class HLTransitionFireCommand extends CompoundCommand {

	/**
	 * Constructor, starts the procedure
	 */
	public HLTransitionFireCommand(HLTransition transition)
	{
		super();

		if (!HLTransitionUtil.isValid(transition) || !HLTransitionUtil.canFire(transition))
			return;

		HLPlace incomingPlace = (HLPlace) ((HLArc) transition.getIncoming().get(0)).getSource();
		for (Object token : incomingPlace.getTokens())
		{
			ObjectNet net = (ObjectNet) token;
			for (Object node : net.getNodes())
			{
				if (node instanceof ONTransition && ONTransitionUtil.transitionCanFire((ONTransition) node))
				{
					add(new FireTransitionCommand((ONTransition) node));
					List<HLPlace> outgoingNetPlaces = HLTransitionUtil.getOutgoingNetPlaces(transition);
					for (HLPlace place : outgoingNetPlaces)
					{
						CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
						copyCommand.setToken(net);
						copyCommand.setNewHLPlace(place);
						add(copyCommand);
					}
					add(new RemoveTokenFromHLPlaceCommand(net));
					return;
				}
			}
		}
	}
}
