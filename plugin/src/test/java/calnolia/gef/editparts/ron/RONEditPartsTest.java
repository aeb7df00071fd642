package calnolia.gef.editparts.ron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.ui.views.properties.IPropertySource;
import org.junit.Test;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ZenronorFactory;

/**
 * The 003 RON view's place part while an arc is drawn: it tells its neighbours of an arc whose
 * other end is not set yet without failing; and its properties.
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

	@Test
	public void thePropertiesViewChangesThePlaceType() {
		HLPlace place = factory.createHLPlace();
		IPropertySource properties = (IPropertySource) new HLPlaceEditPart(place).getAdapter(IPropertySource.class);
		Object type = properties.getPropertyDescriptors()[1].getId();
		properties.setPropertyValue(type, 1); // the second entry of the Type combo box
		assertEquals(HLPlaceType.RULE_LITERAL, place.getType());
	}
}
