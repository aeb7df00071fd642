/*
 * Turns the user's selection of a single high-level transition into a GEF command that fires it,
 * with a different command class for each transition kind. Enablement goes through
 * calculateEnabled, which checks the arcs, place types and selected tokens for that kind. When the
 * action runs, getCommand builds the command. For the fire kind it first shows a FireDialog, and
 * for the apply-rule kind a MatchDialog, so the user picks what to fire or match. Cancelling
 * either dialog yields no command, and nothing is executed.
 */
package calnolia.ronview.actions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.converter.RuleSimulator;
import calnolia.dialogs.fire.FireDialog;
import calnolia.dialogs.match.MatchDialog;
import calnolia.objectnetview.model.ObjectNetModelUtil;
import calnolia.ronview.commands.FireApplyRuleHLTransitionCommand;
import calnolia.ronview.commands.FireFireHLTransitionCommand;
import calnolia.ronview.commands.FireSplitHLTransitionCommand;
import calnolia.ronview.commands.FireStandardHLTransitionCommand;
import calnolia.ronview.edit.parts.HLTransitionEditPart;
import calnolia.ronview.model.ZenroNorUtil;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.NAC;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

/**
 * Enabled only while exactly one fireable HLTransitionEditPart is selected. getCommand assumes the
 * checks in calculateEnabled have already passed for that selection.
 */
public class FireHLTransitionAction extends SelectionAction {
	
