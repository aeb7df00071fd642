/*
 * Drives the RON view's edit policies without a viewer. policy gives each policy a bare graphical
 * edit part whose model is the node. connect sends one connection request to the source policy as
 * a start and to the target policy as an end, and returns the end command.
 * createConnectDeleteAndUndo runs create, connect and delete commands on one command stack and
 * then undoes them all back to an empty RON; the second test expects null commands where a
 * connection is refused.
 */
package calnolia.gef.editpolicies.ron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gef.requests.SimpleFactory;
import org.junit.Test;

import calnolia.gef.commands.ron.CreateHLPlaceCommand;
import calnolia.gef.commands.ron.CreateHLTransitionCommand;
import calnolia.gef.editparts.ron.HLArcEditPart;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.RON;
import zenronor.ZenronorFactory;

/**
 * The RON view of the 003 family: its create commands, its place and transition policies
 * connecting arcs through the 001 connection commands (refusing place to place and what the arc
 * rules per transition kind refuse), and its arc policy deleting through the 001 delete command;
 * with undo.
 */
public class RONPoliciesTest {

	/**
	 * The factory is shared; stack and ron belong to each test instance.
	 */
	private static final ZenronorFactory F = ZenronorFactory.eINSTANCE;
	private final CommandStack stack = new CommandStack();
	private final RON ron = F.createRON();

	/** A node's edit part as far as its policies use it: the host with the model. */
	private static EditPolicy policy(EditPolicy policy, Object model) {
		// The host draws a plain Figure and installs no policies, so only the policy under test
		// answers requests.
		AbstractGraphicalEditPart host = new AbstractGraphicalEditPart() {
			protected IFigure createFigure() {
				return new Figure();
			}
			protected void createEditPolicies() {
			}
		};
		host.setModel(model);
		policy.setHost(host);
		return policy;
	}

	/**
	 * One request object goes first to from and then to to; the start command is not kept, and a
	 * null result means the connection is refused. The factory hands out the same HLArc on every
	 * call.
	 */
	private Command connect(EditPolicy from, EditPolicy to) {
		CreateConnectionRequest request = new CreateConnectionRequest();
		request.setFactory(new SimpleFactory(null) {
			private final HLArc arc = F.createHLArc();
			public Object getNewObject() {
				return arc;
			}
		});
		request.setType(RequestConstants.REQ_CONNECTION_START);
		from.getCommand(request);
		request.setType(RequestConstants.REQ_CONNECTION_END);
		return to.getCommand(request);
	}

	@Test
	public void createConnectDeleteAndUndo() {
		HLPlace place = F.createHLPlace();
		CreateHLPlaceCommand createPlace = new CreateHLPlaceCommand(ron, place);
		createPlace.setType(HLPlaceType.RULE_LITERAL);
		// Executed on the stack so that the final undo loop also removes the place.
		stack.execute(createPlace);
		HLTransition transition = F.createHLTransition();
		CreateHLTransitionCommand createTransition = new CreateHLTransitionCommand();
		createTransition.setHLNode(transition);
		createTransition.setRON(ron);
		createTransition.setKind(HLTransitionKind.APPLYRULE_LITERAL);
		stack.execute(createTransition);
		assertEquals(2, ron.getNodes().size());
		assertSame(HLPlaceType.RULE_LITERAL, place.getType());
		assertSame(HLTransitionKind.APPLYRULE_LITERAL, transition.getKind());

		EditPolicy placePolicy = policy(new HLPlaceEditPolicy(), place);
		EditPolicy transitionPolicy = policy(new HLTransitionEditPolicy(), transition);
		stack.execute(connect(placePolicy, transitionPolicy));
		// An arc each way, place to transition and back; both are accepted for a rule place and an
		// apply-rule transition.
		stack.execute(connect(transitionPolicy, placePolicy));
		assertEquals(2, ron.getArcs().size());
		// The transition's only outgoing arc is the one just connected back to the place.
		HLArc back = (HLArc) transition.getOutgoing().get(0);
		assertSame(place, back.getTarget());

		EditPolicy arcPolicy = new HLArcEditPolicy();
		arcPolicy.setHost(new HLArcEditPart(back));
		// Deleting through the arc's policy removes it from the RON and from the transition's
		// outgoing list.
		stack.execute(arcPolicy.getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertEquals(1, ron.getArcs().size());
		assertTrue(transition.getOutgoing().isEmpty());

		// Undoes the delete, both connects and both creates in reverse order; the place's outgoing
		// list ends empty because the first connect is undone too.
		while (stack.canUndo()) {
			stack.undo();
		}
		assertTrue(ron.getNodes().isEmpty());
		assertTrue(ron.getArcs().isEmpty());
		assertTrue(place.getOutgoing().isEmpty());
	}

	@Test
	public void placeToPlaceAndArcsAgainstTheKindRulesAreRefused() {
		HLNode a = F.createHLPlace();
		HLNode b = F.createHLPlace();
		// Place to place is refused, so the end command is null.
		assertNull(connect(policy(new HLPlaceEditPolicy(), a), policy(new HLPlaceEditPolicy(), b)));

		HLTransition applyRule = F.createHLTransition();
		applyRule.setKind(HLTransitionKind.APPLYRULE_LITERAL);
		EditPolicy transitionPolicy = policy(new HLTransitionEditPolicy(), applyRule);
		HLPlace firstRule = F.createHLPlace();
		firstRule.setType(HLPlaceType.RULE_LITERAL);
		firstRule.setRon(ron);
		applyRule.setRon(ron);
		// Connected and executed, so the apply-rule transition now has one rule place before it.
		stack.execute(connect(policy(new HLPlaceEditPolicy(), firstRule), transitionPolicy));
		HLPlace secondRule = F.createHLPlace();
		secondRule.setType(HLPlaceType.RULE_LITERAL);
		// A second rule place into the same apply-rule transition is refused.
		assertNull(connect(policy(new HLPlaceEditPolicy(), secondRule), transitionPolicy));
	}
}
