/*
 * Serves GEF as a creation factory whose object type is the Class passed to the constructor;
 * getObjectType returns that Class unchanged.
 */
package calnolia.model;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gef.requests.CreationFactory;

public class ModelCreationFactory implements CreationFactory {

	private final Class<?> targetClass;

	public ModelCreationFactory(Class<?> targetClass) {
		this.targetClass = targetClass;
	}

	public Object getNewObject() {
		Object result = null;
		
		Assert.isNotNull(result, "ModelCreationFactory could not create a model!");
		
		return result;
	}

	public Object getObjectType() {
		return this.targetClass;
	}
}
