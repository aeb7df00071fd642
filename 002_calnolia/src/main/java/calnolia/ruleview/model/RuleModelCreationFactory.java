/*
 * Creates zenronor model objects for GEF creation tools, using the factory of the package
 * registered in EMF's global registry under the zenronor namespace URI.
 */
package calnolia.ruleview.model;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gef.requests.CreationFactory;

import zenronor.Mapping;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

public class RuleModelCreationFactory implements CreationFactory {

	private Class targetClass;
	
	public RuleModelCreationFactory(Class targetClass) {
		this.targetClass = targetClass;
	}
	
	@Override
	public Object getNewObject() {
		
		Map reg = EPackage.Registry.INSTANCE;
		
		// If no package is registered under this key, the lookup returns null and the factory call
		// fails.
		String zenronorURI = "http://zenronor";
		
		ZenronorPackage zenronorPackage = (ZenronorPackage) reg.get(zenronorURI);
		ZenronorFactory factory = zenronorPackage.getZenronorFactory();
		
		Object result = null;
		
		if (targetClass.equals(
				Mapping.class)) {
			result = factory.createMapping();
		}
		
		return result;
	}

	@Override
	public Object getObjectType() {
		return targetClass;
	}

}
