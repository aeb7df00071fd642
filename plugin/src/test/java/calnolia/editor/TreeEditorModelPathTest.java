package calnolia.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IFileEditorInput;
import org.junit.Before;
import org.junit.Test;

import calnolia.actions.AddTokenAction;
import calnolia.actions.CreateHLPlaceAction;
import calnolia.edit.parts.HLPlaceTreeEditPart;
import calnolia.edit.parts.RONTreeEditPart;
import calnolia.model.IDUtil;
import calnolia.model.ZenroNorManager;
import calnolia.ronview.commands.CreateHLPlaceCommand;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.RON;

/**
 * The tree editor's model path, headless: a new (empty) .ron file as the wizard creates it is
 * opened the way the tree editors' setInput does (the load fails, so ZenroNorManager creates the
 * default RON), the RON tree part answers the tree's "Create HLPlace" action with its command,
 * which runs, undoes and redoes on a command stack, and saving writes the new place to the file.
 * The tree's Add Token action is enabled on an HL place of the tree, and the RON root offers no delete.
 */
public class TreeEditorModelPathTest {

	private IPath path;
	private File file;

	@Before
	public void newEmptyFile() throws Exception {
		File dir = Files.createTempDirectory("rontree").toFile();
		dir.deleteOnExit();
		EcorePlugin.getPlatformResourceMap().put("rontree", URI.createFileURI(dir.getAbsolutePath() + "/"));
		file = new File(dir, "new.ron");
		file.createNewFile();
		path = new Path("/rontree/new.ron");
	}

	/** What CalnoLia/RONTreeEditor.setInput do with the file. */
	private static RON open(ZenroNorManager manager, IPath path) {
		try {
			manager.load(path);
		} catch (Exception e) {
			manager.createDefaultRon(path);
		}
		return manager.getRON();
	}

	@Test
	public void createHLPlaceFromTreeExecutesUndoesRedoesAndIsSaved() throws Exception {
		ZenroNorManager manager = new ZenroNorManager();
		RON ron = open(manager, path);
		assertEquals("new", ron.getName());
		assertEquals(2, ron.getNodes().size());

		Command command = new RONTreeEditPart(ron).getCommand(new Request(CreateHLPlaceAction.ID));
		CreateHLPlaceCommand create = (CreateHLPlaceCommand) command;
		create.setName("rules");
		create.setType(HLPlaceType.RULE_LITERAL);
		HLPlace place = create.getHLPlace();

		CommandStack stack = new CommandStack();
		stack.execute(command);
		assertEquals(3, ron.getNodes().size());
		assertSame(ron, place.getRon());
		assertEquals("rules", place.getName());
		assertEquals(HLPlaceType.RULE_LITERAL, place.getType());
		assertTrue(stack.isDirty());

		stack.undo();
		assertEquals(2, ron.getNodes().size());
		assertFalse(ron.getNodes().contains(place));

		stack.redo();
		assertEquals(3, ron.getNodes().size());
		assertSame(ron, place.getRon());

		manager.save(path);
		stack.markSaveLocation();
		assertFalse(stack.isDirty());

		RON loaded = open(new ZenroNorManager(), path);
		assertEquals(3, loaded.getNodes().size());
		HLPlace saved = (HLPlace) loaded.getNodes().get(2);
		assertEquals("rules", saved.getName());
		assertEquals(HLPlaceType.RULE_LITERAL, saved.getType());
	}

	@Test
	public void addTokenIsEnabledOnAnHLPlaceInTheTree() {
		HLPlace place = ZenroNorManager.getFactory().createHLPlace();
		AddTokenAction action = new AddTokenAction(null);
		final ISelection selection = new StructuredSelection(new HLPlaceTreeEditPart(place));
		action.setSelectionProvider(new ISelectionProvider() {
			public ISelection getSelection() { return selection; }
			public void setSelection(ISelection s) { }
			public void addSelectionChangedListener(ISelectionChangedListener l) { }
			public void removeSelectionChangedListener(ISelectionChangedListener l) { }
		});
		action.update();
		assertTrue(action.isEnabled());
	}

	/** A view finds its model through the active editor, which must not hand out another file's model. */
	@Test
	public void anEditorGivesOnlyItsOwnModelForAViewId() {
		final RON mine = ZenroNorManager.getFactory().createRON();
		HLPlace place = ZenroNorManager.getFactory().createHLPlace();
		mine.getNodes().add(place);
		RON other = ZenroNorManager.getFactory().createRON();
		CalnoLia editor = new CalnoLia() {
			public RON getModelRoot() {
				return mine;
			}
		};
		assertSame(place, editor.getModelForID(IDUtil.createIDForModel(place)));
		assertNull(editor.getModelForID(IDUtil.createIDForModel(other)));
	}

	/** The tree editors compute Delete for the selection, which is the RON root when nothing is selected. */
	@Test
	public void theRonRootOffersNoDeleteInEitherTree() {
		RON ron = ZenroNorManager.getFactory().createRON();
		GroupRequest delete = new GroupRequest(RequestConstants.REQ_DELETE);
		// the parts get their policies as the viewer adds them
		assertNull(new RONTreeEditPart(ron) { { createEditPolicies(); } }.getCommand(delete));
		assertNull(new calnolia.gef.editparts.tree.RONTreeEditPart(ron) { { createEditPolicies(); } }
				.getCommand(delete));
	}

	/** The RON editor opens a new, empty file with the default RON, but refuses a file that fails to load. */
	@Test
	public void theEditorStartsAnEmptyFileWithTheDefaultRonAndKeepsABrokenOne() throws Exception {
		final IFile input = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFullPath": return path;
					case "getLocation": return new Path(file.getAbsolutePath());
					case "getName": return file.getName();
					case "exists": return file.exists();
					default: return null;
					}
				});
		IFileEditorInput editorInput = (IFileEditorInput) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IFileEditorInput.class }, (proxy, method, args) -> input);
		CalnoLia editor = new CalnoLia();
		editor.setInput(editorInput);
		assertEquals(2, editor.getModelRoot().getNodes().size());

		Files.write(file.toPath(), "<not a RON".getBytes());
		try {
			new CalnoLia().setInput(editorInput);
			fail("a file that fails to load must not be replaced by the default RON");
		} catch (RuntimeException expected) {
		}
	}
}
