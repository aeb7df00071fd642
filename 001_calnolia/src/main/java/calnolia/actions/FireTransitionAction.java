/*
 * Turns the single selected transition into one undoable GEF command and executes it. An
 * object-net transition yields a FireTransitionCommand directly, while a high-level transition
 * is dispatched on its kind value to one of four builders. Each builder reads the incoming and
 * outgoing arcs, asks the user through modal dialogs which object net, rule or match to use, and
 * assembles a CompoundCommand of create, merge, split, move, copy and delete steps. A builder
 * returns null when its preconditions fail or a dialog is cancelled, and that null is handed to
 * execute. Enablement depends only on the selected edit part's own fireEnabled check.
 */
package calnolia.actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

import calnolia.commands.CreateHLTokenCommand;
import calnolia.commands.DeleteTokenCommand;
import calnolia.dialogs.RuleSimulator;
import calnolia.dialogs.chooseObjNet.AbstractChooseObjNetDialog;
import calnolia.dialogs.chooseObjNet.ChooseObjNetDialog;
import calnolia.dialogs.chooseRule.AbstractChooseRuleDialog;
import calnolia.dialogs.chooseRule.ChooseRuleDialog;
import calnolia.dialogs.fire.FireDialog;
import calnolia.dialogs.match.AbstractMatchDialog;
import calnolia.dialogs.match.MatchDialog;
import calnolia.gef.commands.objectnet.ObjectNetEditPartGraphLayoutCommand;
import calnolia.gef.commands.objectnet.FireTransitionCommand;
import calnolia.objectnetview.edit.parts.ONTransitionEditPart;
import calnolia.ronview.commands.CopyHLTokenCommand;
import calnolia.ronview.commands.MergeObjectNetsCommand;
import calnolia.ronview.commands.MoveHLTokenCommand;
import calnolia.ronview.commands.SplitObjectNetCommand;
import calnolia.ronview.edit.parts.HLTransitionEditPart;

import zenronor.Codomain;
import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.ONNode;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.Rule;

/**
 * Die Klasse FireTransitionAction ist für das Feuern einer
 * ObjectNetTransition oder einer HLTransition, die Regeln oder ObjectNets
 * bearbeitet, verantwortlich. Im Falle einer HLTransition wird dabei die Art
 * der Transition bestimmt (standard Transition, Regel anwenden, Split
 * Transition, ObjectNet Transition Feuern). Dabei werden falls nötig mit
 * Hilfe von Dialogen die Plätze und Tokens, die gefeuert werden müssen
 * und/oder regeln angewendet werden sollen herausgefunden.
 * 
 */
public class FireTransitionAction extends SelectionAction {

    /**
     * Shared with FireTransitionRetargetAction, whose constructor uses the same ID so the toolbar
     * entry forwards to this action.
     */
    public static String ID = "Fire_Transition_Action";


    public FireTransitionAction(IWorkbenchPart part) {
        super(part);
        // init sets the ID, text and description; without it the action would not be registered
        // under ID and the retarget action could not find it.
        init();
    }


    public void run() {
        Command command = null;
        // Only the first element is read; canPerformAction enables the action only for a selection
        // of exactly one edit part.
        Object selection = ((StructuredSelection)getSelection()).getFirstElement();
        if (selection instanceof ONTransitionEditPart) {
            command = getONTransitionFireCommand(((ONTransitionEditPart)selection).getONTransition());
        } else if (selection instanceof HLTransitionEditPart) {
            HLTransition hlTransition = ((HLTransitionEditPart)selection).getHLTransition();
            // Art der HLTransition: 0 standard, 1 Regel anwenden, 2 ObjectNet Transition feuern, 3 Split
            switch (hlTransition.getKind().getValue()) {
            case 0:
                command = getHLTransitionFireStandardCommand(hlTransition);
                break;
            case 1:
                command = getHLTransitionFireApplyRuleCommand(hlTransition);
                break;
            case 2:
                command = getHLTransitionFireONTransitionCommand(hlTransition);
                break;
            case 3:
                command = getHLTransitionFireSplitCommand(hlTransition);
                break;
            // An unknown kind value leaves command null, so nothing is fired.
            default:
                command = null;
            }
        }

        // command is null when the selection matched neither edit part type or a builder aborted.
        execute(command);
    }


