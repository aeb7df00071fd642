/*
 * Creates new places, transitions and arcs for GEF creation tools. Each instance is tied to one
 * model class, and getNewObject builds a fresh object of that class using the factory of the
 * package found in EMF's global registry under the given namespace URI.
 */
package calnolia.objectnetview.model;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gef.requests.CreationFactory;

import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

public class ObjectNetModelCreationFactory implements CreationFactory {

	private Class targetClass;

	public ObjectNetModelCreationFactory(Class targetClass) {
		this.targetClass = targetClass;
	}

	public Object getNewObject() {
		Map registry = EPackage.Registry.INSTANCE;
		String zenronorURI = "http://zenronor";
		ZenronorPackage zenronorPackage = (ZenronorPackage)registry.get(zenronorURI);
		ZenronorFactory factory = zenronorPackage.getZenronorFactory();
		Object result = null;

		if (targetClass.equals(ONPlace.class)) result = factory.createONPlace();
		else if (targetClass.equals(ONTransition.class)) result = factory.createONTransition();
		else if (targetClass.equals(ONArc.class)) result = factory.createONArc();

		// Any other class gives null.
		return result;
	}

	public Object getObjectType() {
		return targetClass;
	}
	
}
