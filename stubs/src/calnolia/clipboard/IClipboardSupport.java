/*
 * Stand-in for the outside EMF clipboard library (the GMF runtime's EMF clipboard core) whose API
 * 003 calls under the package name calnolia.clipboard; no registry serves it. Written from its
 * callers: the clipboard support of a model package tells ClipboardUtil where a pasted element
 * goes in the paste target. Model packages get one through IClipboardSupportFactory; the others
 * use AbstractClipboardSupport's rule.
 */
package calnolia.clipboard;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public interface IClipboardSupport {

	/**
	 * The containment reference of parent that a pasted element is added to, or null when the
	 * element fits none.
	 */
	EReference getContainmentFor(EObject parent, EObject element);
}
