package calnolia.ui.wizard;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

import zenronor.ONTransition;

public class ChooseONTransitionWizard extends Wizard implements INewWizard {

	private ChooseONTransitionWizardPage page;

	private IStructuredSelection selection;

	private IWorkbench workbench;
	/**
	 * Currently active Transition. <code>Null</code> if no Transition is set.
	 */
	private ONTransition activeTransition;

	private List<ONTransition> transitions;
	
	public ChooseONTransitionWizard(List<ONTransition> transitions) {
		super();
		this.setTransitions(transitions);
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {

		page = new ChooseONTransitionWizardPage(workbench, selection);
		this.addPage(page);
	}

	public boolean performFinish() {
		// wizard has been finished, always return true
		return true;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
	}

	/** Returns the transition that was selected in the wizard page
	 * or null if no transition
	 * @return the transition
	 */
	public ONTransition getSelectedTransition() {
		return activeTransition;
	}
	
	/** activate the transition set as param
	 * @param transition
	 */
	public void setSelectedTransition(ONTransition transition) {
		this.activeTransition = transition;
	}

	/**
	 * @return the transitions being presented in the wizard page 
	 */
	public List<ONTransition> getTransitions() {
		return transitions;
	}

	/**
	 * @param transitions the transitions to be presented in the wizard page
	 */
	public void setTransitions(List<ONTransition> transitions) {
		this.transitions = transitions;
	}
}
