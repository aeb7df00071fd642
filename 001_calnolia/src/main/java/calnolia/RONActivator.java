package calnolia;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class RONActivator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "calnolia";

	// The shared instance
	private static RONActivator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static RONActivator getDefault() {
		return plugin;
	}
}
