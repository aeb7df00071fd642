/*
 * Drives the object-net commands directly on a fresh ObjectNet through one CommandStack. The
 * helpers execute the create-place, create-transition and both connection commands, and each test
 * builds a small net with them before checking model state, undo and redo. Every helper pushes its
 * command, so undo counts follow the execution order. For example, createConnectDeleteWithUndo
 * pushes p, t, q, the in-arc and the out-arc before the delete, which makes six undos in all to
 * empty the net. Firing and auto layout are also exercised through their commands, with their
 * expected results written as concrete numbers.
 */
package calnolia.objectnetview.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.CommandStack;
import org.junit.Before;
import org.junit.Test;

import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.gef.commands.objectnet.ObjectNetEditPartGraphLayoutCommand;

import zenronor.BendPoint;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.ZenronorFactory;

/**
 * The object-net view's jobs through the commands its palette, tools, policies and actions build:
 * create / connect / delete with undo, the properties dialog's edit commands, bend points,
 * auto layout (AutoLayoutAction) and firing (FireTransitionAction, FireONTransitionAction).
 */
public class ObjectNetViewCommandsTest {

	private final ZenronorFactory f = ZenronorFactory.eINSTANCE;
	/**
	 * JUnit 4 makes a new instance for each test, so every test starts with an empty stack.
	 */
	private final CommandStack stack = new CommandStack();
	private ObjectNet net;

	@Before
	public void setUp() {
		net = f.createObjectNet();
	}

	private ONPlace createPlace(String name, int tokens) {
		CreateONPlaceCommand cmd = new CreateONPlaceCommand();
		cmd.setONPlace(f.createONPlace());
		cmd.setObjectNet(net);
		cmd.setName(name);
		cmd.setTokens(tokens);
		stack.execute(cmd);
		// Returns the place handed to the command, so callers hold the same object that the
		// command added.
		return cmd.getONPlace();
	}

	private ONTransition createTransition(String name) {
		CreateONTransitionCommand cmd = new CreateONTransitionCommand();
		ONTransition t = f.createONTransition();
		cmd.setServer(t);
		// The transition is created outside the command and passed in through setServer.
		cmd.setObjectNet(net);
		cmd.setName(name);
		stack.execute(cmd);
		return t;
	}

	private ONArc connect(ONPlace p, ONTransition t, int weight) {
		ConnectionONPlaceONTransCommand cmd = new ConnectionONPlaceONTransCommand();
		ONArc arc = f.createONArc();
		cmd.setONArc(arc);
		cmd.setSource(p);
		cmd.setTarget(t);
		cmd.setAnchorNrS(-1);
		cmd.setAnchorNrT(-1);
		cmd.setWeight(weight);
		stack.execute(cmd);
		return arc;
	}

	/**
	 * The transition-to-place command is built without anchor numbers, unlike the
	 * place-to-transition one.
	 */
	private ONArc connect(ONTransition t, ONPlace p, int weight) {
		ConnectionONTransONPlaceCommand cmd = new ConnectionONTransONPlaceCommand();
		ONArc arc = f.createONArc();
		cmd.setONArc(arc);
		cmd.setSource(t);
		cmd.setTarget(p);
		cmd.setWeight(weight);
		stack.execute(cmd);
		return arc;
	}

