/*
 * Loads, creates and saves a RON model in an XMI resource inside the workspace. The constructor
 * registers the XMI factory for the "ron" extension, and all resources come from one lazily
 * created resource set. The resource field holds whichever resource was last obtained, which load
 * and getRON then use. The RON field caches the model root: createDefaultRon sets it, save writes
 * it out, and getRON fills it from the resource when it is still null.
 */
package calnolia.model;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import zenronor.RON;
import zenronor.ZenronorFactory;
import zenronor.impl.ZenronorPackageImpl;

public class ZenroNorManager {
	private Resource resource = null;
	private static ZenronorFactory zenronorFactory = null;

	private RON ron = null;

	
	private ResourceSet resourceSet = null;

	public ZenroNorManager() {
		// The package must be initialised before any model of this package is read or written.
		ZenronorPackageImpl.init();
		Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
		Map<String, Object> m = reg.getExtensionToFactoryMap();
		// Resource factory for plain XMI files
		m.put("ron", new XMIResourceFactoryImpl());
	}

	public Resource getResource(IPath path) {
		// The true argument loads the resource on demand if the set does not yet hold it.
		resource = getResourceSet().getResource(
				URI.createPlatformResourceURI(path.toString()), true);
		return resource;
	}

	private Resource createResource(IPath path) {
		// A resource is created only once; later calls return the existing one and ignore the
		// path.
		if (resource == null) {
			resource = getResourceSet().createResource(
					URI.createPlatformResourceURI(path.toString()));
		}
		return resource;
	}

	private ResourceSet getResourceSet() {
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		return resourceSet;
	}

	public static ZenronorFactory getFactory() {
		if (zenronorFactory == null) {
			zenronorFactory = ZenronorFactory.eINSTANCE;
		}
		return zenronorFactory;
	}

	public RON createDefaultRon(IPath path) {
		ron = getFactory().createRON();
		createResource(path).getContents().add(ron);
		ron.setName("<default>");
		return ron;
	}

	/**
	 * Routes the loaded resource through the resource field, which getRON reads afterwards.
	 */
	public void load(IPath path) throws Exception {
		getResource(path);
		Map<String, Boolean> options = new HashMap<String, Boolean>();
		options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		try {
			resource.load(options);
		} catch (Exception e) {
			throw e;
		}
	}

	public void reload(IPath path) throws Exception{
		// Unloading first forces the next load to read the file again instead of reusing what is
		// in memory.
		getResource(path).unload();
		ron = null;
		load(path);
	}
	
	public void save(IPath path) throws IOException {
		// Each save reuses the set's resource for the path, or creates one, and puts the cached RON
		// into it before writing.
		URI uri = URI.createPlatformResourceURI(path.toString());
		if (ron == null && resource != null)
			getRON();
		resource = getResourceSet().getResource(uri, false);
		if (resource == null)
			resource = getResourceSet().createResource(uri);
		resource.getContents().add(ron);
		Map<String, Boolean> options = new HashMap<String, Boolean>();
		options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		resource.save(options);
	}

	public RON getRON() {
		// Precondition: getResource, load, createDefaultRon or save must have run first.
		Assert.isNotNull(resource, "Resource has not been initialized!");
		if (ron == null)
			for (Object o : resource.getContents()) {
				// When the resource holds several RON roots, the last one found becomes the cached
				// model.
				if (o instanceof RON) {
					ron = (RON) o;
				}
			}
		return ron;
	}
}
