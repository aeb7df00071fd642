package calnolia.gef.editparts.ron;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.ZenronorFactory;

/**
 * The 003 RON view's place part while an arc is drawn: it tells its neighbours of an arc whose
 * other end is not set yet without failing.
 */
public class RONEditPartsTest {

	private final ZenronorFactory factory = ZenronorFactory.eINSTANCE;

	@Test
	public void placeNotifiesNeighboursOfAHalfConnectedArc() {
		HLPlace place = factory.createHLPlace();
		HLArc arc = factory.createHLArc();
		// a transition-to-place connection sets the target first
		arc.setTarget(place);

		new HLPlaceEditPart(place).notifyTransitions();
		assertTrue(place.getIncoming().contains(arc));
	}
}