	@Test
	public void createConnectDeleteWithUndo() {
		ONPlace p = createPlace("p", 1);
		ONTransition t = createTransition("t");
		ONPlace q = createPlace("q", 0);
		ONArc in = connect(p, t, 2);
		ONArc out = connect(t, q, 3);
		assertEquals(3, net.getNodes().size());
		assertEquals(2, net.getArcs().size());
		assertSame(p, in.getSource());
		assertSame(t, in.getTarget());
		assertEquals(2, in.getWeight());
		assertEquals(3, out.getWeight());

		// deleting the transition takes both of its arcs along
		DeleteONNodeCommand delete = new DeleteONNodeCommand();
		delete.setObjectNet(net);
		delete.setONNode(t);
		stack.execute(delete);
		assertEquals(2, net.getNodes().size());
		// Both the net's arc list and the node-side lists lose the arcs, so p and q keep no
		// dangling references.
		assertTrue(net.getArcs().isEmpty());
		assertTrue(p.getOutgoing().isEmpty());
		assertTrue(q.getIncoming().isEmpty());

		// Undoing the delete puts t back into the net and reattaches both arcs to it.
		stack.undo();
		assertSame(net, t.getObjectNet());
		assertEquals(2, net.getArcs().size());
		assertSame(t, in.getTarget());
		assertSame(t, out.getSource());

		// undo of the connection and of the creation
		stack.undo();
		assertNull(out.getObjectNet());
		assertTrue(t.getOutgoing().isEmpty());
		// These four undos reverse the in-arc, q, t and p, in the reverse of their execution
		// order.
		stack.undo();
		stack.undo();
		stack.undo();
		stack.undo();
		assertTrue(net.getNodes().isEmpty());
		assertTrue(net.getArcs().isEmpty());
	}

	@Test
	public void connectionNeedsTwoDistinctEndsAndAnArc() {
		ONPlace p = createPlace("p", 0);
		ONTransition t = createTransition("t");
		ConnectionONPlaceONTransCommand cmd = new ConnectionONPlaceONTransCommand();
		cmd.setONArc(f.createONArc());
		cmd.setSource(p);
		// The command cannot run without a target, runs once both ends and an arc are set, and
		// cannot run again when the arc is removed.
		assertFalse(cmd.canExecute());
		cmd.setTarget(t);
		assertTrue(cmd.canExecute());
		cmd.setONArc(null);
		assertFalse(cmd.canExecute());
	}

	@Test
	public void propertiesDialogCommandsChangeNameTokensWeightWithUndo() {
		ONPlace p = createPlace("p", 1);
		ONTransition t = createTransition("t");
		ONArc arc = connect(p, t, 1);

		EditONPlaceCommand editPlace = new EditONPlaceCommand();
		editPlace.setONPlace(p);
		editPlace.setNewName("p2");
		editPlace.setNewTokens(5);
		stack.execute(editPlace);
		EditONTransitionCommand editTransition = new EditONTransitionCommand();
		editTransition.setONTransition(t);
		editTransition.setNewName("t2");
		stack.execute(editTransition);
		EditONArcCommand editArc = new EditONArcCommand();
		editArc.setONArc(arc);
		editArc.setNewWeight(4);
		stack.execute(editArc);
		assertEquals("p2", p.getName());
		assertEquals(5, p.getTokens());
		assertEquals("t2", t.getName());
		assertEquals(4, arc.getWeight());

		// The three undos reverse the arc, transition and place edits, newest first; redo
		// reapplies only the place edit, restoring both its name and its token count.
		stack.undo();
		stack.undo();
		stack.undo();
		assertEquals("p", p.getName());
		assertEquals(1, p.getTokens());
		assertEquals("t", t.getName());
		assertEquals(1, arc.getWeight());
		stack.redo();
		assertEquals("p2", p.getName());
		assertEquals(5, p.getTokens());
	}

