/*
 * A modal SWT dialog that lets the user step through a non-empty list of rules, showing each
 * rule's first NAC, its LHS and its RHS side by side in three GEF viewers. open() builds the
 * widgets, calls init() to create the viewers and show rule 0, then blocks in its own event loop
 * until the shell is disposed. Previous/Next move a wrap-around index and redraw all three
 * viewers, and OK or Cancel close the shell. Afterwards the caller reads isCanceled() and
 * getSelectedRule(). Subclasses supply the edit part factory and the transition activation check.
 */
package calnolia.dialogs.chooseRule;

import com.cloudgarden.resource.SWTResourceManager;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

import zenronor.ONTransition;
import zenronor.Rule;

/**
 * Simple dialog to choose a rule.
 */
public abstract class AbstractChooseRuleDialog extends Dialog {
    /**
     * One lazily created domain is shared by all three viewers, so they share a single selection
     * tool.
     */
    private EditDomain fEditDomain;
    /**
     * Shows the current rule's first NAC, or nothing when the rule has none.
     */
    private ScrollingGraphicalViewer fViewerNAC;
    private ScrollingGraphicalViewer fViewerLHS;
    private ScrollingGraphicalViewer fViewerRHS;
    /**
     * Holds the NAC, LHS and RHS composites in one row, between the navigation buttons and
     * OK/Cancel.
     */
    private Composite compositeNetMiddle;
    /**
     * Index into rules of the rule now shown. It starts at 0 and only the wrap-around handlers
     * change it, so it stays between 0 and size-1.
     */
    private int currentRulePos;
    private final List<Rule> rules;

    /**
     * Starts true and only OK sets it to false. Cancel, closing the window from its title bar, or
     * an exception in open() leave it true.
     */
    private boolean canceled = true;
    private Shell dialogShell;
    private Composite compositeApplyLower;
    private Button buttonCancel;
    private Button buttonOK;
    private Composite compositeViewerNAC;
    private Composite compositeViewerLHS;
    private Composite compositeViewerRHS;
    private Button buttonNextNet;
    private Button buttonPreviousNet;
    private Composite compositeNetUpper;

    /**
     * The dialog needs existing rules because else it is not useable.
     * 
     * @param rules the rules to choose from
     */
    public AbstractChooseRuleDialog(List<Rule> rules) {
		// The base Dialog needs a parent, so a new top-level shell on the default display is
		// created here; the visible dialogShell is built as its child in open().
		super(new Shell(Display.getDefault()), SWT.NONE);
		// we need at least one rule
		Assert.isTrue(rules != null && !rules.isEmpty(), "ChooseRuleDialog requires at least one object net!");
		// Stored as given, not copied; all lookups index into this list.
		this.rules = rules;
    }