	/* (non-Javadoc)
	 * The unique ID of this action.
	 */
	public static String ID = "Fire_HLTransition_Action";

	
	/**
	 * Constructs a new action with the given part.
	 */
	public FireHLTransitionAction(IWorkbenchPart part){
		super(part);
		setDescription("Fire HLTransition Action");
		setText("Fire");
	}
	
	
	@Override
	public void run() {
		// getCommand may open a modal dialog, so a null result also means the user cancelled. The
		// null check keeps execute from running with nothing to do.
		Command command = getCommand();
		if (command != null) {
			execute(command);
		}
	}
	
	
	public Command getCommand() {
		// Only the first selected element is used; canPerformAction has already limited the
		// selection to one element.
		Object selection = ((StructuredSelection)getSelection()).getFirstElement();
		if (selection instanceof HLTransitionEditPart) {
			HLTransitionEditPart transitionEditPart = (HLTransitionEditPart)selection;
			HLTransition transition = transitionEditPart.getHLTransition();
			
			if (transition.getKind() == HLTransitionKind.STANDARD_LITERAL) {
				FireStandardHLTransitionCommand command = new FireStandardHLTransitionCommand();
				command.setTransition(transition);
				return command;
			} else if (transition.getKind() == HLTransitionKind.FIRE_LITERAL) {
				// checkFire allows only one net source place with exactly one selected token, so
				// taking the first place and its first token picks that unique pair.
				Collection<HLPlace> sourceNetPlaces = ZenroNorUtil.getSourceNetPlaces(transition);
				HLPlace sourcePlace = sourceNetPlaces.iterator().next();
				ObjectNet sourceObjectNet = (ObjectNet)ZenroNorUtil.getSelectedTokens(sourcePlace).iterator().next();
				
				// The dialog works on a copy, so the ONTransition it returns belongs to the copy
				// and not to the net in the model. The command is given both nets.
				ObjectNet copyOfSourceON = EcoreUtil.copy(sourceObjectNet);
				
				List<ObjectNet> selectedNets = new Vector<ObjectNet>();
				selectedNets.add(copyOfSourceON);
				FireDialog fireDialog = new FireDialog(selectedNets);
				fireDialog.open();
				ONTransition onTransition = fireDialog.getTransitionToFire();
				if(onTransition == null){
					return null;
				}
				
				FireFireHLTransitionCommand command = new FireFireHLTransitionCommand();
				command.setHLTransition(transition);
				command.setONTransition(onTransition);
				command.setSourceObjectNet(sourceObjectNet);
				command.setCopyOfSourceObjectNet(copyOfSourceON);
				
				return command;
			} else if (transition.getKind() == HLTransitionKind.APPLYRULE_LITERAL) {
				FireApplyRuleHLTransitionCommand command = new FireApplyRuleHLTransitionCommand();
				
				// A set, so a token reached through several arcs is counted once in the union.
				Collection<Token> sourceObjectNets = new HashSet<Token>();
				Rule sourceRule = null;
				
				for (Object arc : transition.getIncoming()) {
					HLPlace sourcePlace = (HLPlace)((HLArc)arc).getSource();
					Token selectedToken = ZenroNorUtil.getSelectedTokens(sourcePlace).iterator().next();
					
					// Every selected token is recorded with the place it came from, whatever its
					// type.
					command.getSourceTokens().put(selectedToken, sourcePlace);
					
					if (sourcePlace.getType() == HLPlaceType.NET_LITERAL) {
						ObjectNet objectNet = (ObjectNet)selectedToken;
						sourceObjectNets.add(objectNet);
					} else {
						// Any place that is not a net place is treated as the rule place;
						// checkApplyRule allows at most one.
						sourceRule = (Rule)selectedToken;
					}
				}
				
				ObjectNet unionObjectNet = ZenroNorUtil.union(sourceObjectNets);
				// Empty NACs are removed from a copy, so the rule token in the source place keeps
				// its NACs. The command gets both the original rule and the copy.
				Rule copyOfSourceRule = EcoreUtil.copy(sourceRule);
				
				// remove empty NACs
				Collection<NAC> emptyNacs = new Vector<NAC>();
				for (Object n : copyOfSourceRule.getNacs()) {
					NAC nac = (NAC)n;
					if (nac.getMappings().isEmpty()) {
						emptyNacs.add(nac);
					}
				}
				// Empty NACs are collected first and detached afterwards, so getNacs() is not
				// changed while it is being iterated.
				for (NAC nac : emptyNacs) {
					nac.setRule(null);
				}
				
				ArrayList<Rule> rules = new ArrayList<Rule>();
				rules.add(copyOfSourceRule);
				ArrayList<ObjectNet> objectNets = new ArrayList<ObjectNet>();
				objectNets.add(unionObjectNet);
				
				// first check if the rules with the union of given object nets are applicable
				// and if yes choose one of them and a match
				MatchDialog matchDialog = new MatchDialog(rules, objectNets);
				matchDialog.open();
				if (matchDialog.isCanceled()) {
					return null;
				}
				// The union is replaced by the dialog's copy of the net, so the chosen match
				// refers to nodes of the net the command receives.
				unionObjectNet = matchDialog.getObjectNetCopy();
				
				command.setTransition(transition);
				command.setUnionObjectNet(unionObjectNet);
				command.setSourceRule(sourceRule);
				command.setSourceRuleNoEmptyNac(copyOfSourceRule);
				command.setMatchToApply(matchDialog.getMatchToApply());
				
				return command;
			} else if (transition.getKind() == HLTransitionKind.SPLIT_LITERAL) {
				// A split command needs only the transition; checkSplit has already checked the
				// arcs and the selected token.
				FireSplitHLTransitionCommand command = new FireSplitHLTransitionCommand();
				command.setTransition(transition);
				return command;
			}
		}
		return null;
	}
	
	
	/* (non-Javadoc)
	 * Returns <code>true</code> if exactly one transition is selected
	 * and it can be fired according to its kind.
	 */
	protected boolean calculateEnabled() {
		// SelectionAction calls this again whenever the selection changes, so the checks below run
		// on every selection update.
		return canPerformAction();
	}

	
	private boolean canPerformAction() {
		// Zero or several selected parts disable the action before any model is inspected.
		if (getSelectedObjects().size() != 1) {
			return false;
		}
		// The loop body runs once at most. A part that is not a transition, or a transition of any
		// other kind, ends in false.
		for (Object part : getSelectedObjects()) {
			if (part instanceof HLTransitionEditPart) {
				HLTransition transition = ((HLTransitionEditPart)part).getHLTransition();
				
				if (transition.getKind() == HLTransitionKind.STANDARD_LITERAL) {
					return checkStandard(transition);
				} else if (transition.getKind() == HLTransitionKind.FIRE_LITERAL) {
					return checkFire(transition);
				} else if (transition.getKind() == HLTransitionKind.APPLYRULE_LITERAL) {
					return checkApplyRule(transition);
				} else if (transition.getKind() == HLTransitionKind.SPLIT_LITERAL) {
					return checkSplit(transition);
				}
			}
		}
		return false;
	}

