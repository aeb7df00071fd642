/*
 * Builds a small object net in setUp, copies selections of it to text through copy, and pastes
 * that text with PasteObjectNetCommand or PasteTokenCommand. The net has place in (2 tokens, x 20)
 * and place out (capacity 3), joined through transition t by arcs of weight 2 and 1, and the first
 * arc carries one bend point. Each test executes, undoes and redoes a paste. It compares the
 * result with the source using EcoreUtil.equals, and assertEqualAndDistinct also checks that no
 * pasted node or arc is an original object. The fields are rebuilt before every test, so tests
 * that paste into net itself do not affect one another.
 */
package calnolia.gef.commands.objectnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;
import org.junit.Before;
import org.junit.Test;

import calnolia.clipboard.ClipboardUtil;
import calnolia.gef.commands.ron.PasteTokenCommand;
import zenronor.BendPoint;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.ZenronorFactory;

/**
 * Copy and paste of object nets as the program joins them: the text CopyModelToClipboardAction.run
 * puts on the system clipboard (ClipboardUtil.copyElementsToString of EcoreUtil.copyAll of the
 * selection), pasted by the commands PasteModelAction executes.
 */
public class PasteObjectNetCommandTest {

	/**
	 * Set up fresh before each test; in, transition and consume are kept so the single-arc test
	 * can select that arc and check that the pasted ends are other objects.
	 */
	private ZenronorFactory factory;
	private ObjectNet net;
	private ONPlace in;
	private ONTransition transition;
	private ONArc consume;

	@Before
	public void setUp() {
		factory = ZenronorFactory.eINSTANCE;
		net = factory.createObjectNet();
		net.setName("net");
		in = place("in", 2, 0);
		// out is only reached through the second arc, which the single-arc test leaves out of its
		// selection.
		ONPlace out = place("out", 0, 3);
		transition = factory.createONTransition();
		transition.setName("t");
		net.getNodes().add(transition);
		// consume, in to t with weight 2, gets one bend point, so the equality checks also cover
		// the bend point data of a copied arc.
		consume = arc(in, transition, 2);
		BendPoint bend = factory.createBendPoint();
		bend.getH().add(Integer.valueOf(5));
		bend.getW().add(Integer.valueOf(5));
		consume.getBendpoints().add(bend);
		arc(transition, out, 1);
	}

	/**
	 * The x coordinate is set to ten times the tokens, so in (2 tokens) lies at x 20 and out at x
	 * 0, giving the two places different attributes to compare.
	 */
	private ONPlace place(String name, int tokens, int capacity) {
		ONPlace place = factory.createONPlace();
		place.setName(name);
		place.setTokens(tokens);
		place.setCapacity(capacity);
		place.setX(10 * tokens);
		net.getNodes().add(place);
		return place;
	}

	/**
	 * Links both ends before adding the arc to net; the single-arc test later expects
	 * in.getOutgoing() to hold exactly this arc.
	 */
	private ONArc arc(ONNode source, ONNode target, int weight) {
		ONArc arc = factory.createONArc();
		arc.setSource(source);
		arc.setTarget(target);
		arc.setWeight(weight);
		net.getArcs().add(arc);
		return arc;
	}

	/**
	 * Deep-copies the selection first, as the copy action does, so the text is written from copies
	 * whose references among the selected elements point to each other; null is passed for
	 * ClipboardUtil's second argument and the monitor does nothing.
	 */
	private static String copy(Collection selection) {
		return ClipboardUtil.copyElementsToString(EcoreUtil.copyAll(selection), null, new NullProgressMonitor());
	}

	/**
	 * Passes when copy equals net under EcoreUtil.equals but shares none of its node or arc
	 * objects, so a paste that moved or re-added originals would fail.
	 */
	private void assertEqualAndDistinct(ObjectNet copy) {
		assertTrue(EcoreUtil.equals(net, copy));
		for (Object node : copy.getNodes()) {
			assertFalse(net.getNodes().contains(node));
		}
		for (Object arc : copy.getArcs()) {
			assertFalse(net.getArcs().contains(arc));
		}
	}

