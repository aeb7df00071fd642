/*
 * Stand-in for the outside EMF clipboard library (the GMF runtime's EMF clipboard core) whose API
 * 003 calls under the package name calnolia.clipboard; no registry serves it. Written from its
 * callers: a factory contributed to the extension point calnolia.clipboardSupport
 * (<factory nsURI="..." class="..."/>) gives the clipboard support of the model package with that
 * nsURI (calnolia.model.extension_parser.ObjectnetClipboardSupportFactory for http://zenronor).
 */
package calnolia.clipboard;

import org.eclipse.emf.ecore.EPackage;

public interface IClipboardSupportFactory {

	IClipboardSupport newClipboardSupport(EPackage ePackage);
}