	/**
	 * Checks whether a standard transition can fire.
	 * 
	 * Standard-Transitions have to have at least one in-going arc and at most one rule source place
	 * such that for all in-going arcs the source place (ObjectNet- or Rule place) contains one selected token
	 * and for all out-going arcs the target place type occurs among the source places of the arcs.
	 */
	private boolean checkStandard(HLTransition transition) {
		HLArc input = null;
		HLArc output = null;
		HLPlace source = null;
		HLPlace target = null;
		int nbOfSourceRulePlaces = 0;
		int nbOfSourceNetPlaces = 0;

		// Every source place must hold exactly one selected token. A second rule source place also
		// fails. For example, one net place plus one rule place passes, with one of each counted.
		for (Object i : transition.getIncoming()) {
			input = (HLArc)i;
			source = (HLPlace)input.getSource();
			if (ZenroNorUtil.getSelectedTokens(source).size() != 1) {
				return false;
			}
			if (source.getType() == HLPlaceType.RULE_LITERAL) {
				if (++nbOfSourceRulePlaces > 1) {
					return false;
				}
			} else {
				++nbOfSourceNetPlaces;
			}
		}
		// Fails when there are no incoming arcs at all.
		if (!(nbOfSourceNetPlaces != 0 || nbOfSourceRulePlaces != 0)) {
			return false;
		}
		// Each target type must appear among the sources. With only a net source, an outgoing arc
		// to a rule place returns false; with one net and one rule source, both target types pass.
		for (Object o : transition.getOutgoing()) {
			output = (HLArc)o;
			target = (HLPlace)output.getTarget();
			if (target.getType() == HLPlaceType.RULE_LITERAL) {
				if (nbOfSourceRulePlaces == 0) {
					return false;
				}
			} else {
				if (nbOfSourceNetPlaces == 0) {
					return false;
				}
			}
		}
		return true;
	}

	
	private boolean checkFire(HLTransition transition) {
		HLArc input = null;
		HLArc output = null;
		HLPlace source = null;
		HLPlace target = null;
		int nbOfSourceNetPlaces = 0;
		int nbOfTargetNetPlaces = 0;
		HLPlace netPlace = null;
		
		// Any rule source fails. Places that are neither rule nor net are ignored, and a second
		// net source fails.
		for (Object i : transition.getIncoming()) {
			input = (HLArc)i;
			source = (HLPlace)input.getSource();
			if (source.getType() == HLPlaceType.RULE_LITERAL) {
				return false;
			} else if (source.getType() == HLPlaceType.NET_LITERAL) {
				++nbOfSourceNetPlaces;
				if (nbOfSourceNetPlaces > 1) {
					return false;
				} else {
					netPlace = source;
				}
			}
		}
		
		// Covers a transition with no net source, and a net place without exactly one selected
		// token.
		if (netPlace == null || ZenroNorUtil.getSelectedTokens(netPlace).size() != 1) {
			return false;
		} else {
			for (Object o : transition.getOutgoing()) {
				output = (HLArc)o;
				target = (HLPlace)output.getTarget();
				if (target.getType() == HLPlaceType.RULE_LITERAL) {
					return false;
				} else if (target.getType() == HLPlaceType.NET_LITERAL) {
					++nbOfTargetNetPlaces;
				}
			}
			// At least one net target is required; rule targets are rejected in the loop.
			if (nbOfTargetNetPlaces == 0) {
				return false;
			}
		}
		
		// The selected net must contain at least one active ONTransition, otherwise the FireDialog
		// would have nothing to offer.
		ObjectNet objectNet = (ObjectNet)ZenroNorUtil.getSelectedTokens(netPlace).iterator().next();
		return !(ObjectNetModelUtil.getActiveONTransitions(objectNet).isEmpty());
	}

	
	private boolean checkApplyRule(HLTransition transition) {
		Collection<HLPlace> sourceNetPlaces = new HashSet<HLPlace>();
		HLPlace sourceRulePlace = null;
		
		for (Object arc : transition.getIncoming()) {
			HLPlace sourcePlace = (HLPlace)((HLArc)arc).getSource();
			if (sourcePlace.getType() == HLPlaceType.NET_LITERAL) {
				sourceNetPlaces.add(sourcePlace);
			} else {
				// A second non-net source place disables the action.
				if (sourceRulePlace != null) {
					return false;
				}
				sourceRulePlace = sourcePlace;
			}
		}
		
		if ((sourceRulePlace == null) || (sourceNetPlaces.isEmpty())) {
			return false;
		}
		
		Collection<Token> selectedObjectNets = new HashSet<Token>();
		Rule selectedRule = null;
		
		Collection<Token> selectedTokens;
		// Every net source and the rule source must each hold exactly one selected token.
		for (HLPlace sourceNetPlace : sourceNetPlaces) {
			selectedTokens = ZenroNorUtil.getSelectedTokens(sourceNetPlace);
			if (selectedTokens.size() != 1) {
				return false;
			}
			selectedObjectNets.add((ObjectNet)selectedTokens.iterator().next());
		}
		
		selectedTokens = ZenroNorUtil.getSelectedTokens(sourceRulePlace);
		if (selectedTokens.size() != 1) {
			return false;
		}
		selectedRule = (Rule)selectedTokens.iterator().next();
		
		// Mirrors the preparation in getCommand: the union of the selected nets and a copy of the
		// rule without empty NACs. The enabled state then matches what the MatchDialog will be
		// offered.
		ObjectNet unionObjectNet = ZenroNorUtil.union(selectedObjectNets);
		Rule copyOfSourceRule = EcoreUtil.copy(selectedRule);
		Collection nacs = new Vector<NAC>();
		// The NACs are copied into a separate list before detaching, so getNacs() is not changed
		// while it is being iterated.
		nacs.addAll(copyOfSourceRule.getNacs());
		for (Object n : nacs) {
			NAC nac = (NAC)n;
			if (nac.getMappings().isEmpty()) {
				nac.setRule(null);
			}
		}
				
		// The RuleSimulator decides whether the rule applies to the union; this simulation runs on
		// every selection change.
		if (!new RuleSimulator().isApplicable(copyOfSourceRule, unionObjectNet)) {
			return false;
		} else {
			return true;
		}
	}
	

