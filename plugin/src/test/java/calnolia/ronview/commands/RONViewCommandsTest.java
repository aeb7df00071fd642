/*
 * Builds commands for the RON view the way its policies and creation tool do, and executes them on
 * a fresh RON through one CommandStack. Helpers create HL places through ModelCreationFactory and
 * HL transitions with a name and a kind. The tests then connect nodes in both directions, add,
 * move and delete bend points, and delete an arc. Every step is undone in reverse order, and after
 * that the RON and the arc ends are expected to be empty again.
 */
package calnolia.ronview.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gef.commands.CommandStack;
import org.junit.Before;
import org.junit.Test;

import calnolia.model.ModelCreationFactory;

import zenronor.BendPoint;
import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.RON;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

/**
 * The commands of the RON view (001/002 family) as its layout and node policies and its creation
 * tool build them: create HL nodes, connect them both ways, edit bend points, delete an arc; all
 * undone through the command stack.
 */
public class RONViewCommandsTest {

	private static final ZenronorFactory F = ZenronorFactory.eINSTANCE;
	private final CommandStack stack = new CommandStack();
	private RON ron;

	@Before
	public void setUp() {
		ZenronorPackage.eINSTANCE.getName(); // registers the package for the creation factory
		ron = F.createRON();
	}

	/** As RONXYLayoutEditPolicy builds it from a palette request. */
	private HLPlace createPlace(HLPlaceType type, int x) {
		CreateHLPlaceCommand create = new CreateHLPlaceCommand();
		create.setRON(ron);
		// ModelCreationFactory sets the place type; the test expects the name to come out as "".
		create.setHLPlace((HLPlace) new ModelCreationFactory(type).getNewObject());
		create.setX(x);
		create.setY(20);
		stack.execute(create);
		return create.getHLPlace();
	}

	/** As RONXYLayoutEditPolicy and RONCreationTool build it (name and kind from the dialog). */
	private HLTransition createTransition(String name, HLTransitionKind kind) {
		CreateHLTransitionCommand create = new CreateHLTransitionCommand();
		create.setRON(ron);
		create.setHLTransition(F.createHLTransition());
		create.setName(name);
		create.setKind(kind);
		// Only X is set for transitions, so Y keeps whatever value the command or the model gives
		// it.
		create.setX(100);
		stack.execute(create);
		return create.getHLTransition();
	}

	@Test
	public void createConnectDeleteAndUndo() {
		HLPlace pre = createPlace(HLPlaceType.NET_LITERAL, 10);
		HLPlace post = createPlace(HLPlaceType.RULE_LITERAL, 200);
		HLTransition t = createTransition("t", HLTransitionKind.FIRE_LITERAL);
		assertEquals(3, ron.getNodes().size());
		assertSame(HLPlaceType.RULE_LITERAL, post.getType());
		assertSame(HLTransitionKind.FIRE_LITERAL, t.getKind());
		assertEquals(10, pre.getX());
		// a palette-created node without a name keeps its own name instead of getting null
		assertEquals("", pre.getName());
		assertEquals("t", t.getName());

		// Each arc direction has its own command class: one for place to transition, one for
		// transition to place.
		ConnectionHLPlaceHLTransCommand in = new ConnectionHLPlaceHLTransCommand();
		in.setHLArc(F.createHLArc());
		in.setSource(pre);
		in.setTarget(t);
		stack.execute(in);
		ConnectionHLTransHLPlaceCommand out = new ConnectionHLTransHLPlaceCommand();
		HLArc arc = F.createHLArc();
		out.setHLArc(arc);
		out.setSource(t);
		out.setTarget(post);
		stack.execute(out);
		assertEquals(2, ron.getArcs().size());
		// get(0) works because t has one outgoing arc and post has one incoming arc.
		assertSame(arc, t.getOutgoing().get(0));
		assertSame(arc, post.getIncoming().get(0));

		DeleteHLArcCommand delete = new DeleteHLArcCommand();
		delete.setHLArc(arc);
		stack.execute(delete);
		assertEquals(1, ron.getArcs().size());
		assertTrue(post.getIncoming().isEmpty());
		// Undoing the delete puts the arc back in the RON and reattaches it at both ends.
		stack.undo();
		assertSame(t, arc.getSource());
		assertSame(arc, post.getIncoming().get(0));

		// Unwinding the whole stack also undoes the connections, so the arc's source is expected
		// to be null.
		while (stack.canUndo()) {
			stack.undo();
		}
		assertTrue(ron.getNodes().isEmpty());
		assertTrue(ron.getArcs().isEmpty());
		assertNull(arc.getSource());
	}

	@Test
	public void bendpointsAreAddedMovedDeletedAndUndone() {
		HLPlace p = createPlace(HLPlaceType.NET_LITERAL, 10);
		HLTransition t = createTransition("t", HLTransitionKind.STANDARD_LITERAL);
		HLArc arc = F.createHLArc();
		ConnectionHLPlaceHLTransCommand connect = new ConnectionHLPlaceHLTransCommand();
		connect.setHLArc(arc);
		connect.setSource(p);
		connect.setTarget(t);
		stack.execute(connect);

		CreateHLBendpointCommand create = new CreateHLBendpointCommand();
		create.setHLArc(arc);
		create.setIndex(0);
		// both dimensions equal: the second values must not be dropped from the lists
		create.setRelativeDimensions(new Dimension(5, 5), new Dimension(5, 5));
		stack.execute(create);
		BendPoint bp = (BendPoint) arc.getBendpoints().get(0);
		assertEquals(2, bp.getW().size());
		assertEquals(2, bp.getH().size());

		MoveHLBendpointCommand move = new MoveHLBendpointCommand();
		move.setHLArc(arc);
		move.setIndex(0);
		// The first dimension fills index 0 of each list: W = [30, -10] and H = [40, 0].
		move.setRelativeDimensions(new Dimension(30, 40), new Dimension(-10, 0));
		stack.execute(move);
		BendPoint moved = (BendPoint) arc.getBendpoints().get(0);
		assertEquals(30, moved.getW().get(0));
		assertEquals(40, moved.getH().get(0));

		DeleteHLBendpointCommand delete = new DeleteHLBendpointCommand();
		delete.setHLArc(arc);
		// Unlike the object-net delete, this delete command is given an index.
		delete.setIndex(0);
		stack.execute(delete);
		assertTrue(arc.getBendpoints().isEmpty());

		// The undos run delete, move, create: first the moved bend point returns, then the
		// original, then the list is empty.
		stack.undo();
		assertSame(moved, arc.getBendpoints().get(0));
		stack.undo();
		assertSame(bp, arc.getBendpoints().get(0));
		stack.undo();
		assertTrue(arc.getBendpoints().isEmpty());
	}
}
