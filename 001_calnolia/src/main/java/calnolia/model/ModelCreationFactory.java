package calnolia.model;

import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gef.requests.CreationFactory;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

@SuppressWarnings("unchecked")
public class ModelCreationFactory implements CreationFactory {
	
	/** The Class of the new Object */
	private Class targetClass;
	
	/**
	 * Set only by the HLPlaceType constructor; with the Class constructor and HLPlace.class the
	 * new place gets a null type, and likewise hlTransitionKind for transitions.
	 */
	private HLPlaceType hlPlaceType;
	private HLTransitionKind hlTransitionKind;
	
	/**
	 * Constructs a new ModelCreationFactory 
	 * @param targetClass The Class of the new Object to be created
	 */
	public ModelCreationFactory(Class targetClass) {
		this.targetClass = targetClass;
	}
	
	public ModelCreationFactory(HLPlaceType type) {
		this.targetClass = HLPlace.class;
		this.hlPlaceType = type;
	}
	
	public ModelCreationFactory(HLTransitionKind kind) {
		this.targetClass = HLTransition.class;
		this.hlTransitionKind = kind;
	}
	
	/**
	 * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
	 */
	public Object getNewObject() {
		// Resolved on every call; if nothing is registered under the URI the lookup gives null and
		// getZenronorFactory fails with a NullPointerException.
		Map registry = EPackage.Registry.INSTANCE;
		String objectNetModelURI = "http://zenronor"; //$NON-NLS-1$;
		ZenronorPackage objectNetPackage = (ZenronorPackage)registry.get(objectNetModelURI);
		ZenronorFactory factory = objectNetPackage.getZenronorFactory();
		
		Object result = null;
		// Exact Class equality against seven classes, so any other class, including a subtype,
		// matches no branch and leaves result null.
		if (targetClass.equals(ONTransition.class)) {
			result = factory.createONTransition(); 
		} else if (targetClass.equals(ONPlace.class)) {
			result = factory.createONPlace();
		} else if (targetClass.equals(ONArc.class)) {
			result = factory.createONArc();
		} else if(targetClass.equals(Mapping.class)) {
			result = factory.createMapping();
		} else if(targetClass.equals(HLPlace.class)) {
			HLPlace place = factory.createHLPlace();
			place.setType(this.hlPlaceType);
			result = place;
		} else if(targetClass.equals(HLTransition.class)) {
			HLTransition transition = factory.createHLTransition();
			transition.setKind(this.hlTransitionKind);
			result = transition;
		} else if(targetClass.equals(HLArc.class)) {
			result = factory.createHLArc();
		}
		// An unmatched target class ends here with an AssertionFailedException carrying this
		// message instead of returning null.
		Assert.isNotNull(result, "ModelCreationFactory could not create a model!");
        
        return result;
	}

	/**
	 * @see org.eclipse.gef.requests.CreationFactory#getObjectType()
	 */
	public Object getObjectType() {
		return targetClass;
	}

}