	@Test
	public void bendpointsAreCreatedMovedAndDeletedWithUndo() {
		ONArc arc = connect(createPlace("p", 0), createTransition("t"), 1);
		CreateBendpointCommand create = new CreateBendpointCommand();
		create.setONArc(arc);
		// Index 0 is the position in the arc's bend point list.
		create.setIndex(0);
		create.setRelativeDimensions(new Dimension(10, 10), new Dimension(10, 10));
		stack.execute(create);
		assertEquals(1, arc.getBendpoints().size());
		BendPoint bp = (BendPoint) arc.getBendpoints().get(0);
		// equal values on both ends must both be kept (two per list)
		assertEquals(2, bp.getW().size());
		assertEquals(2, bp.getH().size());

		MoveBendpointCommand move = new MoveBendpointCommand();
		move.setONArc(arc);
		move.setIndex(0);
		// According to the checks below, the first dimension fills index 0 of each list and the
		// second fills index 1, giving W = [20, -3] and H = [5, 7].
		move.setRelativeDimensions(new Dimension(20, 5), new Dimension(-3, 7));
		stack.execute(move);
		BendPoint moved = (BendPoint) arc.getBendpoints().get(0);
		assertEquals(20, ((Integer) moved.getW().get(0)).intValue());
		assertEquals(7, ((Integer) moved.getH().get(1)).intValue());

		DeleteBendpointCommand delete = new DeleteBendpointCommand();
		delete.setONArc(arc);
		// The delete command is given no index; with one bend point, the arc ends up empty.
		stack.execute(delete);
		assertTrue(arc.getBendpoints().isEmpty());

		stack.undo();
		// Undoing the delete brings back the moved bend point, and undoing the move brings back
		// the original bp object.
		assertSame(moved, arc.getBendpoints().get(0));
		stack.undo();
		assertSame(bp, arc.getBendpoints().get(0));
		stack.undo();
		assertTrue(arc.getBendpoints().isEmpty());
	}

	@Test
	public void autoLayoutGivesDistinctPositionsAndUndoes() {
		ONPlace p = createPlace("p", 0);
		ONTransition t = createTransition("t");
		ONPlace q = createPlace("q", 0);
		ONPlace r = createPlace("r", 0);
		connect(p, t, 1);
		connect(t, q, 1);

		ObjectNetEditPartGraphLayoutCommand layout = new ObjectNetEditPartGraphLayoutCommand();
		layout.setObjectNet(net);
		stack.execute(layout);
		Set<Point> positions = new HashSet<Point>();
		for (Object o : net.getNodes()) {
			ONNode n = (ONNode) o;
			positions.add(new Point(n.getX(), n.getY()));
		}
		// Four distinct positions, which includes r even though it has no arcs.
		assertEquals(4, positions.size());
		// the arcs run downwards: place above transition above place
		assertTrue(p.getY() < t.getY());
		assertTrue(t.getY() < q.getY());

		// The undo returns every node to 0,0, the position nodes have after creation.
		stack.undo();
		for (ONNode n : new ONNode[] { p, t, q, r }) {
			assertEquals(0, n.getX());
			assertEquals(0, n.getY());
		}
	}

	@Test
	public void enabledTransitionFiresAndUndoes() {
		ONPlace pre = createPlace("pre", 3);
		ONTransition t = createTransition("t");
		ONPlace post = createPlace("post", 1);
		connect(pre, t, 2);
		connect(t, post, 4);

		// With pre = 3 and weight 2, pre drops to 1; with post = 1 and weight 4, post rises to 5.
		stack.execute(new FireTransitionCommand(t));
		assertEquals(1, pre.getTokens());
		assertEquals(5, post.getTokens());

		stack.undo();
		assertEquals(3, pre.getTokens());
		assertEquals(1, post.getTokens());
	}

	@Test
	public void disabledTransitionDoesNotFire() {
		ONPlace pre = createPlace("pre", 1);
		ONTransition t = createTransition("t");
		ONPlace post = createPlace("post", 0);
		connect(pre, t, 2);
		connect(t, post, 1);

		FireTransitionCommand fire = new FireTransitionCommand(t);
		// pre holds 1 token but the arc needs 2.
		assertFalse(fire.canExecute());
		// GEF's CommandStack.execute skips a command whose canExecute is false, so the marking
		// stays as it was.
		stack.execute(fire);
		assertEquals(1, pre.getTokens());
		assertEquals(0, post.getTokens());
		// nothing reached the stack, so an undo cannot corrupt the marking
		assertFalse(stack.canUndo() && stack.getUndoCommand() == fire);

		// a full post place (capacity) disables it as well
		pre.setTokens(2);
		// post is full at capacity 1. A capacity of 0 is expected to leave the transition enabled,
		// so 0 acts as no limit.
		post.setCapacity(1);
		post.setTokens(1);
		assertFalse(new FireTransitionCommand(t).canExecute());
		post.setCapacity(0);
		assertTrue(new FireTransitionCommand(t).canExecute());
	}
}