    /**
     * No dialog is needed here, because the transition to fire is the selected one.
     */
    private Command getONTransitionFireCommand(ONTransition onTransition) {
        FireTransitionCommand fireCommand = new FireTransitionCommand(onTransition);

        return fireCommand;
    }


    /**
     * Fires a transition inside an object net carried as a token. It requires exactly one incoming
     * arc, lets the user pick a transition from the tokens of that arc's source place, then fires
     * it, copies the net to every outgoing target and finally deletes the original token.
     */
    private Command getHLTransitionFireONTransitionCommand(HLTransition hlTransition) {
        if (hlTransition != null && hlTransition.getIncoming().size() == 1) {
            // Assumes the arc's source is an HLPlace; any other source makes this cast throw.
            HLPlace prePlace = (HLPlace)((HLArc)hlTransition.getIncoming().get(0)).getSource();
            // An empty pre-place has nothing to fire, so no dialog is opened.
            if (prePlace.getTokens().isEmpty()) {
                return null;
            }
            FireDialog dialog = new FireDialog(prePlace.getTokens());
            dialog.setText("Wähle ObjectNet von HLPlace " + prePlace.getName());
            dialog.open();
            if (dialog.isCanceled()) {
                return null;
            }
            // The chosen transition's object net is the token that gets copied and deleted below.
            ONTransition choosenONTransition = dialog.getTransitionToFire();

            CompoundCommand cCommand = new CompoundCommand();

            FireTransitionCommand fireCommand = new FireTransitionCommand(choosenONTransition);
            cCommand.add(fireCommand);

            // One copy per outgoing arc; with no outgoing arcs the net is only deleted.
            for (Object o : hlTransition.getOutgoing()) {
                CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
                copyCommand.setToken(choosenONTransition.getObjectNet());
                copyCommand.setNewHLPlace((HLPlace)( ((HLArc)o).getTarget() ) );
                cCommand.add(copyCommand);
            }

            // Queued after the copies, so each outgoing place receives the net before the original
            // token is removed.
            DeleteTokenCommand deleteToken = new DeleteTokenCommand(choosenONTransition.getObjectNet());
            cCommand.add(deleteToken);


            return cCommand;
        } else {
            return null;
        }
    }


