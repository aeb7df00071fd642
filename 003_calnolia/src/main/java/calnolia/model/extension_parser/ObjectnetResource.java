/*
 * Loads and saves models as XMI, identifying objects by UUIDs rather than by positional paths.
 */
package calnolia.model.extension_parser;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class ObjectnetResource extends XMIResourceImpl {

	
	public ObjectnetResource() {
		super();
		
	}
	
	public ObjectnetResource(URI uri) {
		super(uri);
	}
	
	protected boolean useUUIDs() {
		return true;
	}
	

}
