package calnolia.model.extension_parser;

import org.eclipse.emf.ecore.EPackage;

import calnolia.clipboard.IClipboardSupport;
import calnolia.clipboard.IClipboardSupportFactory;

/**
 * @generated
 */
public class ObjectnetClipboardSupportFactory implements
		IClipboardSupportFactory {
	/**
	 * Single instance.
	 * @generated
	 */
	private final IClipboardSupport support = new ObjectnetClipboardSupport();

	/**
	 * Returns single instance.
	 * @generated
	 */
	@Override
	public IClipboardSupport newClipboardSupport(EPackage ePackage) {
		return support;
	}
}
