/*
 * Loads, saves and builds RON models stored through EMF as XMI files with the .ron extension. The
 * constructor initializes the generated package and maps that extension to an XMI factory. One
 * ResourceSet is created lazily, and the most recently requested Resource is kept in a field.
 * createDefaultRon or load must run before getRON, which finds the RON in the resource's contents
 * and caches it until reload clears it. save writes the cached RON into the resource for the given
 * path.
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

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.LHS;
import zenronor.NAC;
import zenronor.RHS;
import zenronor.RON;
import zenronor.ZenronorFactory;
import zenronor.Rule;
import zenronor.Token;
import zenronor.impl.ZenronorPackageImpl;

public class ZenroNorManager
{
  private Resource resource = null;

  private static ZenronorFactory zenronorFactory = null;

  private RON ron = null;

  private ResourceSet resourceSet = null;

  public ZenroNorManager()
  {
    ZenronorPackageImpl.init();

    // Register the XMI resource factory for the .ron extension
    Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
    // The registry is process-wide, so this mapping applies to every resource set and is
    // registered again by each new manager.
    Map<String, Object> m = reg.getExtensionToFactoryMap();
    m.put("ron", new XMIResourceFactoryImpl());
  }

  public Resource getResource(IPath path)
  {
    // Demand-loading is on, so the set loads the file if it is not loaded yet and returns the same
    // Resource for a URI it already holds; the field is overwritten on every call.
    resource = getResourceSet().getResource(URI.createPlatformResourceURI(path.toString()), true);

    return resource;
  }

  private Resource createResource(IPath path)
  {
    // A resource is created only when none exists yet; once one is held, the path is ignored and
    // the existing resource is reused.
    if (resource == null)
    {
      resource = getResourceSet().createResource(URI.createPlatformResourceURI(path.toString()));
    }

    return resource;
  }

  private ResourceSet getResourceSet()
  {
    if (resourceSet == null)
    {
      resourceSet = new ResourceSetImpl();
    }

    return resourceSet;
  }

  public static ZenronorFactory getFactory()
  {
    // The factory is cached in a static field shared by all managers.
    if (zenronorFactory == null)
    {
      zenronorFactory = ZenronorFactory.eINSTANCE;
    }

    return zenronorFactory;
  }

  // creates a default Ron with a net place holding one ObjectNet and a rule
  // place holding the rules ruleWith3NACs and ruleWith1NAC
  public RON createDefaultRon(IPath path)
  {

    // create a resource, the Ron and its name
    ron = getFactory().createRON();
    // Only the RON is added to the resource contents directly; the places, the token, the rules
    // and the rule parts below are each attached to their parent through their own setters.
    createResource(path).getContents().add(ron);
    ron.setName("<default>");

    // create the net place
    HLPlace placeNET = getFactory().createHLPlace();
    placeNET.setName("<default>");
    placeNET.setType(HLPlaceType.NET_LITERAL);
    placeNET.setRon(ron);

    // create the variable netToken
    Token netToken = getFactory().createObjectNet();
    netToken.setName("<default>");
    netToken.setPlace(placeNET);

    // create the rule place
    HLPlace placeRULE = getFactory().createHLPlace();
    placeRULE.setName("<default>");
    placeRULE.setType(HLPlaceType.RULE_LITERAL);
    placeRULE.setRon(ron);

    // create rule ruleWith3NACs
    Rule rule = getFactory().createRule();
    // Both rules follow the same pattern of one LHS, one RHS and a number of NACs: three here and
    // one for the second rule.
    rule.setName("ruleWith3NACs");
    rule.setPlace(placeRULE);

    LHS lhs = getFactory().createLHS();
    lhs.setName("lhs");
    lhs.setRule(rule);

    RHS rhs = getFactory().createRHS();
    rhs.setName("rhs");
    rhs.setRule(rule);

    NAC nac1 = getFactory().createNAC();
    nac1.setName("nac1");
    nac1.setRule(rule);
    
    NAC nac2 = getFactory().createNAC();
    nac2.setName("nac2");
    nac2.setRule(rule);
    
    NAC nac3 = getFactory().createNAC();
    nac3.setName("nac3");
    nac3.setRule(rule);

    // create rule ruleWith1NAC
    Rule rule2 = getFactory().createRule();
    rule2.setName("ruleWith1NAC");
    rule2.setPlace(placeRULE);

    LHS lhs2 = getFactory().createLHS();
    lhs2.setName("lhs");
    lhs2.setRule(rule2);

    RHS rhs2 = getFactory().createRHS();
    rhs2.setName("rhs");
    rhs2.setRule(rule2);

    NAC singleNAC = getFactory().createNAC();
    singleNAC.setName("nac");
    singleNAC.setRule(rule2);

    return ron;
  }

  public void load(IPath path) throws Exception
  {
    // Going through getResource sets the resource field that the load call below uses.
    getResource(path);

    Map<String, Boolean> options = new HashMap<String, Boolean>();
    options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);

    try
    {
      resource.load(options);
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  // refresh the model with any modifications saved meanwhile on files system
  public void reload(IPath path) throws Exception
  {
    getResource(path).unload();
    // Clearing the cached RON makes getRON scan the freshly loaded contents instead of returning
    // the object from the unloaded resource.
    ron = null;
    load(path);
  }

  public void save(IPath path) throws IOException
  {
    // The cached RON is added to the contents of the resource for this path; getResource also
    // updates the field that is saved below.
    getResource(path).getContents().add(ron);

    Map<String, Boolean> options = new HashMap<String, Boolean>();
    // OPTION_DECLARE_XML makes EMF write an XML declaration at the top of the saved file.
    options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
    resource.save(options);
  }

  public RON getRON()
  {
    // Fails unless getResource, load or createDefaultRon has set the resource first.
    Assert.isNotNull(resource, "Resource has not been initialized!");

    if (ron == null)
    {
      for (Object obj : resource.getContents())
      {
        if (obj instanceof RON)
        {
          // The loop does not stop at the first match, so if the contents hold several RON
          // objects, the last one is kept.
          ron = (RON) obj;
        }
      }
    }

    return ron;
  }
}
