/*
 * Shows a modal dialog in which the user browses a list of object nets one at a time in a GEF
 * graphical viewer and picks a transition to fire. open() builds the widgets, calls init() to
 * create the viewer and show the first net, then runs the event loop until the dialog shell is
 * disposed. The viewer reports selections to selectionChanged, which enables Fire only for a
 * single transition that the subclass's isActivated accepts. Once open() returns, callers read
 * isCanceled() and getTransitionToFire(). Subclasses supply the edit part factory and the
 * activation rule.
 */
package calnolia.dialogs.fire;

import com.cloudgarden.resource.SWTResourceManager;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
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
import zenronor.ObjectNet;

public abstract class AbstractFireDialog extends Dialog implements ISelectionChangedListener {
	
	private EditDomain editDomain;
	private ScrollingGraphicalViewer viewer;
	/**
	 * Index into objectNets of the net now shown; the wrap-around navigation keeps it within 0 to
	 * size-1.
	 */
	private int currentObjectNetPos;
	private final List<ObjectNet> objectNets;
	/**
	 * Starts true, so closing by Cancel or by the window trim reports a cancel; only the Fire
	 * handler sets it false.
	 */
	private boolean canceled = true;
	/**
	 * Last transition that was selected alone while activated; written only by selectionChanged.
	 */
	private ONTransition transitionToFire;
	
	private Shell dialogShell;
	private Composite compositeApplyLower;
	private Button buttonCancel;
	private Button buttonFire;
	private Composite compositeViewer;
	private Button buttonNextNet;
	private Button buttonPreviousNet;
	private Composite compositeNetUpper;
	
	/**
	 * Creates its own top-level Shell on the default display as the parent. Null or empty lists
	 * are rejected because init shows index 0 and the navigation arithmetic uses size-1.
	 */
	public AbstractFireDialog(List<ObjectNet> objectNets) {
		super(new Shell(Display.getDefault()), SWT.NULL);
		Assert.isTrue(objectNets != null && !objectNets.isEmpty(), "FireDialog requires at least one object net!");
		this.objectNets = objectNets;
	}
		