    /**
     * Die Methode erwartet unter den incoming Kanten Plätze vom Typ Net und
     * einen Platz vom Typ Rule, dessen Regeln auf die ObjectNets angewendet
     * werden.
     */
    @SuppressWarnings("unchecked")
    private Command getHLTransitionFireApplyRuleCommand(HLTransition hlTransition) {
        ArrayList<Rule> rules = new ArrayList<Rule>();
        ArrayList<ObjectNet> choosenObjectNets = new ArrayList<ObjectNet>();
        HLPlace preRulePlace = null;
        ArrayList<HLPlace> preObjectNetPlaces = new ArrayList<HLPlace>();

        // Incoming places are sorted by type; places of any other type are ignored, and if several
        // rule places exist the last one wins.
        for (Object obj : hlTransition.getIncoming()) {
            HLArc hlArc = (HLArc)obj;
            HLPlace hlPlace = (HLPlace)hlArc.getSource();
            if (hlPlace.getType().equals(HLPlaceType.NET_LITERAL)) {
                preObjectNetPlaces.add(hlPlace);
            } else if (hlPlace.getType().equals(HLPlaceType.RULE_LITERAL)) {
                preRulePlace = hlPlace;
            }
        }

        // A merge is needed only when more than one net place feeds the transition.
        Boolean mergedNeeded = false;
        if (preObjectNetPlaces.size() > 1) {
            mergedNeeded = true;
            for (HLPlace hlPlace : preObjectNetPlaces) {
                // A place with exactly one token contributes it without a dialog; an empty place
                // contributes nothing, so the list can hold fewer nets than there are places.
                if (hlPlace.getTokens().size() > 1) {
                    AbstractChooseObjNetDialog dialog = new ChooseObjNetDialog(hlPlace.getTokens());
                    dialog.setText("Wähle ObjectNet von HLPlace " + hlPlace.getName());
                    dialog.open();
                    if (dialog.isCanceled()) {
                        return null;
                    }
                    choosenObjectNets.add(dialog.getSelectedObjectNet());
                } else if (hlPlace.getTokens().size() == 1) {
                    choosenObjectNets.addAll(hlPlace.getTokens());
                }
            }
        } else if (preObjectNetPlaces.size() == 1) {
            // With a single net place all of its tokens are passed to the match dialog, which
            // picks one.
            choosenObjectNets.addAll(preObjectNetPlaces.get(0).getTokens());
        } else {
            // No net place at all means the rule has nothing to apply to.
            return null;
        }

        if (preRulePlace == null) {
            return null;
        } else {
            rules.addAll(preRulePlace.getTokens());
        }

        // For example a single net place with no tokens, or an empty rule place, ends here with
        // null.
        if (choosenObjectNets.isEmpty() || rules.isEmpty()) {
            return null;
        }

        AbstractMatchDialog dialog = null;
        // The merged net is shown in the dialog as the first chosen net, so the layout is applied
        // to that net.
        if (mergedNeeded) {
            MergeObjectNetsCommand mergeCommand = new MergeObjectNetsCommand();
            mergeCommand.setObjNets(choosenObjectNets);
            ObjectNetEditPartGraphLayoutCommand layoutCommand = new ObjectNetEditPartGraphLayoutCommand();
            layoutCommand.setObjectNet(choosenObjectNets.get(0));

            // Zusammenführung nur vorübergehend für den Dialog ausführen.
            mergeCommand.execute();
            layoutCommand.execute();

            ArrayList<ObjectNet> objNetTemp = new ArrayList<ObjectNet>();
            objNetTemp.add(choosenObjectNets.get(0));

            dialog = new MatchDialog(rules, objNetTemp);
            dialog.open();

            // Undone in the reverse order of execution, so the separate nets are restored whether
            // the dialog was confirmed or cancelled.
            layoutCommand.undo();
            mergeCommand.undo();
        } else {
            dialog = new MatchDialog(rules, choosenObjectNets);
            dialog.open();
        }

        if (dialog.isCanceled()) {
            return null;
        }

        // Everything the result depends on comes from the dialog: the rule, the net copy to
        // transform, the original net, the place it came from and the node match.
        Rule rule = dialog.getCurrentRule();
        Codomain objectNet = dialog.getObjectNetCopy();
        ObjectNet originalObjectNet = dialog.getObjectNet();
        HLPlace parentPlace = dialog.getHLPlace();
        HashMap<ONNode, ONNode> match = dialog.getMatchToApply();

        RuleSimulator ruleSimulator = new RuleSimulator();
        // Regel auf die Kopie des ObjectNets anwenden.
        ruleSimulator.applyRule(match, rule, objectNet);

        CompoundCommand cCommand = new CompoundCommand();
        // The transformed copy first becomes a token of the original net's place; the steps below
        // then move, copy or delete it.
        CreateHLTokenCommand createCommand = new CreateHLTokenCommand(parentPlace, objectNet);
        createCommand.setName(objectNet.getName());
        cCommand.add(createCommand);

        // After a merge every chosen net is deleted because the transformed copy replaces them
        // all; otherwise only the matched original is deleted and any other tokens in that place
        // stay.
        if (preObjectNetPlaces.size() > 1) {
            for (ObjectNet objNet : choosenObjectNets) {
                DeleteTokenCommand deleteCommand = new DeleteTokenCommand(objNet);
                cCommand.add(deleteCommand);
            }
        } else {
            DeleteTokenCommand deleteCommand = new DeleteTokenCommand(originalObjectNet);
            cCommand.add(deleteCommand);
        }

        // Outgoing places are sorted by type the same way as the incoming ones.
        ArrayList<HLPlace> postRulePlaces = new ArrayList<HLPlace>();
        ArrayList<HLPlace> postObjectNetPlaces = new ArrayList<HLPlace>();

        for (Object obj : hlTransition.getOutgoing()) {
            HLArc hlArc = (HLArc)obj;
            HLPlace hlPlace = (HLPlace)hlArc.getTarget();
            if (hlPlace.getType().equals(HLPlaceType.NET_LITERAL)) {
                postObjectNetPlaces.add(hlPlace);
            } else if (hlPlace.getType().equals(HLPlaceType.RULE_LITERAL)) {
                postRulePlaces.add(hlPlace);
            }
        }

        // The first net place receives the token by a move and the rest by copies; for three
        // outgoing net places that is one move and two copies. With none, the new token is deleted
        // again.
        if (postObjectNetPlaces.size() != 0) {
            MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
            moveCommand.setToken(objectNet);
            moveCommand.setNewHLPlace(postObjectNetPlaces.get(0));
            cCommand.add(moveCommand);
            for (int i = 1; i < postObjectNetPlaces.size(); i++) {
                CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
                copyCommand.setToken(objectNet);
                copyCommand.setNewHLPlace(postObjectNetPlaces.get(i));
                cCommand.add(copyCommand);
            }
        } else {
            DeleteTokenCommand deleteToken = new DeleteTokenCommand(objectNet);
            cCommand.add(deleteToken);
        }

        // The applied rule is moved or copied the same way, or deleted when no rule place follows
        // the transition.
        if (postRulePlaces.size() != 0) {
            MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
            moveCommand.setToken(rule);
            moveCommand.setNewHLPlace(postRulePlaces.get(0));
            cCommand.add(moveCommand);
            for (int i = 1; i < postRulePlaces.size(); i++) {
                CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
                copyCommand.setToken(rule);
                copyCommand.setNewHLPlace(postRulePlaces.get(i));
                cCommand.add(copyCommand);
            }
        } else {
            DeleteTokenCommand deleteToken = new DeleteTokenCommand(rule);
            cCommand.add(deleteToken);
        }

        return cCommand;
    }