    /**
     * dialogShell has one column, so its children's creation order sets the rows: the upper button
     * composite, then the middle viewer row, then OK/Cancel. The navigation buttons are created
     * after the middle row but belong to compositeNetUpper, so they still appear on top. The call
     * blocks until disposal; exceptions are printed and swallowed.
     */
    public void open() {
		try {
		    Shell parent = getParent();
		    dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		    SWTResourceManager.registerResourceUser(dialogShell);
		    GridLayout dialogShellLayout = new GridLayout();
		    dialogShellLayout.makeColumnsEqualWidth = true;
		    dialogShell.setLayout(dialogShellLayout);
		    dialogShell.setText("Select Rule");

		    // Composite with rule selection buttons
		    GridData compositeNetUpperLData = new GridData();
		    compositeNetUpperLData.horizontalAlignment = GridData.CENTER;
		    compositeNetUpperLData.grabExcessHorizontalSpace = true;
		    compositeNetUpper = new Composite(dialogShell, SWT.NONE);
		    GridLayout compositeNetUpperLayout = new GridLayout();
		    compositeNetUpperLayout.numColumns = 2;
		    compositeNetUpperLayout.makeColumnsEqualWidth = true;
		    compositeNetUpper.setLayout(compositeNetUpperLayout);
		    compositeNetUpper.setLayoutData(compositeNetUpperLData);

		    {
		    	// Three columns hold NAC, LHS and RHS. makeColumnsEqualWidth is false, so each
		    	// column takes the width its own contents need.
		    	compositeNetMiddle = new Composite(dialogShell, SWT.NONE);
		    	GridLayout compositeNetMiddleLayout = new GridLayout();
		    	compositeNetMiddleLayout.numColumns = 3;
		    	compositeNetMiddleLayout.makeColumnsEqualWidth = false;
				// One FillLayout instance is created here and applied to all three viewer
				// composites; each composite gets its own GridData.
				FillLayout compositeViewerLayout = new FillLayout(SWT.HORIZONTAL);
			    GridData compositeViewerLData = new GridData();
			    compositeViewerLData.grabExcessHorizontalSpace = true;
			    compositeViewerLData.horizontalAlignment = GridData.FILL;
			    compositeViewerLData.verticalAlignment = GridData.FILL;
			    compositeViewerLData.grabExcessVerticalSpace = true;
			    GridData compositeNetMiddleLData = new GridData();
			    compositeNetMiddleLData.verticalAlignment = GridData.FILL;
			    compositeNetMiddleLData.grabExcessVerticalSpace = true;
			    compositeNetMiddleLData.grabExcessHorizontalSpace = true;
			    compositeNetMiddleLData.horizontalAlignment = GridData.FILL;
			    // The middle row fills and grabs space in both directions, so enlarging the dialog
			    // enlarges the three drawings.
			    compositeNetMiddle.setLayoutData(compositeNetMiddleLData);
			    compositeNetMiddle.setLayout(compositeNetMiddleLayout);

			    // the composites to hold the NAC, LHS and RHS graphics
				compositeViewerNAC = new Composite(compositeNetMiddle, SWT.NONE);
				compositeViewerNAC.setLayout(compositeViewerLayout);
				compositeViewerNAC.setLayoutData(compositeViewerLData);
				compositeViewerLHS = new Composite(compositeNetMiddle, SWT.NONE);
				compositeViewerLHS.setLayout(compositeViewerLayout);
				compositeViewerLHS.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
				compositeViewerRHS = new Composite(compositeNetMiddle, SWT.NONE);
				compositeViewerRHS.setLayout(compositeViewerLayout);
				compositeViewerRHS.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
			}
		    {
				// button to switch to the previous rule
				buttonPreviousNet = new Button(compositeNetUpper, SWT.PUSH | SWT.CENTER);
				GridData buttonPreviousNetLData = new GridData();
				buttonPreviousNetLData.horizontalAlignment = GridData.CENTER;
				buttonPreviousNet.setLayoutData(buttonPreviousNetLData);
				buttonPreviousNet.setText("Previous Rule");
				buttonPreviousNet.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent evt) {
					    buttonPreviousNetMouseUp(evt);
					}
			    });
			}
		    {
				// button to switch to the next rule
				buttonNextNet = new Button(compositeNetUpper, SWT.PUSH | SWT.CENTER);
				GridData buttonNextNetLData = new GridData();
				buttonNextNetLData.horizontalAlignment = GridData.CENTER;
				buttonNextNet.setLayoutData(buttonNextNetLData);
				buttonNextNet.setText("Next Rule");
				buttonNextNet.addMouseListener(new MouseAdapter() {
					public void mouseUp(MouseEvent evt) {
					    buttonNextNetMouseUp(evt);
					}
			    });
			}
		    
		    {
				// the button composite
				compositeApplyLower = new Composite(dialogShell, SWT.NONE);
				GridLayout compositeAppLayout = new GridLayout();
				compositeAppLayout.makeColumnsEqualWidth = true;
				compositeAppLayout.numColumns = 2;
				GridData compositeApplyLowerLData = new GridData();
				compositeApplyLowerLData.horizontalAlignment = GridData.CENTER;
				compositeApplyLower.setLayoutData(compositeApplyLowerLData);
				compositeApplyLower.setLayout(compositeAppLayout);

				// the "ok" button	
				buttonOK = new Button(compositeApplyLower, SWT.PUSH | SWT.CENTER);
				buttonOK.setText("OK");
				buttonOK.addMouseListener(new MouseAdapter() {
				    public void mouseUp(MouseEvent evt) {
						buttonFireMouseUp();
					}
			    });
				// the "cancel" button
				buttonCancel = new Button(compositeApplyLower, SWT.PUSH | SWT.CENTER);
				GridData buttonCancelLData = new GridData();
				buttonCancel.setLayoutData(buttonCancelLData);
				buttonCancel.setText("Cancel");
				buttonCancel.addMouseListener(new MouseAdapter() {
				    public void mouseUp(MouseEvent evt) {
						buttonCancelMouseUp();
					}
			    });
			}
		    // init() needs the buttons created, since it enables them. It must run before pack(),
		    // so the size is measured with rule 0 drawn.
		    init();

		    dialogShell.layout();
			dialogShell.pack();
		    dialogShell.open();
		    Display display = dialogShell.getDisplay();
		    // A local event loop keeps open() blocking until closeDialog() or the window manager
		    // disposes dialogShell.
		    while (!dialogShell.isDisposed()) {
		        if (!display.readAndDispatch())
		            display.sleep();
		    }
		    parent.dispose();
		} catch (Exception e) {
			 e.printStackTrace();
		}
    }

    /**
     * initialise the dialog
     */
    private void init() {
		// The viewers must exist before setCurrentRule(0) sets their contents.
		createGraphicalViewer();
		setCurrentRule(0);

		// initially the OK- button has to be enabled 
		buttonOK.setEnabled(true);

		// the buttons to switch between different rules
		// should be disabled when there´s just one rule
		buttonNextNet.setEnabled(rules.size() > 1);
		buttonPreviousNet.setEnabled(rules.size() > 1);	
    }
 
    /**
     * Builds three independent GEF viewers and registers all of them with the single edit domain.
     * Each gets its own root edit part and its own call to getEditPartFactory(); contents are set
     * later by setCurrentRule.
     */
    private void createGraphicalViewer() {
		// create the viewers
		fViewerNAC = new ScrollingGraphicalViewer();
		fViewerLHS = new ScrollingGraphicalViewer();
		fViewerRHS = new ScrollingGraphicalViewer();
		fViewerNAC.createControl(compositeViewerNAC);
		fViewerNAC.setEditDomain(getEditDomain());
		fViewerLHS.createControl(compositeViewerLHS);
		fViewerLHS.setEditDomain(getEditDomain());
		fViewerRHS.createControl(compositeViewerRHS);
		fViewerRHS.setEditDomain(getEditDomain());	

		// register the viewers with the edit domain
		getEditDomain().addViewer(fViewerNAC);
		getEditDomain().addViewer(fViewerLHS);
		getEditDomain().addViewer(fViewerRHS);

		// create a root
		ScalableFreeformRootEditPart rootEditPartNAC = new ScalableFreeformRootEditPart();
		ScalableFreeformRootEditPart rootEditPartLHS = new ScalableFreeformRootEditPart();
		ScalableFreeformRootEditPart rootEditPartRHS = new ScalableFreeformRootEditPart();
		fViewerNAC.setRootEditPart(rootEditPartNAC);
		// getEditPartFactory() is called once per viewer. With ChooseRuleDialog this gives each
		// viewer a separate factory instance.
		fViewerNAC.setEditPartFactory(getEditPartFactory());
		fViewerLHS.setRootEditPart(rootEditPartLHS);
		fViewerLHS.setEditPartFactory(getEditPartFactory());
		fViewerRHS.setRootEditPart(rootEditPartRHS);
		fViewerRHS.setEditPartFactory(getEditPartFactory());
		
		((ConnectionLayer)rootEditPartNAC.getLayer(LayerConstants.CONNECTION_LAYER)).setAntialias(1);
		((ConnectionLayer)rootEditPartLHS.getLayer(LayerConstants.CONNECTION_LAYER)).setAntialias(1);
		((ConnectionLayer)rootEditPartRHS.getLayer(LayerConstants.CONNECTION_LAYER)).setAntialias(1);
	
		// The colours come from the workbench display, so the dialog needs a running workbench.
		fViewerNAC.getControl().setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		fViewerNAC.getControl().setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		fViewerLHS.getControl().setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		fViewerLHS.getControl().setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		fViewerRHS.getControl().setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		fViewerRHS.getControl().setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
	
    }
    
    /**
     * Supplies the factory that turns the NAC, LHS and RHS models given to setContents into edit
     * parts.
     */
    protected abstract EditPartFactory getEditPartFactory();
 
    /**
	 * The EditDomain is responsible for letting the viewer pass the correct editparts to the tool and
	 * managing a default tool.
	 * @return the EditDomain
	 */
    private EditDomain getEditDomain() {
		// The first call creates the domain and loads the drag-ignoring selection tool as the
		// active tool. Every later call, including the six in createGraphicalViewer, returns that
		// same instance.
		if (fEditDomain == null) {
		    fEditDomain = new EditDomain();
			// default tool that ignores mouse drags
			fEditDomain.setDefaultTool(new SelectionTool() {
            	public void mouseDrag(MouseEvent e, EditPartViewer viewer) { }
            });
            fEditDomain.loadDefaultTool();
		}
		return fEditDomain;
    }

	/**
	 * sets the current rule and shows its first NAC, LHS and RHS in the viewers
	 * @param rulePos the position of the rule in the list
	 */
    private void setCurrentRule(int rulePos) {
		// The position is stored first, so getSelectedRule() matches what is shown. get() throws
		// IndexOutOfBoundsException for a position outside the list.
		this.currentRulePos = rulePos;
		Rule rule = rules.get(rulePos); 

		// Without a NAC the viewer is cleared, so the previous rule's NAC does not stay on screen.
		// For several NACs only index 0 is shown.
		if(rule.getNacs().size() == 0) {
			fViewerNAC.setContents(null);
		} else fViewerNAC.setContents(rule.getNacs().get(0));
		// LHS and RHS are always replaced, so all three viewers change together.
		fViewerLHS.setContents(rule.getLhs());
		fViewerRHS.setContents(rule.getRhs());
    }

    /**
     * canceled is cleared before closing, so isCanceled() is already false when open() returns.
     */
    void buttonFireMouseUp() {
		canceled = false;
		closeDialog();
    }

    /**
     * Example with 4 rules: at position 0 the result is 3, at position 3 it is 2. With a single
     * rule init() disables this button.
     */
    void buttonPreviousNetMouseUp(org.eclipse.swt.events.MouseEvent evt) {
		// find the position of the rule in the list ( -> modulo index calculation )
		int newRulePos = currentRulePos == 0 ? rules.size()-1 : currentRulePos-1;
		// select the previous rule
		setCurrentRule(newRulePos);
		// the dialog has to be resized ( because of the size of the new rule )
		dialogShell.pack();
    }

    /**
     * Example with 4 rules: at position 3 the result wraps to 0, at position 1 it is 2.
     */
    void buttonNextNetMouseUp(org.eclipse.swt.events.MouseEvent evt) {
		// find the position of the rule in the list ( -> modulo index calculation )
		int newRulePos = currentRulePos == rules.size()-1 ? 0 : currentRulePos+1;
		// select the next rule
		setCurrentRule(newRulePos);
		// the dialog has to be resized ( because of the size of the new rule )
		dialogShell.pack();
    }
    
    /**
     * Only closes; canceled keeps its initial true.
     */
    void buttonCancelMouseUp() {
    	closeDialog();
    }
 
    private void closeDialog() {
		// Closing disposes the shell, which ends the event loop in open().
		dialogShell.close();
    }
    
    /**
	 * Returns true if the dialog was cancelled, false otherwise  
	 * @return your choice
	 */
    public boolean isCanceled() {
		// Also true if the dialog was never opened or closed through the title bar.
		return canceled;
    }

	/**
	 * Returns the selected rule after a call of our open() method. 
	 * @return the chosen rule
	 */
    public Rule getSelectedRule() {
    	// Returns the rule shown last, even after a cancel; with no navigation this is the first
    	// rule.
    	return rules.get(currentRulePos);
    }

	/**
	 * @param transition the transition to check
	 * @return <code>true</code> if the transition is activated, otherwise <code>false</code>
	 */
    protected abstract boolean isActivated(ONTransition transition);
}
