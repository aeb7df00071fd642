/*
 * A modal SWT dialog that lets the user step through a non-empty list of object nets, draws the
 * current one in a GEF viewer, and reports which one was shown when the dialog closed. open()
 * builds the widgets, calls init() to create the viewer and show the first net, then runs its own
 * event loop until the shell is disposed. The Previous/Next buttons move a wrap-around index, and
 * OK or Cancel close the shell. After open() returns, the caller reads isCanceled() and
 * getSelectedObjectNet(). Subclasses supply the edit part factory used to draw the net and the
 * transition activation check.
 */
package calnolia.dialogs.chooseObjNet;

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
import zenronor.ObjectNet;

/**
 * Simple dialog to choose an object net.
 */
public abstract class AbstractChooseObjNetDialog extends Dialog {
    /**
     * Created lazily by getEditDomain() and then reused, so the viewer and its selection tool
     * always belong to the same domain.
     */
    private EditDomain fEditDomain;
    private ScrollingGraphicalViewer fViewer;			
    /**
     * Index into objectNets of the net now shown. init() sets it to 0, and it only changes through
     * the wrap-around arithmetic of the navigation handlers, so it stays between 0 and size-1
     * while the list keeps its size.
     */
    private int currentObjectNetPos;
    private final List<ObjectNet> objectNets;

    /**
     * Starts true and only the OK handler sets it to false. Cancel, closing the window from its
     * title bar, or an exception inside open() all leave it true.
     */
    private boolean canceled = true;
    private Shell dialogShell;
    private Composite compositeApplyLower;
    private Button buttonCancel;
    private Button buttonOK;
    private Composite compositeViewer;
    private Button buttonNextNet;
    private Button buttonPreviousNet;
    private Composite compositeNetUpper;

    /**
     * The dialog needs existing Petri Nets because else it is not useable.
     * 
     * @param objectNets the object nets to choose from
     */
    public AbstractChooseObjNetDialog(List<ObjectNet> objectNets) {
		// The base Dialog needs a parent, so a new top-level shell on the default display is
		// created here; open() then builds the visible dialogShell as its child.
		super(new Shell(Display.getDefault()), SWT.NONE);
		// we need at least one object net
		Assert.isTrue(objectNets != null && !objectNets.isEmpty(), "ChooseObjNetDialog requires at least one object net!");
		// The list is stored as given, not copied, and every later lookup indexes into it.
		this.objectNets = objectNets;
    }

