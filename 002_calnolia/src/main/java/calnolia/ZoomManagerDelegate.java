/*
 * Forwards every zoom query and command to whichever ZoomManager is set as current, so one object
 * can serve zoom actions and contributions while the active editor changes. setCurrentZoomManager
 * must be called before any forwarded method, or the assertion in checkCurrentZoomManager fails.
 * The delegate listens to the current manager and passes each zoom change on to its own listeners,
 * so they keep one registration across switches.
 */
package calnolia;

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

/**
 * Delegates operations through to an actual zoom manager as dictated by the
 * active editor.
 * 
 */
public class ZoomManagerDelegate extends ZoomManager implements ZoomListener {

	/**
	 * Null until setCurrentZoomManager is first called; every forwarding method asserts that it is
	 * set.
	 */
	private ZoomManager currentZoomManager;
	
	/**
	 * Listeners registered on the delegate itself. They survive manager switches because only the
	 * delegate moves its registration from one manager to the next.
	 */
	private ListenerList listenerList = new ListenerList();
	
	public ZoomManagerDelegate() {
		// The base class gets no pane or viewport; the methods below override the base behaviour
		// and forward to the current manager instead.
		super(null, null);
	}
	
	public ZoomManager getCurrentZoomManager() {
		checkCurrentZoomManager();
		return currentZoomManager;
	}
	
	public void setCurrentZoomManager(ZoomManager newZoomManager) {
		Assert.isNotNull(newZoomManager);

		// Detaches from the old manager before attaching to the new one, so zoom changes in an
		// inactive editor are no longer passed on.
		if (currentZoomManager != null) {
			currentZoomManager.removeZoomListener(this);
		}
		currentZoomManager = newZoomManager;
		currentZoomManager.addZoomListener(this);
		// Pushes the new manager's level to listeners at once; e.g. switching from an editor at
		// 1.0 to one at 1.5 notifies them with 1.5 even though no zoom happened.
		zoomChanged(currentZoomManager.getZoom());
	}
	
	private void checkCurrentZoomManager() {
		Assert.isNotNull(currentZoomManager,
				"ZoomManagerDelegate had no current zoom manager!"); //$NON-NLS-1$
	}
	
	/**
	 * Serves both as the callback from the current manager and as the broadcast to the delegate's
	 * listeners. The loop iterates a snapshot array from ListenerList, so a listener that removes
	 * itself during notification does not disturb it.
	 */
	public void zoomChanged(double zoom) {
		Object[] listeners = listenerList.getListeners();
		for (int i = 0; i < listeners.length; i++) {
			((ZoomListener)listeners[i]).zoomChanged(zoom);
		}
	}
	
	public void addZoomListener(ZoomListener listener) {
		// ListenerList ignores a listener that is already present, so adding it twice still yields
		// one notification per change.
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

	public void setZoomLevelContributions(List contributionIDs) {
		checkCurrentZoomManager();
		currentZoomManager.setZoomLevelContributions(contributionIDs);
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
