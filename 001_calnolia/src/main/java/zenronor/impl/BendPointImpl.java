/*
 * A bend point stores lists of h and w integers, and its container may be either an ONArc or an
 * HLArc. The container feature ID tells which arc holds it. The setters, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature together keep the arc's bend point list and
 * this point's container in step. Container changes are collected in a NotificationChain and
 * dispatched once. eGet, eSet, eUnset and eIsSet route the feature IDs 0 to 3 to these members for
 * reflective access.
 */
package zenronor.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

import zenronor.BendPoint;
import zenronor.HLArc;
import zenronor.ONArc;
import zenronor.ZenronorPackage;

/**
 * An implementation of the model object '<em><b>Bend Point</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link zenronor.impl.BendPointImpl#getH <em>H</em>}</li>
 *     <li>{@link zenronor.impl.BendPointImpl#getW <em>W</em>}</li>
 *     <li>{@link zenronor.impl.BendPointImpl#getOnArc <em>On Arc</em>}</li>
 *     <li>{@link zenronor.impl.BendPointImpl#getHLArc <em>HL Arc</em>}</li>
 *   </ul>
 * </p>
 * Feature IDs: 0 = h, 1 = w, 2 = onArc, 3 = hlArc.
 */
public class BendPointImpl extends EObjectImpl implements BendPoint {
	/**
	 * The cached value of the '{@link #getH() <em>H</em>}' attribute list.
	 * @see #getH()
	 */
	protected EList h = null;

	/**
	 * The cached value of the '{@link #getW() <em>W</em>}' attribute list.
	 * @see #getW()
	 */
	protected EList w = null;

	protected BendPointImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.BEND_POINT;
	}

	/**
	 * The list is created on first access with feature ID 0, so changes notify listeners. It is not
	 * a unique list, so two equal values (e.g. both heights 0) are both kept.
	 */
	public EList getH() {
		if (h == null) {
			h = new EDataTypeEList(Integer.class, this, 0);
		}
		return h;
	}

	/**
	 * Same as getH, with feature ID 1.
	 */
	public EList getW() {
		if (w == null) {
			w = new EDataTypeEList(Integer.class, this, 1);
		}
		return w;
	}

	/**
	 * A point held by an HLArc has container feature 3, so this returns null for it even though
	 * eContainer is set.
	 */
	public ONArc getOnArc() {
		if (eContainerFeatureID != 2)
			return null;
		return (ONArc) eContainer();
	}

	/**
	 * Only the container pointer changes; the arc's list is left alone, so callers must update the
	 * arc side themselves.
	 */
	public NotificationChain basicSetOnArc(ONArc newOnArc, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newOnArc, 2, msgs);
		return msgs;
	}

	public void setOnArc(ONArc newOnArc) {
		// The branch runs when the arc differs from the current container, or when the same object
		// holds the point under another feature. Otherwise only a SET notification is sent, with
		// old and new value equal.
		if (newOnArc != eInternalContainer()
				|| (eContainerFeatureID != 2
						&& newOnArc != null)) {
			// Rejecting an arc that lies inside this point prevents a containment cycle.
			if (EcoreUtil.isAncestor(this, newOnArc))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first removes the point from the old container's list through
			// eBasicRemoveFromContainerFeature.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 6 is the bend points feature of the ONArc
			if (newOnArc != null)
				msgs = ((InternalEObject) newOnArc).eInverseAdd(this, 6,
						ONArc.class, msgs);
			// The container is set only after the new arc has added the point to its list.
			msgs = basicSetOnArc(newOnArc, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, newOnArc, newOnArc));
	}

	public HLArc getHLArc() {
		if (eContainerFeatureID != 3)
			return null;
		return (HLArc) eContainer();
	}

	public NotificationChain basicSetHLArc(HLArc newHLArc, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newHLArc, 3, msgs);
		return msgs;
	}

	/**
	 * Same steps as setOnArc, using container feature 3 and the HLArc's list feature 3.
	 */
	public void setHLArc(HLArc newHLArc) {
		if (newHLArc != eInternalContainer()
				|| (eContainerFeatureID != 3
						&& newHLArc != null)) {
			if (EcoreUtil.isAncestor(this, newHLArc))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 3 is the bend points feature of the HLArc
			if (newHLArc != null)
				msgs = ((InternalEObject) newHLArc).eInverseAdd(this, 3,
						HLArc.class, msgs);
			msgs = basicSetHLArc(newHLArc, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, newHLArc, newHLArc));
	}

	/**
	 * Called when an arc adds this point to its own list. Any previous container is left first, so
	 * the point is never held twice.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 2:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetOnArc((ONArc) otherEnd, msgs);
		case 3:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetHLArc((HLArc) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * The arc is already removing the point from its list, so only the container pointer is
	 * cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return basicSetOnArc(null, msgs);
		case 3:
			return basicSetHLArc(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Maps this point's container feature to the arc's list feature: 6 on an ONArc, 3 on an HLArc.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case 2:
			return eInternalContainer().eInverseRemove(this, 6,
					ONArc.class, msgs);
		case 3:
			return eInternalContainer().eInverseRemove(this, 3,
					HLArc.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getH();
		case 1:
			return getW();
		case 2:
			return getOnArc();
		case 3:
			return getHLArc();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For the lists, newValue must be a Collection, or the cast throws ClassCastException; the
	 * contents are replaced, not the list object.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getH().clear();
			getH().addAll((Collection) newValue);
			return;
		case 1:
			getW().clear();
			getW().addAll((Collection) newValue);
			return;
		case 2:
			setOnArc((ONArc) newValue);
			return;
		case 3:
			setHLArc((HLArc) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Lists are cleared rather than set to null, and clearing an arc detaches the point from its
	 * container.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getH().clear();
			return;
		case 1:
			getW().clear();
			return;
		case 2:
			setOnArc((ONArc) null);
			return;
		case 3:
			setHLArc((HLArc) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An empty list counts as unset, and checking the fields directly avoids creating the lists.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return h != null && !h.isEmpty();
		case 1:
			return w != null && !w.isEmpty();
		case 2:
			return getOnArc() != null;
		case 3:
			return getHLArc() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A list that was never accessed prints as null.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (h: ");
		result.append(h);
		result.append(", w: ");
		result.append(w);
		result.append(')');
		return result.toString();
	}

} //BendPointImpl
