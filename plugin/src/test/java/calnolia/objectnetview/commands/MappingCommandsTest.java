package calnolia.objectnetview.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.junit.Before;
import org.junit.Test;

import calnolia.gef.commands.rule.DeleteMappingCommand;
import calnolia.objectnetview.edit.policies.ONPlaceEditPolicy;

import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONPlace;
import zenronor.RHS;
import zenronor.Rule;
import zenronor.ZenronorFactory;

/**
 * Mappings of a rule drawn with the mapping commands and the place policy: numbering through the
 * rule's MappingNumberList, replacement of a mapping to the same target, and deletion that gives
 * the number back.
 */
public class MappingCommandsTest {

	private final ZenronorFactory f = ZenronorFactory.eINSTANCE;
	private final CommandStack stack = new CommandStack();
	private Rule rule;
	private ONPlace p, q, rp, rq, np;

	private ONPlace place(zenronor.ObjectNet net, String name) {
		ONPlace pl = f.createONPlace();
		pl.setName(name);
		pl.setObjectNet(net);
		return pl;
	}

	@Before
	public void setUp() {
		rule = f.createRule();
		LHS lhs = f.createLHS();
		RHS rhs = f.createRHS();
		NAC nac = f.createNAC();
		rule.setLhs(lhs);
		rule.setRhs(rhs);
		nac.setRule(rule);
		p = place(lhs, "p");
		q = place(lhs, "q");
		rp = place(rhs, "p");
		rq = place(rhs, "q");
		np = place(nac, "p");
	}

	private Mapping mapPlaces(ONPlace source, ONPlace target) {
		MappingONPlaceCommand cmd = new MappingONPlaceCommand();
		Mapping m = f.createMapping();
		cmd.setMapping(m);
		cmd.setSource(source);
		cmd.setTarget(target);
		stack.execute(cmd);
		return m;
	}

	private Mapping delete(Mapping m) {
		DeleteMappingCommand cmd = new DeleteMappingCommand();
		cmd.setMapping(m);
		stack.execute(cmd);
		return m;
	}

	@Test
	public void createNumbersMappingsPerLhsNodeAndUndoGivesNumberBack() {
		Mapping pr = mapPlaces(p, rp);
		Mapping pn = mapPlaces(p, np);
		Mapping qr = mapPlaces(q, rq);

		assertSame(rule.getRhs(), pr.getCodomain());
		assertTrue(rp.getIncomingM().contains(pr));
		// one number per LHS node, shared by its mappings into RHS and NAC
		assertEquals(1, pr.getMappingNr());
		assertEquals(1, pn.getMappingNr());
		assertEquals(2, qr.getMappingNr());

		stack.undo();
		assertEquals(-1, qr.getMappingNr());
		assertNull(qr.getCodomain());
		stack.redo();
		assertEquals(2, qr.getMappingNr());
	}

	/** draws a mapping from source to target as the mapping tool does, through the places' policies */
	private Command draw(ONPlace source, ONPlace target) {
		CreateConnectionRequest request = new CreateConnectionRequest();
		request.setFactory(new CreationFactory() {
			public Object getNewObject() {
				return f.createMapping();
			}

			public Object getObjectType() {
				return Mapping.class;
			}
		});
		request.setType(RequestConstants.REQ_CONNECTION_START);
		policy(source).getCommand(request);
		request.setType(RequestConstants.REQ_CONNECTION_END);
		return policy(target).getCommand(request);
	}

	private static ONPlaceEditPolicy policy(ONPlace place) {
		AbstractGraphicalEditPart host = new AbstractGraphicalEditPart() {
			protected IFigure createFigure() {
				return null;
			}

			protected void createEditPolicies() {
			}
		};
		host.setModel(place);
		ONPlaceEditPolicy policy = new ONPlaceEditPolicy();
		policy.setHost(host);
		return policy;
	}

	@Test
	public void drawingReplacesMappingsToTheSameTargetAndRedrawingDeletes() {
		stack.execute(draw(p, rp));
		Mapping pn = mapPlaces(p, np);
		stack.execute(draw(q, rq));
		Mapping pr = (Mapping) rp.getIncomingM().get(0);
		Mapping qr = (Mapping) rq.getIncomingM().get(0);
		assertEquals(1, pn.getMappingNr());
		assertEquals(2, qr.getMappingNr());
		assertNull(draw(rp, q)); // mappings start in the LHS only

		// q -> p': p' already has a mapping and q already maps into the RHS, both are replaced
		stack.execute(draw(q, rp));
		assertEquals(1, rule.getRhs().getMappings().size());
		Mapping qp = (Mapping) rp.getIncomingM().get(0);
		assertSame(q, qp.getSource());
		assertEquals(-1, pr.getMappingNr());
		assertEquals(2, qp.getMappingNr());
		assertEquals(1, pn.getMappingNr());

		// drawing it again deletes it
		stack.execute(draw(q, rp));
		assertTrue(rule.getRhs().getMappings().isEmpty());

		stack.undo();
		stack.undo();
		assertEquals(2, rule.getRhs().getMappings().size());
		assertSame(p, pr.getSource());
		assertEquals(1, pr.getMappingNr());
		assertSame(rq, qr.getTarget());
		assertEquals(2, qr.getMappingNr());
	}

	@Test
	public void deleteGivesNumberBackAndUndoRestoresIt() {
		mapPlaces(p, rp);
		Mapping qr = mapPlaces(q, rq);

		delete(qr);
		assertEquals(-1, qr.getMappingNr());
		assertNull(qr.getSource());
		assertTrue(rule.getRhs().getMappings().size() == 1);

		// number 2 is free again
		ONPlace r = place(rule.getLhs(), "r");
		ONPlace rr = place(rule.getRhs(), "r");
		Mapping m = mapPlaces(r, rr);
		assertEquals(2, m.getMappingNr());
		stack.undo();

		stack.undo(); // undo the delete
		assertEquals(2, qr.getMappingNr());
		assertSame(q, qr.getSource());
		assertSame(rule.getRhs(), qr.getCodomain());
		// number 2 is taken again, so the next LHS node gets 3
		assertEquals(3, mapPlaces(r, rr).getMappingNr());
	}
}
