/*
 * Stand-in for the outside EMF clipboard library (the GMF runtime's EMF clipboard core) whose API
 * 003 calls under the package name calnolia.clipboard; no registry serves it. Written from its
 * callers (CopyModelToClipboardAction, PasteObjectNetCommand, PasteTokenCommand,
 * PasteHLModelCommand), which put the text on and take it from the system clipboard themselves.
 * Copy writes the elements as XMI text. Paste reads the text into fresh objects and adds each to
 * the target where the clipboard support of the target's package (extension point
 * calnolia.clipboardSupport) says; an element that fits nowhere in the target is left out. Text
 * that is not such XMI pastes nothing. The hints and the progress monitor are not used.
 */
package calnolia.clipboard;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.xml.sax.InputSource;

public final class ClipboardUtil {

	private static final String EXTENSION_POINT = "calnolia.clipboardSupport";

	private static final URI CLIPBOARD_URI = URI.createURI("clipboard.xmi");

	private static final IClipboardSupport DEFAULT_SUPPORT = new AbstractClipboardSupport() {
	};

	/** nsURI -> IClipboardSupportFactory, read once from the extension point */
	private static Map factories;

	private ClipboardUtil() {
	}

	/**
	 * The elements become the roots of a scratch resource (they leave any container they had), so
	 * callers pass copies.
	 */
	public static String copyElementsToString(Collection eObjects, Map hints, IProgressMonitor monitor) {
		XMLResource resource = new XMIResourceImpl(CLIPBOARD_URI);
		resource.getContents().addAll(eObjects);
		StringWriter writer = new StringWriter();
		try {
			resource.save(writer, null);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
		return writer.toString();
	}

	/**
	 * Returns the elements added to targetElement (empty when nothing was pasted).
	 */
	public static Collection pasteElementsFromString(String string, EObject targetElement, Map hints,
			IProgressMonitor monitor) {
		List pasted = new ArrayList();
		EPackage targetPackage = targetElement.eClass().getEPackage();
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getPackageRegistry().put(targetPackage.getNsURI(), targetPackage);
		XMLResource resource = new XMIResourceImpl(CLIPBOARD_URI);
		resourceSet.getResources().add(resource);
		try {
			resource.load(new InputSource(new StringReader(string)), null);
		} catch (IOException e) {
			// not model text
			return pasted;
		}

		IClipboardSupport support = getClipboardSupport(targetPackage);
		for (Iterator it = new ArrayList(resource.getContents()).iterator(); it.hasNext();) {
			EObject element = (EObject) it.next();
			EReference reference = support.getContainmentFor(targetElement, element);
			if (reference == null) {
				continue;
			}
			if (reference.isMany()) {
				((List) targetElement.eGet(reference)).add(element);
			} else {
				targetElement.eSet(reference, element);
			}
			pasted.add(element);
		}
		return pasted;
	}

	private static IClipboardSupport getClipboardSupport(EPackage ePackage) {
		IClipboardSupportFactory factory = (IClipboardSupportFactory) getFactories().get(ePackage.getNsURI());
		IClipboardSupport support = (factory == null) ? null : factory.newClipboardSupport(ePackage);
		return (support == null) ? DEFAULT_SUPPORT : support;
	}

	private static synchronized Map getFactories() {
		if (factories == null) {
			factories = new HashMap();
			// null outside a running platform (headless tests): every package then gets the default
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			if (registry != null) {
				IConfigurationElement[] elements = registry.getConfigurationElementsFor(EXTENSION_POINT);
				for (int i = 0; i < elements.length; i++) {
					if (!"factory".equals(elements[i].getName())) {
						continue;
					}
					try {
						factories.put(elements[i].getAttribute("nsURI"),
								elements[i].createExecutableExtension("class"));
					} catch (CoreException e) {
						ILog.of(ClipboardUtil.class).log(e.getStatus());
					}
				}
			}
		}
		return factories;
	}
}