    /**
     * Moves one object net to the next place and then splits it. It requires exactly one incoming
     * arc whose source is a net place.
     */
    private Command getHLTransitionFireSplitCommand(HLTransition hlTransition) {
        ObjectNet choosenObjectNet = null;

        if (hlTransition.getIncoming().size() != 1 || hlTransition.getOutgoing().isEmpty()) {
            return null;
        }

        HLArc hlArc = (HLArc)hlTransition.getIncoming().get(0);
        HLPlace hlPlace = (HLPlace)hlArc.getSource();
        // For a non-net source, or a net place without tokens, choosenObjectNet stays null and the
        // method returns null.
        if (hlPlace.getType().equals(HLPlaceType.NET_LITERAL)) {
            if (hlPlace.getTokens().size() > 1) {
                ChooseObjNetDialog dialog = new ChooseObjNetDialog(hlPlace.getTokens());
                dialog.setText("Wähle ObjectNet von HLPlace " + hlPlace.getName());
                dialog.open();
                if (dialog.isCanceled()) {
                    return null;
                }
                choosenObjectNet = dialog.getSelectedObjectNet();
            } else if (hlPlace.getTokens().size() == 1) {
                choosenObjectNet = (ObjectNet)hlPlace.getTokens().get(0);
            }
        }

        if (choosenObjectNet == null) {
            return null;
        }

        CompoundCommand cCommand = new CompoundCommand();
        MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
        moveCommand.setToken(choosenObjectNet);
        // Only the target of the first outgoing arc is used; any further outgoing arcs are
        // ignored.
        moveCommand.setNewHLPlace((HLPlace)((HLArc)hlTransition.getOutgoing().get(0)).getTarget());
        cCommand.add(moveCommand);
        // The split is queued after the move, so it runs on the net once it has reached its new
        // place.
        SplitObjectNetCommand splitCommand = new SplitObjectNetCommand();
        splitCommand.setObjNet(choosenObjectNet);
        cCommand.add(splitCommand);
        return cCommand;
    }


