/*
 * Shows an object net in a modal window with a GEF viewer and lets the user pick one transition to
 * fire. open builds the shell, then init creates the viewer with a lazily made edit domain whose
 * default tool comes from the subclass. open then blocks in the event loop until the shell is
 * gone. Viewer selections reach selectionChanged, which enables Fire only for a single transition
 * that isActivated accepts, and records it. Callers read isCanceled and getTransitionToFire after
 * open returns.
 */
package calnolia.ui.dialog;

import com.cloudgarden.resource.SWTResourceManager;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Tool;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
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
	private final ObjectNet objectNet;
	/**
	 * Starts true so that closing the window by its frame counts as cancel; only the Fire button
	 * clears it.
	 */
	private boolean canceled = true;
	/**
	 * Set only together with enabling Fire, so when Fire is pressed it holds the activated
	 * transition selected at that moment.
	 */
	private ONTransition transitionToFire;
	private Shell dialogShell;
	private Composite compositeApplyLower;
	private Button buttonCancel;
	private Button buttonFire;
	private Composite compositeViewer;
	private Composite compositeNetUpper;

	public AbstractFireDialog(ObjectNet objectNet) {
		super(new Shell(Display.getDefault()), SWT.NONE);
		this.objectNet = objectNet;
	}

	/**
	 * Returns only after the dialog shell is disposed, which closing it via Fire, Cancel or the
	 * window frame does. Any exception while building or running is printed and open returns,
	 * leaving canceled true unless Fire was pressed.
	 */
	public void open() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.CLOSE | SWT.TITLE | SWT.BORDER
					| SWT.RESIZE | SWT.APPLICATION_MODAL);
			SWTResourceManager.registerResourceUser(dialogShell);
			// The layout has one column by default, so the upper composite, the viewer area and
			// the button row stack vertically in creation order.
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
					GridData compositeViewerLData = new GridData();
					compositeViewerLData.horizontalAlignment = GridData.FILL;
					compositeViewerLData.verticalAlignment = GridData.FILL;
					compositeViewerLData.grabExcessHorizontalSpace = true;
					compositeViewerLData.grabExcessVerticalSpace = true;
					// Parented to the shell despite the nesting, so it forms the second row;
					// grabbing space in both directions lets the viewer take what is left when the
					// window is resized.
					compositeViewer = new Composite(dialogShell, SWT.NONE);
					FillLayout compositeViewerLayout = new FillLayout(SWT.HORIZONTAL);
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
						buttonFire = new Button(compositeApplyLower, SWT.PUSH
								| SWT.CENTER);
						buttonFire.setText("Fire!");
						buttonFire.addMouseListener(new MouseAdapter() {
							public void mouseUp(MouseEvent evt) {
								buttonFireMouseUp();
							}
						});
					}
					{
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
				}
			}
			// The viewer is created only after its parent composite exists, and before layout and
			// pack so that its control is sized with the rest.
			init();
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Standard SWT modal loop: dispatch pending events and sleep when there are none,
			// until the shell is disposed.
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
	
	private void init() {
		createGraphicalViewer();
		// Contents are set after createGraphicalViewer has installed the factory, since the viewer
		// needs it to build edit parts for the net.
		viewer.setContents(objectNet);
		buttonFire.setEnabled(false);
	}
	
	private void createGraphicalViewer() {
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(compositeViewer);
		// getEditDomain is called twice here but creates the domain only once, so the viewer is
		// set on and added to the same instance.
		viewer.setEditDomain(getEditDomain());
		getEditDomain().addViewer(viewer);
		
		ScalableFreeformRootEditPart rootEditPart = new ScalableFreeformRootEditPart();
		viewer.setRootEditPart(rootEditPart);
		viewer.setEditPartFactory(getEditPartFactory());
		
		((ConnectionLayer)rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER)).setAntialias(SWT.ON);
		viewer.getControl().setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		viewer.getControl().setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		
		viewer.addSelectionChangedListener(this);
	}
	
	protected abstract EditPartFactory getEditPartFactory();
	
	private EditDomain getEditDomain() {
		if (editDomain == null) {
			editDomain = new EditDomain();
			// The subclass tool becomes the default and loadDefaultTool makes it active, so it
			// handles viewer input from the start.
			editDomain.setDefaultTool(createMappingTool());			
			editDomain.loadDefaultTool();
		}
		return editDomain;
	}
	
	protected abstract Tool createMappingTool();
	
	void buttonFireMouseUp() {
		canceled = false;
		closeDialog();
	}
	

	void buttonCancelMouseUp() {
		closeDialog();
		
	}
	
	private void closeDialog() {
		dialogShell.close();
	}

	public ONTransition getTransitionToFire() {
		return transitionToFire;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// Assumes a structured selection of edit parts. For example, one selected activated
		// transition enables Fire and records it, while two selected parts or a single place
		// disable Fire.
		StructuredSelection sel = (StructuredSelection)event.getSelection();
		if(sel.size() == 1) {
			Object model = ((EditPart)sel.getFirstElement()).getModel();
			if(model instanceof ONTransition && isActivated((ONTransition)model)) {
				buttonFire.setEnabled(true);
				transitionToFire = (ONTransition)model;
			} else
				buttonFire.setEnabled(false);
		} else
			buttonFire.setEnabled(false);
	}
	
	protected abstract boolean isActivated(ONTransition transition);
	
}
