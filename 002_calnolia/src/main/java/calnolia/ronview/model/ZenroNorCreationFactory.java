/*
 * Builds a new, empty HLPlace, HLTransition or HLArc for GEF creation tools, choosing the kind by
 * the class given to the constructor. Each call fetches the model's factory from the global EMF
 * package registry and returns a fresh instance.
 */
package calnolia.ronview.model;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gef.requests.CreationFactory;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

public class ZenroNorCreationFactory implements CreationFactory {
	private Class targetClass;
	
	public ZenroNorCreationFactory(Class targetClass) {
		this.targetClass = targetClass;
	}

	public Object getNewObject() {
		Map registry=EPackage.Registry.INSTANCE;
	    String zenronorURI="http://zenronor";
	    // The registry maps namespace URIs to packages; if nothing is registered under this URI,
	    // the cast yields null and the next line throws NullPointerException.
	    ZenronorPackage zenronorPackage=(ZenronorPackage) registry.get(zenronorURI);
	    ZenronorFactory factory=zenronorPackage.getZenronorFactory();
	    Object result = null;
	    
	    if (targetClass.equals(HLPlace.class)) {
			result = factory.createHLPlace();
		}
	    else if (targetClass.equals(HLTransition.class)) {
			result = factory.createHLTransition();
		}
	    else if (targetClass.equals(HLArc.class)) {
			result = factory.createHLArc();
		}
	    // Stays null for any target class other than the three model types.
	    return result;
	}

	public Object getObjectType() {
		return targetClass;
	}

}
