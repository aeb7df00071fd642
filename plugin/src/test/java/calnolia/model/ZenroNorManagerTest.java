/*
 * Builds a RON in memory, starting from ZenroNorManager's default RON and adding factory-made
 * nets, rules, mappings, HL transitions and arcs. It saves the RON to a file under a temp folder
 * that is registered as a platform resource project, then loads the file with a second manager.
 * The test then checks that the loaded tree is a separate object that is structurally equal under
 * EcoreUtil.equals. It also checks that references in both directions were rebuilt: arc ends with
 * their outgoing and incoming lists, token places, mapping codomains and the NAC's rule.
 * mapProject must run first, because save and load resolve the path through that resource map.
 */
package calnolia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Before;
import org.junit.Test;

import zenronor.BendPoint;
import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.RON;
import zenronor.Rule;
import zenronor.Token;
import zenronor.ZenronorFactory;

/**
 * Saves a RON through ZenroNorManager to a .ron file and loads it back. The manager names its
 * files by platform:/resource paths, so the test maps its project to a temp folder (headless, no
 * workspace), as the workspace would.
 */
public class ZenroNorManagerTest {

	/**
	 * A workspace-style path whose first segment is the project name registered in mapProject.
	 */
	private IPath path;

	@Before
	public void mapProject() throws Exception {
		File dir = Files.createTempDirectory("ron").toFile();
		dir.deleteOnExit();
		// The trailing slash makes the registered URI a folder, so /ronproject/test.ron is written
		// inside the temp directory.
		EcorePlugin.getPlatformResourceMap().put("ronproject", URI.createFileURI(dir.getAbsolutePath() + "/"));
		path = new Path("/ronproject/test.ron");
	}

