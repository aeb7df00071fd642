/*
 * Acts as one ZoomManager whose work is done by a swappable current ZoomManager, so clients can
 * hold one object while the zoomed view changes. Queries and setters other than the listener
 * methods assert that a current manager is set and then forward to it. Listeners live in the
 * delegate's own list; the delegate registers itself on whichever manager is current and passes
 * each zoomChanged on, so listeners survive a switch.
 */
package calnolia.gef.editparts;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.ScalableFreeformLayeredPane;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.ZoomListener;
import org.eclipse.gef.editparts.ZoomManager;

public class ZoomManagerDelegate extends ZoomManager implements ZoomListener {

	/**
	 * Null until setCurrentZoomManager runs; every forwarding method asserts on it, so calling
	 * them earlier fails.
	 */
	private ZoomManager currentZoomManager;
	private ListenerList listenerList = new ListenerList();

	public ZoomManagerDelegate() {
		// Passes null pane and viewport to the base class; the overriding methods read from
		// currentZoomManager instead.
		super(null, null);
	}

	public ZoomManager getCurrentZoomManager() {
		checkCurrentZoomManager();

		return currentZoomManager;
	}

	public void setCurrentZoomManager(ZoomManager newZoomManager) {
		Assert.isNotNull(newZoomManager);

		// Detaches from the old manager first so its later zoom changes no longer reach this
		// delegate's listeners.
		if (currentZoomManager != null) {
			currentZoomManager.removeZoomListener(this);
		}

		currentZoomManager = newZoomManager;
		currentZoomManager.addZoomListener(this);

		// Reports the new manager's zoom at once; switching from a manager at 1.0 to one at 2.0
		// fires zoomChanged(2.0) with no zoom action taken.
		zoomChanged(currentZoomManager.getZoom());
	}

	private void checkCurrentZoomManager() {
		Assert.isNotNull(currentZoomManager,
				"ZoomManagerDelegate had no current zoom manager!");
	}

	public void zoomChanged(double zoom) {

		// Takes a snapshot array first, so a listener that adds or removes listeners during the
		// callback does not disturb this loop.
		Object[] listeners = listenerList.getListeners();
		for (int i = 0; i < listeners.length; i++)
			((ZoomListener) listeners[i]).zoomChanged(zoom);
	}

	/**
	 * Registers with the delegate, not the current manager, so the listener stays after a swap.
	 */
	public void addZoomListener(ZoomListener listener) {
		listenerList.add(listener);
	}

	public boolean canZoomIn() {

		checkCurrentZoomManager();
		return currentZoomManager.canZoomIn();
	}

	public boolean canZoomOut() {

		checkCurrentZoomManager();
		return currentZoomManager.canZoomOut();
	}

	public double getMaxZoom() {

		checkCurrentZoomManager();
		return currentZoomManager.getMaxZoom();
	}

	public double getMinZoom() {

		checkCurrentZoomManager();
		return currentZoomManager.getMinZoom();
	}

	public double getNextZoomLevel() {

		checkCurrentZoomManager();
		return currentZoomManager.getNextZoomLevel();
	}

	@Deprecated
	public ScalableFreeformLayeredPane getPane() {

		checkCurrentZoomManager();
		return currentZoomManager.getPane();
	}

	public double getPreviousZoomLevel() {

		checkCurrentZoomManager();
		return currentZoomManager.getPreviousZoomLevel();
	}

	public ScalableFigure getScalableFigure() {

		checkCurrentZoomManager();
		return currentZoomManager.getScalableFigure();
	}

	public double getUIMultiplier() {

		checkCurrentZoomManager();
		return currentZoomManager.getUIMultiplier();
	}

	public Viewport getViewport() {

		checkCurrentZoomManager();
		return currentZoomManager.getViewport();
	}

	public double getZoom() {

		checkCurrentZoomManager();
		return currentZoomManager.getZoom();
	}

	public String getZoomAsText() {

		checkCurrentZoomManager();
		return currentZoomManager.getZoomAsText();
	}

	public List getZoomLevelContributions() {

		checkCurrentZoomManager();
		return currentZoomManager.getZoomLevelContributions();
	}

	public double[] getZoomLevels() {

		checkCurrentZoomManager();
		return currentZoomManager.getZoomLevels();
	}

	public String[] getZoomLevelsAsText() {

		checkCurrentZoomManager();
		return currentZoomManager.getZoomLevelsAsText();
	}

	public void removeZoomListener(ZoomListener listener) {

		listenerList.remove(listener);
	}

	public void setUIMultiplier(double multiplier) {

		checkCurrentZoomManager();
		currentZoomManager.setUIMultiplier(multiplier);
	}

	public void setViewLocation(Point p) {

		checkCurrentZoomManager();
		currentZoomManager.setViewLocation(p);
	}

	public void setZoom(double zoom) {

		checkCurrentZoomManager();
		currentZoomManager.setZoom(zoom);
	}

	public void setZoomAnimationStyle(int style) {

		checkCurrentZoomManager();
		currentZoomManager.setZoomAnimationStyle(style);
	}

	public void setZoomAsText(String zoomString) {

		checkCurrentZoomManager();
		currentZoomManager.setZoomAsText(zoomString);
	}

	public void setZoomLevelContributions(List contributions) {

		checkCurrentZoomManager();
		currentZoomManager.setZoomLevelContributions(contributions);
	}

	public void setZoomLevels(double[] zoomLevels) {

		checkCurrentZoomManager();
		currentZoomManager.setZoomLevels(zoomLevels);
	}

	public void zoomIn() {

		checkCurrentZoomManager();
		currentZoomManager.zoomIn();
	}

	public void zoomOut() {

		checkCurrentZoomManager();
		currentZoomManager.zoomOut();
	}

	public void zoomTo(Rectangle rect) {

		checkCurrentZoomManager();
		currentZoomManager.zoomTo(rect);
	}

}
