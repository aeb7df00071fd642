package calnolia;

import java.util.ArrayList;
import java.util.Collections;

import zenronor.Codomain;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.Rule;
import zenronor.ZenronorFactory;
import zenronor.impl.ZenronorFactoryImpl;

/**
 * Object nets and rules shared by the RuleSimulator tests of the three parts.
 */
public class RuleSimulatorNets {

	public static final ZenronorFactory FACTORY = new ZenronorFactoryImpl();

	public static ONPlace place(ObjectNet net, String name, int tokens) {
		ONPlace place = FACTORY.createONPlace();
		place.setName(name);
		place.setTokens(tokens);
		place.setObjectNet(net);
		return place;
	}

	public static ONTransition transition(ObjectNet net, String name) {
		ONTransition transition = FACTORY.createONTransition();
		transition.setName(name);
		transition.setObjectNet(net);
		return transition;
	}

	public static ONArc arc(ObjectNet net, ONNode source, ONNode target, int weight) {
		ONArc arc = FACTORY.createONArc();
		arc.setWeight(weight);
		arc.setObjectNet(net);
		arc.setSource(source);
		arc.setTarget(target);
		return arc;
	}

	public static void map(Codomain codomain, ONNode source, ONNode target) {
		Mapping mapping = FACTORY.createMapping();
		mapping.setSource(source);
		mapping.setTarget(target);
		codomain.getMappings().add(mapping);
	}

	public static ONNode node(ObjectNet net, String name) {
		for (Object o : net.getNodes()) {
			if (name.equals(((ONNode) o).getName())) {
				return (ONNode) o;
			}
		}
		return null;
	}

	public static ONArc arcBetween(ObjectNet net, String source, String target) {
		for (Object o : net.getArcs()) {
			ONArc arc = (ONArc) o;
			if (arc.getSource() != null && source.equals(arc.getSource().getName()) && arc.getTarget() != null
					&& target.equals(arc.getTarget().getName())) {
				return arc;
			}
		}
		return null;
	}

	/** The host net P1(1 token) -> T1 -> P2. */
	public static ObjectNet host() {
		ObjectNet net = FACTORY.createObjectNet();
		ONPlace p1 = place(net, "P1", 1);
		ONTransition t1 = transition(net, "T1");
		ONPlace p2 = place(net, "P2", 0);
		arc(net, p1, t1, 1);
		arc(net, t1, p2, 1);
		return net;
	}

	/**
	 * LHS P1 -> T1 -> P2, RHS P3 -> T1 -> P2 with T1 and P2 mapped: consumes P1 with its arc and
	 * produces P3 with an arc into T1.
	 */
	public static Rule swapRule() {
		Rule rule = FACTORY.createRule();
		LHS lhs = FACTORY.createLHS();
		RHS rhs = FACTORY.createRHS();
		rule.setLhs(lhs);
		rule.setRhs(rhs);
		ONPlace lp1 = place(lhs, "P1", 0);
		ONTransition lt1 = transition(lhs, "T1");
		ONPlace lp2 = place(lhs, "P2", 0);
		arc(lhs, lp1, lt1, 1);
		arc(lhs, lt1, lp2, 1);
		ONTransition rt1 = transition(rhs, "T1");
		ONPlace rp2 = place(rhs, "P2", 0);
		ONPlace rp3 = place(rhs, "P3", 0);
		arc(rhs, rt1, rp2, 1);
		arc(rhs, rp3, rt1, 1);
		map(rhs, lt1, rt1);
		map(rhs, lp2, rp2);
		return rule;
	}

	/** Adds to the rule the NAC "P2 feeds no transition": P2 -> T with P2 mapped. */
	public static NAC addFeedNac(Rule rule) {
		NAC nac = FACTORY.createNAC();
		rule.getNacs().add(nac);
		ONPlace np2 = place(nac, "P2", 0);
		ONTransition other = transition(nac, null);
		arc(nac, np2, other, 1);
		map(nac, node(rule.getLhs(), "P2"), np2);
		return nac;
	}

	/** "names | arcs", each part sorted, e.g. "P1 P2 T1 | P1->T1 T1->P2". */
	public static String describe(ObjectNet net) {
		ArrayList<String> nodes = new ArrayList<String>();
		for (Object o : net.getNodes()) {
			nodes.add(((ONNode) o).getName());
		}
		ArrayList<String> arcs = new ArrayList<String>();
		for (Object o : net.getArcs()) {
			ONArc arc = (ONArc) o;
			arcs.add(arc.getSource().getName() + "->" + arc.getTarget().getName());
		}
		Collections.sort(nodes);
		Collections.sort(arcs);
		return String.join(" ", nodes) + " | " + String.join(" ", arcs);
	}
}