	@Test
	public void copiedNetPastedIntoAnotherNetIsEqualDistinctAndUndoable() {
		// all nodes and arcs selected in the object-net view: the action copies their models
		List selection = new ArrayList(net.getNodes());
		// Arcs are selected along with the nodes; without them the pasted net would have no arcs
		// and would not equal net.
		selection.addAll(net.getArcs());
		ObjectNet target = factory.createObjectNet();
		// The target gets net's name, since EcoreUtil.equals would otherwise fail on the name
		// alone.
		target.setName("net");
		Command paste = new PasteObjectNetCommand(copy(selection), target);

		paste.execute();
		assertEqualAndDistinct(target);
		// Kept to show below that redo pastes new objects rather than re-adding the ones removed
		// by undo.
		List first = new ArrayList(target.getNodes());

		paste.undo();
		// Undo empties the target of both nodes and arcs.
		assertTrue(target.getNodes().isEmpty());
		assertTrue(target.getArcs().isEmpty());

		paste.redo();
		assertEqualAndDistinct(target);
		assertFalse(target.getNodes().contains(first.get(0)));
	}

	@Test
	public void copiedTokenPastedIntoHLPlaceIsEqualDistinctNet() {
		// a whole object net is copied as a token (CopyModelToClipboardAction: COPY_TOKEN_NET)
		HLPlace place = factory.createHLPlace();
		// NET_LITERAL is the place type whose tokens are object nets.
		place.setType(HLPlaceType.NET_LITERAL);
		// The whole net is selected, not its members, so the text holds one ObjectNet.
		Command paste = new PasteTokenCommand(copy(Collections.singleton(net)), place);

		paste.execute();
		assertEquals(1, place.getTokens().size());
		ObjectNet pasted = (ObjectNet) place.getTokens().get(0);
		// Execute adds the pasted net to the place's tokens, and the net's place reference then
		// points back at the place.
		assertSame(place, pasted.getPlace());

		paste.undo();
		assertTrue(place.getTokens().isEmpty());
		// out of the place again, the pasted net equals the copied one
		assertEqualAndDistinct(pasted);
	}

	@Test
	public void selectedArcPastedIntoItsOwnNetAddsLinkedCopiesOfArcAndEnds() {
		// the selection CopyModelToClipboardAction collects for one selected object-net arc
		Command paste = new PasteObjectNetCommand(
				copy(Arrays.asList(new Object[] { consume, consume.getSource(), consume.getTarget() })), net);

		paste.execute();
		// The three copied elements are pasted into net itself: nodes go from 3 to 5 (copies of in
		// and t) and arcs from 2 to 3, with the new arc appended at index 2.
		assertEquals(5, net.getNodes().size());
		assertEquals(3, net.getArcs().size());
		ONArc pasted = (ONArc) net.getArcs().get(2);
		assertEquals("in", pasted.getSource().getName());
		// The pasted source keeps in's token count of 2, and the arc keeps its weight of 2.
		assertEquals(2, ((ONPlace) pasted.getSource()).getTokens());
		assertEquals("t", pasted.getTarget().getName());
		assertEquals(2, pasted.getWeight());
		assertTrue(net.getNodes().contains(pasted.getSource()));
		// Source and target are the pasted copies, not in and t.
		assertTrue(pasted.getSource() != in && pasted.getTarget() != transition);
		// the pasted transition is linked to the pasted arc only, not to the arc left out
		assertEquals(Collections.singletonList(pasted), pasted.getTarget().getIncoming());
		// The pasted t has no outgoing arc because the t to out arc was not in the selection.
		assertTrue(pasted.getTarget().getOutgoing().isEmpty());

		paste.undo();
		assertEquals(3, net.getNodes().size());
		assertEquals(2, net.getArcs().size());
		// Undo removes exactly the pasted elements, and in keeps only its one outgoing arc,
		// consume.
		assertEquals(1, in.getOutgoing().size());
	}

	@Test
	public void pastingNonModelTextChangesNothing() {
		// Snapshot of net before any paste, compared with net after each execute, undo and redo
		// round.
		ObjectNet before = (ObjectNet) EcoreUtil.copy(net);
		// Inputs: empty text, plain text, well-formed XML of no known model, and XML in an unknown
		// namespace; none may change net.
		String[] texts = { "", "just some text", "<a><b/></a>",
				"<?xml version=\"1.0\"?><x:y xmlns:x=\"http://unknown\"/>" };
		for (int i = 0; i < texts.length; i++) {
			Command paste = new PasteObjectNetCommand(texts[i], net);
			paste.execute();
			paste.undo();
			paste.redo();
			// The text itself is the failure message, naming which input changed the net.
			assertTrue(texts[i], EcoreUtil.equals(before, net));
		}
	}
}