	/**
	 * Checks whether a split transition can fire.
	 * 
	 * Split-Transitions have to have exactly one in-going and exactly one out-going arc,
	 * no rule places are allowed, and the source place has to contain one selected token.
	 */
	private boolean checkSplit(HLTransition transition) {
		HLArc input = null;
		HLArc output = null;
		HLPlace source = null;
		HLPlace target = null;
		int nbOfSourceNetPlaces = 0;
		int nbOfTargetNetPlaces = 0;

		for (Object i : transition.getIncoming()) {
			input = (HLArc)i;
			source = (HLPlace)input.getSource();
			// The selected-token test comes before the type test, so a rule source place fails
			// either way.
			if (ZenroNorUtil.getSelectedTokens(source).size() != 1) {
				return false;
			}
			if (source.getType() == HLPlaceType.RULE_LITERAL) {
				return false;
			} else if (++nbOfSourceNetPlaces > 1) {
				return false;
			}
		}
		
		// A split needs exactly one net source and, by the loop below, exactly one net target.
		if (nbOfSourceNetPlaces == 0) {
			return false;
		}
		
		for (Object o : transition.getOutgoing()) {
			output = (HLArc)o;
			target = (HLPlace)output.getTarget();
			if (target.getType() == HLPlaceType.RULE_LITERAL) {
				return false;
			} else if (++nbOfTargetNetPlaces > 1) {
				return false;
			}
		}
		
		if (nbOfTargetNetPlaces == 0) {
			return false;
		}
		return true;
	}
	
	@Override
	protected void init() {
		// setId gives the action the shared ID constant, so it can be looked up by that ID.
		super.init();
		setId(ID);
	}
}
