/*
 * Wraps one rule application on an object net as an undoable GEF command. canExecute checks that
 * the tokens are a Rule and an ObjectNet, that RuleChecker accepts the rule for the active editor,
 * and that no node has an empty name. It then asks a RuleSimulator whether the rule applies,
 * either at a given match or at one the simulator finds itself. execute, undo and redo all go
 * through that same simulator instance, so it carries the state from check to apply to undo.
 */
package calnolia.gef.commands.rule;

import java.util.HashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.gef.commands.Command;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

import calnolia.model.RuleChecker;
import calnolia.model.RuleSimulator;

import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.Rule;
import zenronor.Token;

public class ApplyRuleCommand extends Command {

	public static final String LABEL = "ApplyRuleCommand";
	
	protected Token rule;
	protected Token objectNet;
	
	protected RuleSimulator ruleSimulator;
	protected boolean success;
	
	/**
	 * Node match supplied by the caller; null lets the simulator search for a match itself.
	 */
	protected HashMap<ONNode, ONNode> match;
	/**
	 * Holds "No match" until canExecute copies the simulator's last message into it.
	 */
	protected String lastErrorMessage = "No match";
	
	public ApplyRuleCommand(Token objectNet, Token rule){
		super(LABEL);
		
		this.objectNet = objectNet;
		this.rule = rule;
		
		this.match = null;
		
		ruleSimulator = new RuleSimulator();
	}
	
	public ApplyRuleCommand(Token objectNet, Token rule, HashMap<ONNode, ONNode> match){
		this(objectNet, rule);
		
		this.match = match;
	}
	
	@Override
	public boolean canExecute() {
		// check if the elements of the command are the right ones
		boolean typeOK = (rule instanceof Rule) && (objectNet instanceof ObjectNet);
		
		if (!typeOK) return false;
		
		Rule r = (Rule) rule;
		ObjectNet o = (ObjectNet) objectNet;
		
	    //now get the active editor and check the rule
		IEditorPart e = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		
		// RuleChecker.editor is static and shared by every caller; it is set here only when the
		// rule passes.
		if (!RuleChecker.isRuleOk(e, r)) return false;
		else RuleChecker.editor = e;
		
		// check if there are nodes with empty names
        for(Object n : o.getNodes()){
           if(((ONNode) n).getName().compareTo("") == 0){
        	   RuleChecker.createErrorMarker(o.getName(), "There are nodes with empty names.");
               return false;
           }
        }

        boolean isApplicable;
        
        if (match != null)
        {
        	isApplicable = ruleSimulator.isApplicable(match, (Rule)rule, (ObjectNet)objectNet);	
        }
        else
        {
        	isApplicable = ruleSimulator.isApplicable((Rule)rule, (ObjectNet)objectNet);
        }
        
		setLastErrorMessage(ruleSimulator.getLastMessage());
		
		return isApplicable;
	}
	
	@Override
	public void execute() {
		// Casts without checking, so execute relies on canExecute having passed first.
		if (match != null)
        {
        	success = ruleSimulator.applyRule(match, (Rule)rule, (ObjectNet)objectNet);
        }
        else
        {
        	success = ruleSimulator.applyRule((Rule)rule, (ObjectNet)objectNet);
        }
        
        //notify all nodes of the object net
		Notification notification = new NotificationImpl(0, true, false);
		for(Object o : ((ObjectNet)objectNet).getNodes()){
			ONNode node = ((ONNode)o);
	        node.eNotify(notification);
		}
	}
	
	public boolean wasSuccessful(){
		return success;
	}
	
	@Override
	public void undo(){
		ruleSimulator.undo();
	}
	
	@Override
	public void redo(){
		ruleSimulator.redo();
	}

	public String getLastErrorMessage() {
		return lastErrorMessage;
	}

	public void setLastErrorMessage(String lastErrorMessage) {
		this.lastErrorMessage = lastErrorMessage;
	}
}
