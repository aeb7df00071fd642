/*
 * Lists the owning wizard's transitions by name in a read-only combo and pushes the chosen one
 * back into the wizard. Each combo change calls updateButtons, which makes the container re-check
 * isPageComplete. That check stores the transition whose list index matches the combo index, so
 * the combo must be filled in list order.
 */
package calnolia.ui.wizard;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;

import zenronor.ONTransition;

public class ChooseONTransitionWizardPage extends WizardPage implements SelectionListener {
	/**
	 * Combo listing the names of the transitions to choose from
	 */
	protected Combo combo;

	protected ChooseONTransitionWizardPage(IWorkbench workbench, IStructuredSelection selection) {
		super("Choose the Transition to fire");
		setTitle("Choose a transition");
		setDescription("Choose the ON Transition that should be fired");
	}

	/**
	 * Creating the GUI representation of the wizard page.
	 */

	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();

		int ncol = 1;
		gl.numColumns = ncol;
		composite.setLayout(gl);

		List<ONTransition> transitions = getCastedWizard().getTransitions();

		// Label to explain what should be done
		new Label(composite, SWT.NONE).setText("Please choose the transition you want to fire:");

		
		combo = new Combo(composite, SWT.READ_ONLY);
		// Items are added in list order, so a combo index is also the index into the wizard's
		// transition list.
		for (ONTransition transition : transitions) {
			combo.add(transition.getName());
		}
		// Preselects the first entry so a transition is chosen even if the user never touches the
		// combo.
		combo.select(0);
		combo.setFocus();
		
		combo.addSelectionListener(this);
		setControl(composite);

	}

	public ONTransition getSelectedTransition() {
		List<ONTransition> transitions = getCastedWizard().getTransitions();
		// Relies on the combo and the list sharing indices; for example, picking the third name
		// yields transitions.get(2).
		return transitions.get(combo.getSelectionIndex());
	}
	
	/**
	 * The cast holds only when this page was added to a ChooseONTransitionWizard.
	 */
	protected ChooseONTransitionWizard getCastedWizard() {
		return ((ChooseONTransitionWizard) getWizard());
	}

	/**
	 * Stores the selected transition in the wizard. The page is always
	 * complete.
	 */

	public boolean isPageComplete() {
		// Keeps the wizard's selected transition in step with the combo each time completeness is
		// queried.
		getCastedWizard().setSelectedTransition(getSelectedTransition());
		return true;
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// Makes the container re-run isPageComplete, which stores the new selection.
		getWizard().getContainer().updateButtons();
	}
}
