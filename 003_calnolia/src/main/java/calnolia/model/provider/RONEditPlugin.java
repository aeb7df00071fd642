package calnolia.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The resource locator of the RON item providers: their strings ("_UI_..." keys) come from the
 * plugin.properties of the bundle that holds these classes.
 */
public final class RONEditPlugin extends EMFPlugin {

	/** The one instance of this class. */
	public static final RONEditPlugin INSTANCE = new RONEditPlugin();

	public RONEditPlugin() {
		super(new ResourceLocator[] {});
	}

	/** The item providers run inside the calnolia bundle; there is no separate edit plug-in. */
	public ResourceLocator getPluginResourceLocator() {
		return null;
	}
}