    /**
     * Creation order is row order, because dialogShell uses a one-column GridLayout: navigation
     * buttons first, then the viewer area, then OK/Cancel. The call blocks until the shell is
     * disposed. Any exception is printed and swallowed, so the caller still gets control back and
     * sees canceled as true.
     */
    public void open() {
		try {
		    Shell parent = getParent();
		    // APPLICATION_MODAL blocks input to the application's other windows while the dialog
		    // is open, and RESIZE lets the user enlarge the viewer area.
		    dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		    SWTResourceManager.registerResourceUser(dialogShell);
		    GridLayout dialogShellLayout = new GridLayout();
		    dialogShellLayout.makeColumnsEqualWidth = true;
		    dialogShell.setLayout(dialogShellLayout);
		    dialogShell.setText("Select Object Net");

		    // Composite with nets selection buttons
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
				// button to switch to the previous object net
				buttonPreviousNet = new Button(compositeNetUpper, SWT.PUSH | SWT.CENTER);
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
				// button to switch to the next object net
				buttonNextNet = new Button(compositeNetUpper, SWT.PUSH | SWT.CENTER);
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
		    {
				// the composite to hold the object net graphics
				GridData compositeViewerLData = new GridData();
				compositeViewerLData.horizontalAlignment = GridData.FILL;
				compositeViewerLData.verticalAlignment = GridData.FILL;
				compositeViewerLData.grabExcessHorizontalSpace = true;
				compositeViewerLData.grabExcessVerticalSpace = true;
				// This composite grabs excess space in both directions, so resizing the dialog
				// enlarges the net drawing and not the button rows.
				compositeViewer = new Composite(dialogShell, SWT.NONE);
				FillLayout compositeViewerLayout = new FillLayout(SWT.HORIZONTAL);
				compositeViewer.setLayout(compositeViewerLayout);
				compositeViewer.setLayoutData(compositeViewerLData);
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
		    // init() must run after all buttons exist, because it enables or disables them. It
		    // must also run before pack(), so the size is measured with the first net already
		    // drawn.
		    init();

		    dialogShell.layout();
			dialogShell.pack();
		    dialogShell.open();
		    Display display = dialogShell.getDisplay();
		    // A local event loop keeps open() blocking. It ends when closeDialog() or the window
		    // manager disposes dialogShell.
		    while (!dialogShell.isDisposed()) {
		        if (!display.readAndDispatch())
		            display.sleep();
		    }
		    // the hidden parent shell created in the constructor is no longer needed
		    parent.dispose();
		} catch (Exception e) {
			 e.printStackTrace();
		}
    }

    /**
     * initialise the dialog
     */
    private void init() {
		// The viewer has to exist before setCurrentObjectNet(0), which calls fViewer.setContents.
		createGraphicalViewer();
		setCurrentObjectNet(0);
	
		// the OK button is enabled from the start
		buttonOK.setEnabled(true);

		// the buttons to switch between different nets
		// should be disabled when there´s just one net
		buttonNextNet.setEnabled(objectNets.size() > 1);
		buttonPreviousNet.setEnabled(objectNets.size() > 1);	
    }
 
    /**
     * Builds the single GEF viewer inside compositeViewer, attaches the shared edit domain, and
     * gives it a freeform root and the subclass's edit part factory. No contents are set here;
     * setCurrentObjectNet supplies them.
     */
    private void createGraphicalViewer() {
		// create the viewers
		fViewer = new ScrollingGraphicalViewer();
		fViewer.createControl(compositeViewer);
		// configure the viewers
		fViewer.setEditDomain(getEditDomain()); 
		// register the viewer with the edit domain
		getEditDomain().addViewer(fViewer);
		// create a root
		ScalableFreeformRootEditPart rootEditPart = new ScalableFreeformRootEditPart();
		fViewer.setRootEditPart(rootEditPart);
		fViewer.setEditPartFactory(getEditPartFactory());
	
		((ConnectionLayer)rootEditPart.getLayer(LayerConstants.CONNECTION_LAYER)).setAntialias(1);
	
		// The colours come from the workbench display, so the dialog needs a running workbench.
		fViewer.getControl().setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		fViewer.getControl().setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
    }
    
    /**
     * Supplies the factory that turns the ObjectNet handed to setContents, and its children, into
     * edit parts. It is called once per viewer.
     */
    protected abstract EditPartFactory getEditPartFactory();
 
    /**
	 * The EditDomain is responsible for letting the viewer pass the correct editparts to the tool and
	 * managing a default tool.
	 * @return the EditDomain
	 */
    private EditDomain getEditDomain() {
		// The first call creates and configures the domain; later calls return the same instance.
		if (fEditDomain == null) {
		    fEditDomain = new EditDomain();
			// default tool that ignores mouse drags
			fEditDomain.setDefaultTool(new SelectionTool() {
            	public void mouseDrag(MouseEvent e, EditPartViewer viewer) { }
            });
            // Makes the drag-ignoring selection tool the active tool before the viewer receives
            // any events.
            fEditDomain.loadDefaultTool();
		}
		return fEditDomain;
    }

	/**
	 * sets the current object net and shows it in the viewer
	 * @param objectNetPos the position of the object net in the list
	 */
    private void setCurrentObjectNet(int objectNetPos) {
		// The position is stored first, so getSelectedObjectNet() always matches what is shown.
		// get() throws IndexOutOfBoundsException for a position outside the list.
		this.currentObjectNetPos = objectNetPos;
		ObjectNet objectNet = objectNets.get(objectNetPos); 
		// Replaces the whole drawing; the factory builds new edit parts for this net.
		fViewer.setContents(objectNet);
    }

    /**
     * canceled is cleared before closing, so isCanceled() is already false when the event loop in
     * open() ends.
     */
    void buttonFireMouseUp() {
		canceled = false;
		closeDialog();
    }

    /**
     * Example with 3 nets: at position 0 the result is 2, at position 2 it is 1. With a single net
     * this button is disabled by init().
     */
    void buttonPreviousNetMouseUp(org.eclipse.swt.events.MouseEvent evt) {
		// find the position of the object net in the list ( -> modulo index calculation )
		int newNetPos = currentObjectNetPos == 0 ? objectNets.size()-1 : currentObjectNetPos-1;
		// select the previous object net
		setCurrentObjectNet(newNetPos);
		// the dialog has to be resized ( because of the size of the new object net )
		dialogShell.pack();
    }

    /**
     * Example with 3 nets: at position 2 the result wraps to 0, at position 0 it is 1.
     */
    void buttonNextNetMouseUp(org.eclipse.swt.events.MouseEvent evt) {
		// find the position of the object net in the list ( -> modulo index calculation )
		int newNetPos = currentObjectNetPos == objectNets.size()-1 ? 0 : currentObjectNetPos+1;
		// select the next object net
		setCurrentObjectNet(newNetPos);
		// the dialog has to be resized ( because of the size of the new object net )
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
	 * Returns the selected object net after a call of our open() method. 
	 * @return the chosen object net
	 */
    public ObjectNet getSelectedObjectNet() {
    	// Returns the net that was shown last, even after a cancel. If the user never navigated,
    	// this is the first net.
    	return objectNets.get(currentObjectNetPos);
    }

	/**
	 * @param transition the transition to check
	 * @return <code>true</code> if the transition is activated, otherwise <code>false</code>
	 */
    protected abstract boolean isActivated(ONTransition transition);
}
