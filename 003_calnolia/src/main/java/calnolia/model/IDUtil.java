package calnolia.model;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Deals with model object ID's: Assignment, use, and removal of these
 */
public class IDUtil {

  public static IWorkbenchPage page = null;
  public static final Map<String, EObject> id2ModelMap = new HashMap<String, EObject>();
  public static final Map<EObject, String> model2IdMap = new HashMap<EObject, String>();

  public static final Map<EObject, Adapter> model2ListenerMap = new HashMap<EObject, Adapter>();

  /**
   * Create an ID for a given model object. If it already has an ID return that.
   * 
   * @param model
   *          the model object for which to create the ID
   * @return a <code>String</code> ID
   */
  public static String createIDForModel(final EObject model) {
    return createIDForModel(model, null);
  }

  /**
   * Create and assign an ID to a given model object. If it already has an ID return that. If an ID is forced, return
   * and assign that instead.
   * 
   * @param model
   *          the model object to which to assign the ID.
   * @param forceID
   *          the <code>String</code> representation of the required ID, or null if the system should assign one
   * @return a <code>String</code> containing the assigned ID
   */
  public static String createIDForModel(final EObject model, final String forceID) {

    // has it been assigned an ID previously
    if (model2IdMap.containsKey(model)) {
      return model2IdMap.get(model);
    }

    // attach listener to know when the resource is unloaded,
    final Adapter listener = new AdapterImpl() {
      public void notifyChanged(final Notification msg) {
        if (model.eResource() == null) {
          closeViewsShowing(model);
          model.eAdapters().remove(this);
          model2ListenerMap.remove(model);
          final String oldId = model2IdMap.remove(model);
          if (oldId != null) {
            id2ModelMap.remove(oldId);
          }
        }
      }
    };

    // adds listener
    model.eAdapters().add(listener);

    // record in hashmap
    model2ListenerMap.put(model, listener);

    // create the assigned ID
    String newId = forceID;
    if (newId == null) {
      newId = EcoreUtil.generateUUID();
    }

    // make sure that the ID is correct
    Assert.isTrue(!id2ModelMap.containsKey(newId), "Generated or forced ID has already been assigned to a model!");

    // store in hashtable so that it can be accessed to be matched to EObject or id
    model2IdMap.put(model, newId);
    id2ModelMap.put(newId, model);

    return newId;
  }

  // close views that used this model
  public static String closeViewsShowing(final EObject model) {
    final String modelID = model2IdMap.get(model);
    String foundViewID = null;

    if (page != null) {
      for (final IViewReference viewRef : page.getViewReferences()) {
        if (modelID.equals(viewRef.getSecondaryId())) {
          page.hideView(viewRef.getView(true));
          foundViewID = viewRef.getId();
        }
      }
    }
    // only used to pass back primary ID of closed view in the above loop
    return foundViewID;
  }
}
