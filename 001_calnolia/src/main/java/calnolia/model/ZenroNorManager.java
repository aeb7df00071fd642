package calnolia.model;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.RON;
import zenronor.ZenronorFactory;
import zenronor.Token;
import zenronor.impl.ZenronorPackageImpl;

@SuppressWarnings("restriction")
public class ZenroNorManager {

	private Resource resource = null;
	private static ZenronorFactory zenronorFactory = null;
	private RON ron = null;
	private ResourceSet resourceSet = null;
	
	/**
	 * Konstruktor
	 */
	public ZenroNorManager() {
		ZenronorPackageImpl.init();
		final Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
		reg.getExtensionToFactoryMap().put("ron", new XMIResourceFactoryImpl());
	}
	
	/**
	 * Liefert die Resource, gesucht durch eine Path
	 * @param path
	 * @return
	 */
	public Resource getResource(IPath path){
		resource = getResourceSet().getResource(URI.createPlatformResourceURI(path.toString()), true);
		return resource;
	}
	
	/**
	 * Liefert eine Resource, die mit einer Path gebunden ist
	 * @param path
	 * @return
	 */
	private Resource createResource(IPath path){
		if (resource == null) {
			resource = getResourceSet().createResource(URI.createPlatformResourceURI(path.toString()));
		}
		return resource;
	}
	
	private ResourceSet getResourceSet() {
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		return resourceSet;
	}
	
	/**
	 * Liefert die Instanz der Klasse ZenronorFactory
	 * @return
	 */
	public static ZenronorFactory getFactory(){
		if (zenronorFactory == null) {
			zenronorFactory = ZenronorFactory.eINSTANCE;
		}
		return zenronorFactory;
	}
	
	/**
	 * Erzeugt ein default Ron, wenn eine neue Ron-Model angelegt wird
	 */
	public RON createDefaultRon(IPath path){
		this.ron = getFactory().createRON();
		createResource(path).getContents().add(ron);
		ron.setName(path.removeFileExtension().lastSegment());
		
		//Default Place in der NET-Domain
		final HLPlace placeNET = getFactory().createHLPlace();
		placeNET.setName("<default>");
		placeNET.setRon(ron);
		
		//Default ObjectNet unter default HLPlace in NET-Domain 
		final Token netToken = getFactory().createObjectNet();
		netToken.setName("<default>");
		netToken.setPlace(placeNET);

		final HLPlace placeRULE = getFactory().createHLPlace();
		placeRULE.setName("<default>");
		placeRULE.setType(HLPlaceType.RULE_LITERAL);
		placeRULE.setRon(ron);
		
		return ron;
	}
	
	/**
	 * Läd die Ressource
	 */
	public void load(IPath path) throws Exception{
		getResource(path);
		final Map<String, Boolean> options = new HashMap<String, Boolean>();
		options.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);		
		try {
			resource.load(options);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * lädt die Ressource erneut
	 */
	public void reload(IPath path) throws Exception{
		//Die Ressource wird zuerst entladen, dann wird sie neu geladen
		getResource(path).unload();
		ron = null;
		//Neuladen der Ressource und weiter verarbeiten
		load(path);
	}

	
	/**
	 * Speichert die Ressource
	 */
	public void save(IPath path) throws IOException{
		getResource(path).getContents().add(ron);
		final Map<String, Boolean> options = new HashMap<String, Boolean>();
		options.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);		
		resource.save(options);
	}

	/**
	 * Liefert die RON-Model
	 * @return RON
	 */
	public RON getRON() {
		Assert.isNotNull(resource, "Resource has not been initialized!");
		if (ron == null) {
			for (Iterator<?> iter = resource.getContents().iterator(); iter.hasNext();) {
				Object obj = iter.next();
				if (obj instanceof RON) {
					ron = (RON) obj;
				}
			}
		}
		return ron;
	}

}