	/**
	 * Blocks the caller until the dialog shell is disposed. Exceptions are printed rather than
	 * rethrown, and the finally block disposes the parent shell from the constructor whether the
	 * loop ends normally or not.
	 */
	public void open() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.RESIZE | SWT.APPLICATION_MODAL);
			SWTResourceManager.registerResourceUser(dialogShell);
			GridLayout dialogShellLayout = new GridLayout();
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShell.setLayout(dialogShellLayout);
			dialogShell.setText("Select transition to fire");
			{
				GridData compositeNetMiddleLData = new GridData();
				compositeNetMiddleLData.horizontalAlignment = GridData.CENTER;
				compositeNetMiddleLData.grabExcessHorizontalSpace = true;
				compositeNetUpper = new Composite(dialogShell, SWT.NONE);
				GridLayout compositeNetMiddleLayout = new GridLayout();
				compositeNetMiddleLayout.numColumns = 2;
				compositeNetMiddleLayout.makeColumnsEqualWidth = true;
				compositeNetUpper.setLayout(compositeNetMiddleLayout);
				compositeNetUpper.setLayoutData(compositeNetMiddleLData);
				{
					buttonPreviousNet = new Button(compositeNetUpper, SWT.PUSH
							| SWT.CENTER);
					GridData buttonPreviousNetLData = new GridData();
					buttonPreviousNetLData.horizontalAlignment = GridData.CENTER;
					buttonPreviousNet.setLayoutData(buttonPreviousNetLData);
					buttonPreviousNet.setText("Previous Object Net");
					buttonPreviousNet.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent evt) {
							buttonPreviousNetMouseUp(evt);
						}
					});
				}
				{
					buttonNextNet = new Button(compositeNetUpper, SWT.PUSH
							| SWT.CENTER);
					GridData buttonNextNetLData = new GridData();
					buttonNextNetLData.horizontalAlignment = GridData.CENTER;
					buttonNextNet.setLayoutData(buttonNextNetLData);
					buttonNextNet.setText("Next Object Net");
					buttonNextNet.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent evt) {
							buttonNextNetMouseUp(evt);
						}
					});
				}
			}
			{
				GridData compositeViewerLData = new GridData();
				compositeViewerLData.horizontalAlignment = GridData.FILL;
				compositeViewerLData.verticalAlignment = GridData.FILL;
				compositeViewerLData.grabExcessHorizontalSpace = true;
				compositeViewerLData.grabExcessVerticalSpace = true;
				compositeViewer = new Composite(dialogShell, SWT.NONE);
				FillLayout compositeViewerLayout = new FillLayout(
						org.eclipse.swt.SWT.HORIZONTAL);
				compositeViewer.setLayout(compositeViewerLayout);
				compositeViewer.setLayoutData(compositeViewerLData);
			}
			{
				compositeApplyLower = new Composite(dialogShell, SWT.NONE);
				GridLayout compositeAppLayout = new GridLayout();
				compositeAppLayout.makeColumnsEqualWidth = true;
				compositeAppLayout.numColumns = 2;
				GridData compositeApplyLowerLData = new GridData();
				compositeApplyLowerLData.horizontalAlignment = GridData.CENTER;
				compositeApplyLower.setLayoutData(compositeApplyLowerLData);
				compositeApplyLower.setLayout(compositeAppLayout);
				{
					buttonFire = new Button(compositeApplyLower,
							SWT.PUSH | SWT.CENTER);
					buttonFire.setText("Fire!");
					buttonFire.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent evt) {
							buttonFireMouseUp();
						}
					});
				}
				{
					buttonCancel = new Button(compositeApplyLower, SWT.PUSH
							| SWT.CENTER);
					GridData buttonCancelLData = new GridData();
					buttonCancel.setLayoutData(buttonCancelLData);
					buttonCancel.setText("Cancel");
					buttonCancel.addMouseListener(new MouseAdapter() {
						public void mouseUp(MouseEvent evt) {
							buttonCancelMouseUp();
						}
					});
				}
			}
			// Must run after compositeViewer and the buttons exist, because it builds the viewer
			// inside compositeViewer and sets the buttons' enabled state.
			init();
			dialogShell.layout();
			// Sizes the shell to the preferred size of its contents.
			dialogShell.pack();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Keeps dispatching events until Fire, Cancel or the window trim closes and disposes
			// the shell.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			getParent().dispose();
		}
	}
	
	/**
	 * The viewer has to exist before setCurrentObjectNet, which calls viewer.setContents. Fire
	 * stays disabled until selectionChanged sees a valid transition, and the navigation buttons
	 * are only useful with more than one net.
	 */
	private void init() {
		createGraphicalViewer();
		setCurrentObjectNet(0);
		buttonFire.setEnabled(false);
		buttonNextNet.setEnabled(objectNets.size() > 1);
		buttonPreviousNet.setEnabled(objectNets.size() > 1);
	}
	
	/**
	 * The viewer and the edit domain are registered with each other so that the domain's tool
	 * receives the viewer's mouse events. Registering this dialog as the selection listener is
	 * what drives the Fire button.
	 */
	private void createGraphicalViewer() {
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(compositeViewer);
		viewer.setEditDomain(getEditDomain());
		getEditDomain().addViewer(viewer);
		ScalableFreeformRootEditPart rootEditPart = new ScalableFreeformRootEditPart();
		viewer.setRootEditPart(rootEditPart);
		viewer.setEditPartFactory(getEditPartFactory());
		// activate anti-aliasing for the connection layer
		((ConnectionLayer) rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER))
			.setAntialias(SWT.ON);
		viewer.getControl().setBackground(
				PlatformUI.getWorkbench().getDisplay()
						.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		viewer.getControl().setForeground(
				PlatformUI.getWorkbench().getDisplay()
						.getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		viewer.addSelectionChangedListener(this);
	}
	
	/**
	 * @return The editpart factory to be used for object net view editparts.
	 */
	protected abstract EditPartFactory getEditPartFactory();
	
	/**
	 * Creates the domain lazily on the first call and returns that same instance afterwards, so
	 * the viewer and the domain share one tool setup.
	 */
	private EditDomain getEditDomain() {
		if (editDomain == null) {
			editDomain = new EditDomain();
			editDomain.setDefaultTool(new SelectionTool() {
				// avoid that rubber band selection tool is activated
				public void mouseDrag(MouseEvent e, EditPartViewer viewer) {
				}
			});
			editDomain.loadDefaultTool();
		}
		return editDomain;
	}

	/**
	 * Expects an index within the list's range; setContents replaces the net the viewer shows.
	 */
	private void setCurrentObjectNet(int objectNetPos) {
		currentObjectNetPos = objectNetPos;
		ObjectNet objectNet = objectNets.get(objectNetPos);
		viewer.setContents(objectNet);
	}
		
	/**
	 * Clears canceled before closing so that isCanceled reports false after open returns.
	 */
	void buttonFireMouseUp() {
		canceled = false;
		closeDialog();
	}

	void buttonPreviousNetMouseUp(MouseEvent evt) {
		// Wraps around at the start: with 3 nets, Previous from index 0 goes to index 2.
		int newNetPos = (currentObjectNetPos == 0) ? objectNets.size() - 1 : currentObjectNetPos - 1;
		setCurrentObjectNet(newNetPos);
	}

	void buttonNextNetMouseUp(MouseEvent evt) {
		// Wraps around at the end: with 3 nets, Next from index 2 goes back to index 0.
		int newNetPos = (currentObjectNetPos == objectNets.size() - 1) ? 0 : currentObjectNetPos + 1;
		setCurrentObjectNet(newNetPos);
	}
	
	void buttonCancelMouseUp() {
		closeDialog();
	}
	
	private void closeDialog() {
		// Closing the SWT shell disposes it, which ends the event loop in open.
		dialogShell.close();
	}
	
	/**
	 * @return the transition to be fired or <code>null</code>
	 */
	public ONTransition getTransitionToFire() {
		return transitionToFire;
	}
	
	/**
	 * @return <code>true</code> unless the dialog was closed by the user with Fire
	 */
	public boolean isCanceled() {
		return canceled;
	}
	
	/**
	 * Casts the selection to StructuredSelection and its element to EditPart. Fire is enabled only
	 * for exactly one selected part whose model is an activated ONTransition. Selecting a place,
	 * an inactive transition or two transitions disables it.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		StructuredSelection sel = (StructuredSelection) event.getSelection();
		if (sel.size() == 1) {
			Object model = ((EditPart) sel.getFirstElement()).getModel();
			if (model instanceof ONTransition
					&& isActivated((ONTransition) model)) {
				buttonFire.setEnabled(true);
				transitionToFire = (ONTransition) model;
			} else {
				buttonFire.setEnabled(false);
			}
		} else {
			buttonFire.setEnabled(false);
		}
	}

	/**
	 * @param transition The transition to check.
	 * @return <code>true</code> if this transition is activated
	 */
	protected abstract boolean isActivated(ONTransition transition);
}
