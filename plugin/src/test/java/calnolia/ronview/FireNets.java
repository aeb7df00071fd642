package calnolia.ronview;

import static calnolia.RuleSimulatorNets.*;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.ObjectNet;
import zenronor.RON;
import zenronor.Rule;
import zenronor.Token;
import zenronor.impl.ObjectNetImpl;
import zenronor.impl.RuleImpl;

/**
 * A small RON for the HL firing tests of 002, whose commands fire the selected tokens.
 */
public class FireNets {

	public final RON ron = FACTORY.createRON();

	public HLPlace place(String name, HLPlaceType type, Token... tokens) {
		HLPlace place = FACTORY.createHLPlace();
		place.setName(name);
		place.setType(type);
		place.setRon(ron);
		for (Token token : tokens) {
			token.setPlace(place);
		}
		return place;
	}

	public HLTransition transition(HLTransitionKind kind, HLNode... pre) {
		HLTransition transition = FACTORY.createHLTransition();
		transition.setKind(kind);
		transition.setRon(ron);
		for (HLNode node : pre) {
			connect(node, transition);
		}
		return transition;
	}

	public void connect(HLNode source, HLNode target) {
		HLArc arc = FACTORY.createHLArc();
		arc.setRon(ron);
		arc.setSource(source);
		arc.setTarget(target);
	}

	/** an empty object net that is selected in its place */
	public static ObjectNet selectedNet(String name) {
		ObjectNet net = new ObjectNetImpl() {
			public boolean isSelected() {
				return true;
			}
		};
		net.setName(name);
		return net;
	}

	/** the rule of RuleSimulatorNets.swapRule, selected in its place */
	public static Rule selectedSwapRule() {
		Rule rule = new RuleImpl() {
			public boolean isSelected() {
				return true;
			}
		};
		Rule swap = swapRule();
		rule.setName("swap");
		rule.setLhs(swap.getLhs());
		rule.setRhs(swap.getRhs());
		return rule;
	}

	/** the net P1(1 token) -> T1 -> P2, selected in its place */
	public static ObjectNet selectedHost(String name) {
		ObjectNet net = selectedNet(name);
		ObjectNet host = host();
		net.getNodes().addAll(host.getNodes());
		net.getArcs().addAll(host.getArcs());
		return net;
	}
}
