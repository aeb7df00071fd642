/*
 * GEF creation factory that builds a new zenronor model object of the class given at construction.
 * It uses the factory of the package found by namespace URI in the global EMF package registry.
 * getObjectType reports that class.
 */
package calnolia.model;

import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gef.requests.CreationFactory;

import zenronor.HLArc;
import zenronor.HLPlace;
import zenronor.HLTransition;
import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;

/**
 * Return new instances of any model classes.
 * 
 */
public class ModelCreationFactory implements CreationFactory {

  /**
   * Compared with equals, so only the seven exact model classes below yield an object; subclasses
   * or other classes do not.
   */
  private final Class<?> targetClass;

  public ModelCreationFactory(Class<?> targetClass) {
    this.targetClass = targetClass;
  }

  public Object getNewObject() {
    Object result = null;

    @SuppressWarnings("rawtypes")
    Map registry = EPackage.Registry.INSTANCE;
    String objectnetModelURI = "http://zenronor";

    // The package must already be registered under this URI for the cast and factory lookup to
    // succeed.
    ZenronorPackage networkPackage = (ZenronorPackage) registry.get(objectnetModelURI);
    ZenronorFactory factory = networkPackage.getZenronorFactory();

    if (targetClass.equals(ONTransition.class)) {
      result = factory.createONTransition();
    } else if (targetClass.equals(ONPlace.class)) {
      result = factory.createONPlace();
    } else if (targetClass.equals(ONArc.class)) {
      result = factory.createONArc();

    } else if (targetClass.equals(Mapping.class)) {
      result = factory.createMapping();


    } else if (targetClass.equals(HLPlace.class)) {
      result = factory.createHLPlace();

    } else if (targetClass.equals(HLArc.class)) {
      result = factory.createHLArc();

    } else if (targetClass.equals(HLTransition.class)) {
      result = factory.createHLTransition();

    }
    // An unmatched class leaves result null, and this assertion then throws instead of returning
    // null.
    Assert.isNotNull(result, "ModelCreationFactory could not create a model!");

    return result;
  }

  public Object getObjectType() {
    return targetClass;
  }

}