	@Test
	public void savedRonLoadsBackEqualWithOppositeEndsKept() throws Exception {
		ZenroNorManager manager = new ZenroNorManager();
		RON ron = manager.createDefaultRon(path);
		ZenronorFactory f = ZenroNorManager.getFactory();

		// the default NET place (with its default net) and RULE place; one net and one rule more
		HLPlace netPlace = (HLPlace) ron.getNodes().get(0);
		HLPlace rulePlace = (HLPlace) ron.getNodes().get(1);
		ObjectNet net = f.createObjectNet();
		net.setName("net");
		net.setPlace(netPlace);
		ONPlace p1 = onPlace(f, net, "p1", 3);
		ONPlace p2 = onPlace(f, net, "p2", 0);
		ONTransition t = f.createONTransition();
		t.setName("t");
		t.setObjectNet(net);
		// Weight 2 on the place-to-transition arc is checked again after loading.
		ONArc a1 = onArc(f, net, p1, t, 2);
		onArc(f, net, t, p2, 1);
		// Each list holds two equal values, so the size-2 check after loading shows that duplicate
		// entries survive the round trip.
		BendPoint bp = f.createBendPoint();
		bp.getW().add(5);
		bp.getW().add(5);
		bp.getH().add(0);
		bp.getH().add(0);
		a1.getBendpoints().add(bp);

		Rule rule = f.createRule();
		rule.setName("r");
		rule.setID(7);
		rule.setPlace(rulePlace);
		LHS lhs = f.createLHS();
		RHS rhs = f.createRHS();
		NAC nac = f.createNAC();
		rule.setLhs(lhs);
		rule.setRhs(rhs);
		rule.getNacs().add(nac);
		// One LHS place l is mapped to both an RHS place and a NAC place, so after loading l must
		// have exactly two outgoing mappings.
		ONPlace l = onPlace(f, lhs, "l", 1);
		Mapping m1 = mapping(f, rhs, l, onPlace(f, rhs, "r", 1), 1);
		Mapping m2 = mapping(f, nac, l, onPlace(f, nac, "n", 2), 1);

		// The HL transition is wired NET place -> transition -> RULE place, so the loaded arcs can
		// be checked against the outgoing and incoming lists at both ends.
		HLTransition ht = f.createHLTransition();
		ht.setKind(HLTransitionKind.APPLYRULE_LITERAL);
		ht.setRon(ron);
		HLArc in = f.createHLArc();
		in.setSource(netPlace);
		in.setTarget(ht);
		in.setRon(ron);
		HLArc out = f.createHLArc();
		out.setSource(ht);
		out.setTarget(rulePlace);
		out.setRon(ron);
		BendPoint hbp = f.createBendPoint();
		// The bend point is attached from its own side through setHLArc, not by adding it to the
		// arc's list.
		hbp.setHLArc(in);

		manager.save(path);

		ZenroNorManager reader = new ZenroNorManager();
		reader.load(path);
		RON loaded = reader.getRON();
		// The second manager read a new tree from the file rather than returning the saved
		// instance.
		assertNotSame(ron, loaded);
		assertTrue(EcoreUtil.equals(ron, loaded));

		HLPlace lNetPlace = (HLPlace) loaded.getNodes().get(0);
		HLPlace lRulePlace = (HLPlace) loaded.getNodes().get(1);
		assertEquals(HLPlaceType.NET_LITERAL, lNetPlace.getType());
		assertEquals(HLPlaceType.RULE_LITERAL, lRulePlace.getType());
		for (Object o : loaded.getArcs()) {
			HLArc arc = (HLArc) o;
			assertTrue(arc.getSource().getOutgoing().contains(arc));
			assertTrue(arc.getTarget().getIncoming().contains(arc));
		}
		// Index 1 is used because the NET place's default net is token 0.
		ObjectNet lNet = (ObjectNet) lNetPlace.getTokens().get(1);
		assertSame(lNetPlace, lNet.getPlace());
		ONArc lArc = (ONArc) lNet.getArcs().get(0);
		// get(0) is enough here because p1 and t each touch only one arc of that kind.
		assertSame(lArc, ((ONNode) lArc.getSource()).getOutgoing().get(0));
		assertSame(lArc, ((ONNode) lArc.getTarget()).getIncoming().get(0));
		assertEquals(2, lArc.getWeight());
		assertEquals(2, ((BendPoint) lArc.getBendpoints().get(0)).getH().size());

		Rule lRule = (Rule) lRulePlace.getTokens().get(0);
		assertSame(lRulePlace, ((Token) lRule).getPlace());
		ONNode lL = (ONNode) lRule.getLhs().getNodes().get(0);
		assertEquals(2, lL.getOutgoingM().size());
		for (Object o : lL.getOutgoingM()) {
			Mapping m = (Mapping) o;
			assertSame(lL, m.getSource());
			assertTrue(m.getTarget().getIncomingM().contains(m));
			// A mapping's codomain must be the net that owns its target: the RHS for one mapping
			// and the NAC for the other.
			assertSame(m.getTarget().getObjectNet(), m.getCodomain());
		}
		assertSame(lRule, lRule.getNacs().get(0).getRule());
		assertEquals(m1.getMappingNr(), ((Mapping) lRule.getRhs().getMappings().get(0)).getMappingNr());
		assertEquals(m2.getMappingNr(), ((Mapping) lRule.getNacs().get(0).getMappings().get(0)).getMappingNr());
	}

	/**
	 * LHS, RHS and NAC are passed in as ObjectNet, so the same helper also fills the sides of a
	 * rule.
	 */
	private static ONPlace onPlace(ZenronorFactory f, ObjectNet net, String name, int tokens) {
		ONPlace p = f.createONPlace();
		p.setName(name);
		p.setTokens(tokens);
		p.setObjectNet(net);
		return p;
	}

	private static ONArc onArc(ZenronorFactory f, ObjectNet net, ONNode s, ONNode t, int weight) {
		ONArc a = f.createONArc();
		a.setSource(s);
		a.setTarget(t);
		a.setWeight(weight);
		a.setObjectNet(net);
		return a;
	}

	/**
	 * The mapping is added to the list of the net cast to Codomain; the loaded test expects that
	 * net to be the one owning the target.
	 */
	private static Mapping mapping(ZenronorFactory f, ObjectNet codomain, ONNode s, ONNode t, int nr) {
		Mapping m = f.createMapping();
		m.setSource(s);
		m.setTarget(t);
		m.setMappingNr(nr);
		((zenronor.Codomain) codomain).getMappings().add(m);
		return m;
	}
}
