/*
 * Gives tests in-memory IResource, IEditorPart and IMarker proxies that share one list of markers,
 * each marker being a map of its attributes. The resource proxy adds to, lists and clears that
 * list, each IMarker proxy reads and writes its own map, and the editor hands out the resource
 * through getAdapter, so code that starts from the editor reaches the same markers.
 */
package calnolia;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.IEditorPart;

/**
 * Test stand-in for a workspace file that keeps problem markers in memory (createMarker,
 * findMarkers, deleteMarkers, and IMarker set/getAttribute and delete), and for an editor that
 * adapts to it. Everything else answers null.
 */
public class FakeMarkerResource {

	/**
	 * One map per created marker, in creation order; tests may read it directly or through
	 * attributes.
	 */
	public final List<Map<String, Object>> markers = new ArrayList<Map<String, Object>>();

	public final IResource resource = (IResource) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { IResource.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) {
					String n = m.getName();
					// createMarker ignores its type argument, so every marker lands in the same
					// list.
					if (n.equals("createMarker")) {
						Map<String, Object> attributes = new HashMap<String, Object>();
						markers.add(attributes);
						return marker(attributes);
					}
					// findMarkers ignores type, subtype and depth and wraps each stored map in a
					// new proxy, so two calls give distinct IMarker objects that share state only
					// through the map.
					if (n.equals("findMarkers")) {
						IMarker[] result = new IMarker[markers.size()];
						for (int i = 0; i < result.length; i++) {
							result[i] = marker(markers.get(i));
						}
						return result;
					}
					// deleteMarkers clears every marker whatever its arguments.
					if (n.equals("deleteMarkers")) {
						markers.clear();
					}
					return null;
				}
			});

	public final IEditorPart editor = (IEditorPart) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { IEditorPart.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) {
					// The name is checked before args[0] is read, so methods without arguments
					// never index args.
					if (m.getName().equals("getAdapter") && args[0] == IResource.class) {
						return resource;
					}
					return null;
				}
			});

	private IMarker marker(final Map<String, Object> attributes) {
		return (IMarker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IMarker.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						String n = m.getName();
						if (n.equals("setAttribute")) {
							attributes.put((String) args[0], args[1]);
						} else if (n.equals("getAttribute")) {
							return attributes.get(args[0]);
						} else if (n.equals("delete")) {
							// Removal compares by identity, since two markers with equal
							// attributes would be equal maps; each map enters the list once, so
							// one removal per call suffices.
							for (int i = 0; i < markers.size(); i++) {
								if (markers.get(i) == attributes) {
									markers.remove(i);
								}
							}
						}
						return null;
					}
				});
	}

	/** the value of attribute a of each marker, in creation order */
	public List<Object> attributes(String a) {
		// A marker lacking the attribute contributes null, so the result always has one entry per
		// marker.
		List<Object> result = new ArrayList<Object>();
		for (Map<String, Object> m : markers) {
			result.add(m.get(a));
		}
		return result;
	}
}
