/*
 * Loads and caches the editor's PNG icons from the /icons/ classpath folder, keyed by a base name
 * and a pixel size. Numeric ids, plus a second id for variants, map to base names; names map to
 * cached ImageDescriptors, which in turn key cached Images. One shared instance holds both caches.
 */
package calnolia.ui.utils;

import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Util class for icons within CalnoLia
 */
public class RONIconUtil {

	// singleton
	private static RONIconUtil iconUtil = null;

	/**
	 * Created lazily on the first call, after which every caller shares the same caches.
	 */
	public static RONIconUtil getInstance() {
		if (iconUtil == null)
			iconUtil = new RONIconUtil();
		return iconUtil;
	}

	
	/**
	 * start number for identifiers of icons.
	 * They may not conflict with the model's identifiers used as icon types.
	 */
	private static final int ID_START = 1024;

	public static final int FIRE_TRANSITION = ID_START + 1;

	public static final int GRAPH_LAYOUT = ID_START + 2;

	public static final int HL_TRANSITION = ID_START + 3;
	
	public static final int TOKEN = ID_START + 4;

	/**
	 * MAGIC_ARC takes ID_START itself, 1024, while the other constants run from 1025 to 1028.
	 */
	public static final int MAGIC_ARC = ID_START;

	/**
	 * Keyed by descriptor; reuse works because getDescriptor hands back the same cached descriptor
	 * object for a given name and size.
	 */
	private HashMap<ImageDescriptor, Image> icons = new HashMap<ImageDescriptor, Image>();

	private HashMap<String, ImageDescriptor> descriptors = new HashMap<String, ImageDescriptor>();

	/* based on name */
	public ImageDescriptor getDescriptor(String name, int size) {
		// The cache key doubles as the file name, so token with size 16 gives token16.png, loaded
		// from /icons/token16.png.
		String str = name + size + ".png"; //$NON-NLS-1$
		ImageDescriptor descr = descriptors.get(str);
		if (descr != null) {
			return descr;
		}
		URL url = getClass().getResource("/icons/" + str); //$NON-NLS-1$
		descr = ImageDescriptor.createFromURL(url);
		descriptors.put(str, descr);
		return descr;
	}

	public Image getIcon(ImageDescriptor descr) {
		Image image = icons.get(descr);
		if (image != null) {
			return image;
		}
		// An Image is created only on the first request for its descriptor and kept in the map for
		// later calls.
		image = descr.createImage();
		icons.put(descr, image);
		return image;
	}

	/* based on name */
	public Image getIcon(String name, int size) {
		return getIcon(getDescriptor(name, size));
	}

	/* based on identifier */
	public Image getIcon(int id, int size) {
		return getIcon(getDescriptor(id, size));
	}
	
	public Image getIcon(int id, int id2, int size) {
		return getIcon(getDescriptor(id, id2, size));		
	}

	public ImageDescriptor getDescriptor(int id, int size) {
		return getDescriptor(id, 0, size);
	}
	
	/**
	 * id2 only matters for ids 3, 4, 5 and HL_TRANSITION; the two-argument form passes 0, so id 4
	 * then gives transition-standard.
	 */
	public ImageDescriptor getDescriptor(int id, int id2, int size) {
		// Any id not listed, such as 99, ends in the unknown icon, always at size 16 whatever size
		// was requested.
		switch (id) {
		case 0:
			return getDescriptor("ron",  size); //$NON-NLS-1$
		case 2:
		case 8:
			return getDescriptor("onarc",  size); //$NON-NLS-1$
		case 3:
			switch(id2){
			case 0:			
				return getDescriptor("hlplaceobjectnet",  size); //$NON-NLS-1$
			case 1:			
				return getDescriptor("hlplacerule",  size); //$NON-NLS-1$
			}
			// An id2 outside 0 and 1 for id 3, and likewise for id 5 below, falls back to the
			// onarc icon.
			return getDescriptor("onarc",  size); //$NON-NLS-1$
		case 5:
			switch(id2){
			case 0:
				return getDescriptor("objectnet",  size); //$NON-NLS-1$
			case 1:
				return getDescriptor("ruleedit",  size); //$NON-NLS-1$
			}
			return getDescriptor("onarc",  size); //$NON-NLS-1$
		case 4:
			switch(id2){
			case 0:
				return getDescriptor("transition-standard",  size); //$NON-NLS-1$
			case 1:
				return getDescriptor("transition-apply",  size); //$NON-NLS-1$
			case 2:
				return getDescriptor("transition-fire",  size); //$NON-NLS-1$
			case 3: 
				return getDescriptor("transition-split",  size); //$NON-NLS-1$
			}
			// other attributes fall through to the plain transition icons
		case RONIconUtil.HL_TRANSITION:
			// Also entered by fall-through from id 4 when id2 is outside 0 to 3; this inner switch
			// then fails again, so (4, 7) returns fireicon.
			switch(id2){
			case 0:
				return getDescriptor("standard",  size); //$NON-NLS-1$
			case 1:
				return getDescriptor("apply",  size); //$NON-NLS-1$
			case 2:
				return getDescriptor("fire",  size); //$NON-NLS-1$
			case 3: 
				return getDescriptor("split",  size); //$NON-NLS-1$
			}
			return getDescriptor("fireicon",  size); //$NON-NLS-1$
		case 6:
			return getDescriptor("objectnet",  size); //$NON-NLS-1$
		case 9:
			return getDescriptor("onplace",  size); //$NON-NLS-1$
		case 10:
			return getDescriptor("ontransition",  size); //$NON-NLS-1$
		case 11:
			return getDescriptor("ruleedit",  size); //$NON-NLS-1$
		case 13:
			return getDescriptor("mapping",  size); //$NON-NLS-1$
		case RONIconUtil.MAGIC_ARC:
			return getDescriptor("magicarc",  size); //$NON-NLS-1$
		case RONIconUtil.FIRE_TRANSITION:
			return getDescriptor("fireicon",  size); //$NON-NLS-1$
		case RONIconUtil.GRAPH_LAYOUT:
			return getDescriptor("graphlayout" , size); //$NON-NLS-1$
		case RONIconUtil.TOKEN:
			return getDescriptor("token",  size); //$NON-NLS-1$
		}
		
		// default = Unknown
		return getDescriptor("unknown",  16); //$NON-NLS-1$
	}

}
