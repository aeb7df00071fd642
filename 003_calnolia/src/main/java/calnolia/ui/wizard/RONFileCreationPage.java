package calnolia.ui.wizard;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.ide.IDE;

/**
 * Page of the RON file wizard: asks for a folder and a name, creates the empty .ron file and
 * opens it in its default editor, which starts it with the default RON of a new file.
 */
public class RONFileCreationPage extends WizardNewFileCreationPage {

	private final IWorkbench workbench;

	public RONFileCreationPage(IWorkbench workbench, IStructuredSelection selection) {
		super("RONFileCreationPage", selection);
		this.workbench = workbench;
		setTitle("RON file");
		setDescription("Creates a new reconfigurable object net (.ron file).");
		setFileName("newRON.ron");
		setFileExtension("ron");
	}

	/**
	 * Creates the file and opens it in an editor.
	 * @return whether the file was created
	 */
	public boolean finish() {
		IFile file = createNewFile();
		if (file == null) {
			return false;
		}
		IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			try {
				IDE.openEditor(page, file, true);
			} catch (PartInitException e) {
				setErrorMessage("The new file could not be opened: " + e.getMessage());
				return false;
			}
		}
		return true;
	}
}
