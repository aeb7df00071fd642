/*
 * Creates an ObjectnetResource for each URI, so resources made through this factory save objects
 * with UUID identifiers.
 */
package calnolia.model.extension_parser;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ObjectnetResourceFactory extends XMIResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		return new ObjectnetResource(uri);
	}
}
