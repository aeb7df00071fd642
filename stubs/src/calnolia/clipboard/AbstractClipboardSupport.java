/*
 * Stand-in for the outside EMF clipboard library (the GMF runtime's EMF clipboard core) whose API
 * 003 calls under the package name calnolia.clipboard; no registry serves it. Written from its
 * callers: the base of a model's clipboard support (calnolia.model.extension_parser.
 * ObjectnetClipboardSupport extends it unchanged), also used for packages with no support
 * registered. A pasted element goes into the first containment reference of the target whose type
 * takes it and that has room (a list, or a single reference not yet set).
 */
package calnolia.clipboard;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public abstract class AbstractClipboardSupport implements IClipboardSupport {

	public EReference getContainmentFor(EObject parent, EObject element) {
		for (Iterator it = parent.eClass().getEAllContainments().iterator(); it.hasNext();) {
			EReference reference = (EReference) it.next();
			if (reference.getEReferenceType().isSuperTypeOf(element.eClass())
					&& (reference.isMany() || !parent.eIsSet(reference))) {
				return reference;
			}
		}
		return null;
	}
}