    @SuppressWarnings("unchecked")
    private Command getHLTransitionFireStandardCommand(HLTransition hlTransition) {
        Rule choosenRule = null;
        ArrayList<ObjectNet> choosenObjectNets = new ArrayList<ObjectNet>();

        for (Object obj : hlTransition.getIncoming()) {
            HLArc hlArc = (HLArc)obj;
            HLPlace hlPlace = (HLPlace)hlArc.getSource();
            if (hlPlace.getType().equals(HLPlaceType.NET_LITERAL)) {
                if (hlPlace.getTokens().size() > 1) {
                    AbstractChooseObjNetDialog dialog = new ChooseObjNetDialog(hlPlace.getTokens());
                    dialog.setText("Wähle ObjectNet von HLPlace " + hlPlace.getName());
                    dialog.open();
                    if (dialog.isCanceled()) {
                        return null;
                    }
                    choosenObjectNets.add(dialog.getSelectedObjectNet());
                } else if (hlPlace.getTokens().size() == 1) {
                    choosenObjectNets.addAll(hlPlace.getTokens());
                }
            } else if (hlPlace.getType().equals(HLPlaceType.RULE_LITERAL)) {
                if (hlPlace.getTokens().size() > 1) {
                    AbstractChooseRuleDialog dialog = new ChooseRuleDialog(hlPlace.getTokens());
                    dialog.setText("Wähle Rule von HLPlace " + hlPlace.getName());
                    dialog.open();
                    if (dialog.isCanceled()) {
                        return null;
                    }
                    choosenRule = dialog.getSelectedRule();
                } else if (hlPlace.getTokens().size() == 1) {
                    choosenRule = (Rule)hlPlace.getTokens().get(0);
                }
            }
        }

        // The transition still fires when only nets or only a rule were found; it aborts only when
        // both are missing.
        if (choosenObjectNets.isEmpty() && choosenRule == null) {
            return null;
        }

        CompoundCommand cCommand = new CompoundCommand();

        // Two or more nets are merged first; after that only the first chosen net is moved, copied
        // or deleted, and the others are handled only by the merge.
        if (choosenObjectNets.size() > 1) {
            MergeObjectNetsCommand mergeCommand = new MergeObjectNetsCommand();
            mergeCommand.setObjNets(choosenObjectNets);

            cCommand.add(mergeCommand);
        }

        ArrayList<HLPlace> postRulePlaces = new ArrayList<HLPlace>();
        ArrayList<HLPlace> postObjectNetPlaces = new ArrayList<HLPlace>();

        for (Object obj : hlTransition.getOutgoing()) {
            HLArc hlArc = (HLArc)obj;
            HLPlace hlPlace = (HLPlace)hlArc.getTarget();
            if (hlPlace.getType().equals(HLPlaceType.NET_LITERAL)) {
                postObjectNetPlaces.add(hlPlace);
            } else if (hlPlace.getType().equals(HLPlaceType.RULE_LITERAL)) {
                postRulePlaces.add(hlPlace);
            }
        }

        // Two outgoing net places, for example, give one move to the first and one copy to the
        // second; with none the net is deleted.
        if (choosenObjectNets.size() > 0) {
            if (postObjectNetPlaces.size() != 0) {
                MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
                moveCommand.setToken(choosenObjectNets.get(0));
                moveCommand.setNewHLPlace(postObjectNetPlaces.get(0));
                cCommand.add(moveCommand);
                for (int i = 1; i < postObjectNetPlaces.size(); i++) {
                    CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
                    copyCommand.setToken(choosenObjectNets.get(0));
                    copyCommand.setNewHLPlace(postObjectNetPlaces.get(i));
                    cCommand.add(copyCommand);
                }
            } else {
                DeleteTokenCommand deleteToken = new DeleteTokenCommand(choosenObjectNets.get(0));
                cCommand.add(deleteToken);
            }
        }

        // The rule follows the same move, copy or delete pattern over the outgoing rule places.
        if (choosenRule != null) {
            if (postRulePlaces.size() != 0) {
                MoveHLTokenCommand moveCommand = new MoveHLTokenCommand();
                moveCommand.setToken(choosenRule);
                moveCommand.setNewHLPlace(postRulePlaces.get(0));
                cCommand.add(moveCommand);
                for (int i = 1; i < postRulePlaces.size(); i++) {
                    CopyHLTokenCommand copyCommand = new CopyHLTokenCommand();
                    copyCommand.setToken(choosenRule);
                    copyCommand.setNewHLPlace(postRulePlaces.get(i));
                    cCommand.add(copyCommand);
                }
            } else {
                DeleteTokenCommand deleteToken = new DeleteTokenCommand(choosenRule);
                cCommand.add(deleteToken);
            }
        }

        return cCommand;
    }


    /**
     * SelectionAction calls this to refresh the enabled state when the selection changes.
     */
    protected boolean calculateEnabled() {
        return canPerformAction();
    }


    private boolean canPerformAction() {
        if (getSelectedObjects().isEmpty()) {
            return false;
        }
        List parts = getSelectedObjects();
        // A selection of several parts always disables the action, even if all of them are
        // transitions.
        if (parts.size() == 1) {
            if (parts.get(0) instanceof ONTransitionEditPart) {
                // Each edit part decides for itself whether its transition can currently fire.
                return ((ONTransitionEditPart)parts.get(0)).fireEnabled();
            } else if (parts.get(0) instanceof HLTransitionEditPart) {
                return ((HLTransitionEditPart)parts.get(0)).fireEnabled();
            }
        }
        return false;
    }


    @Override
    protected void init() {
        super.init();
        setDescription("Fire Transition Action");
        setText("Fire Transition");
        // Registers under ID, the same key that FireTransitionRetargetAction uses.
        setId(ID);
    }

}
