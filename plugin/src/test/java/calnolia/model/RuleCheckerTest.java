/*
 * Builds a small rule in buildRule and runs RuleChecker.isRuleOk on it against a
 * FakeMarkerResource, whose markers list and attributes lookups show which problem markers the
 * check left. Markers left by earlier runs are removed first, so the file shows only the latest
 * check. The tests cover a valid rule and a check rerun from model adapters while mappings are
 * created, remapped and undone. They also cover four ways to break the rule.
 */
package calnolia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.Test;

import calnolia.FakeMarkerResource;
import calnolia.gef.commands.rule.CreateMappingCommand;
import calnolia.gef.commands.rule.UpdateMappingCommand;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.Rule;
import zenronor.ZenronorFactory;

/**
 * RuleChecker on the rule page's rule: problem markers on the edited file.
 */
public class RuleCheckerTest {

	private static final ZenronorFactory F = ZenronorFactory.eINSTANCE;

	private final FakeMarkerResource file = new FakeMarkerResource();
	private Rule rule;
	/**
	 * The LHS and RHS nodes and the RHS arc are kept so tests can change them after buildRule.
	 */
	private ONNode lp, lt, rp, rt;
	private ONArc rArc;

	/** LHS p -(1)-> t, RHS p -(1)-> t, an empty NAC, mappings p->p and t->t */
	private void buildRule() {
		rule = F.createRule();
		rule.setName("r");
		LHS lhs = F.createLHS();
		RHS rhs = F.createRHS();
		rule.setLhs(lhs);
		rule.setRhs(rhs);
		NAC nac = F.createNAC();
		nac.setRule(rule);
		lp = node(F.createONPlace(), lhs, "p");
		lt = node(F.createONTransition(), lhs, "t");
		arc(lp, lt);
		rp = node(F.createONPlace(), rhs, "p");
		rt = node(F.createONTransition(), rhs, "t");
		rArc = arc(rp, rt);
		map(lp, rp);
		map(lt, rt);
	}

	/**
	 * Setting the object net puts the node into it from the node's side.
	 */
	private static ONNode node(ONNode n, ObjectNet net, String name) {
		n.setName(name);
		n.setObjectNet(net);
		return n;
	}

	private static ONArc arc(ONNode s, ONNode t) {
		ONArc a = F.createONArc();
		a.setWeight(1);
		a.setSource(s);
		a.setTarget(t);
		// The arc goes into its source's net, so both ends must already be in the same net.
		a.setObjectNet(s.getObjectNet());
		return a;
	}

	private static void map(ONNode s, ONNode t) {
		Mapping m = F.createMapping();
		m.setSource(s);
		m.setTarget(t);
		// The codomain is the target's net, which is the RHS in every call here.
		m.setCodomain((Codomain) t.getObjectNet());
	}

	@Test
	public void validRuleLeavesNoMarker() throws Exception {
		buildRule();
		file.resource.createMarker(null);  // an old marker is cleared first
		assertTrue(RuleChecker.isRuleOk(file.editor, rule));
		assertEquals(0, file.markers.size());
	}

	/** The rule page watches the nodes of its rule and reruns the check on every change. */
	@Test
	public void aMappingIsCheckedOnlyOnceItIsWhole() {
		buildRule();
		ONNode lq = node(F.createONPlace(), rule.getLhs(), "q");
		ONNode rq = node(F.createONPlace(), rule.getRhs(), "other");
		Adapter check = new AdapterImpl() {
			public void notifyChanged(Notification notification) {
				RuleChecker.isRuleOk(file.editor, rule);
			}
		};
		// The adapter is on the two new nodes and on the RHS, so a change to any of them reruns
		// the check.
		lq.eAdapters().add(check);
		rq.eAdapters().add(check);
		rule.getRhs().eAdapters().add(check);
		// q mapped onto other fails the name check, so its marker is there after the command.
		new CreateMappingCommand(F.createMapping(), rule.getRhs(), lq, rq).execute();
		assertTrue(file.attributes("message").contains("q->other: Names are not compatible"));

		// mapping q onto p replaces q->other and p->p, with undo
		UpdateMappingCommand remap = new UpdateMappingCommand();
		remap.setSource(lq);
		remap.setTarget(rp);
		remap.setCodomain(rule.getRhs());
		remap.setMapping(F.createMapping());
		remap.update();
		remap.execute();
		assertTrue(file.attributes("message").contains("q->p: Names are not compatible"));
		remap.undo();
		// Undo brings back q->other, and the rerun check leaves exactly its one marker; p->p,
		// whose names match, gives none.
		assertEquals(Arrays.asList("q->other: Names are not compatible"), file.attributes("message"));
	}

	@Test
	public void invalidRulesAreMarked() {
		buildRule();
		// Weight 2 on the RHS arc against 1 on the LHS arc gives exactly one marker.
		rArc.setWeight(2);
		assertFalse(RuleChecker.isRuleOk(file.editor, rule));
		assertEquals(1, file.markers.size());

		// buildRule rebuilds the whole rule, so each case starts from the valid one.
		buildRule();
		rp.setName("other");
		assertFalse(RuleChecker.isRuleOk(file.editor, rule));
		assertEquals("p->other: Names are not compatible", file.attributes("message").get(0));

		buildRule();
		((ONPlace) rp).setCapacity(3);
		assertFalse(RuleChecker.isRuleOk(file.editor, rule));

		buildRule();
		map(lt, rp); // transition onto place, and a second mapping onto p
		assertFalse(RuleChecker.isRuleOk(file.editor, rule));
	}
}
