/*
 * Keeps a Mapping's two node references (source, target), its container (a Codomain) and an int
 * number, and keeps each reference paired with the opposite list on the other object. Setting the
 * source updates the nodes' ON_NODE__OUTGOING_M lists; setting the target updates
 * ON_NODE__INCOMING_M; setting the codomain updates CODOMAIN__MAPPINGS. Each public setter first
 * removes this mapping from the old partner, then adds it to the new one, then stores the field.
 * It collects every resulting notification in one NotificationChain and dispatches that chain once
 * at the end. The reflective eGet/eSet/eUnset/eIsSet methods route the MAPPING__* feature IDs to
 * these accessors and pass every other ID to EObjectImpl.
 */
package zenronor.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ONNode;
import zenronor.ZenronorPackage;

/**
 * An implementation of the model object '<em><b>Mapping</b></em>': maps an LHS node (source,
 * whose outgoingM holds it) to a node of an RHS or NAC (target, whose incomingM holds it). The
 * mapping is contained by that codomain; mappingNr is -1 until the rule numbers it.
 */
public class MappingImpl extends EObjectImpl implements Mapping {
	/**
	 * Null when unset; it may hold an unresolved proxy until getSource resolves it, so code inside
	 * this class that reads the field directly can see a proxy.
	 */
	protected ONNode source = null;

	protected ONNode target = null;

	/**
	 * eUnset restores -1, and eIsSet treats exactly -1 as "not set", so a mapping explicitly
	 * numbered -1 reports as unset.
	 */
	protected static final int MAPPING_NR_EDEFAULT = -1;

	protected int mappingNr = MAPPING_NR_EDEFAULT;

	protected MappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.MAPPING;
	}

	public ONNode getSource() {
		// When source is a proxy, eResolveProxy tries to load the real node; only if it returns a
		// different object is the field replaced and a RESOLVE notification (old proxy, new node)
		// sent, so later calls return the resolved node without resolving again.
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (ONNode) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZenronorPackage.MAPPING__SOURCE, oldSource, source));
			}
		}
		return source;
	}

	/**
	 * Returns the field as stored, proxy or not; eGet uses it when the caller asks for no
	 * resolution.
	 */
	public ONNode basicGetSource() {
		return source;
	}

	/**
	 * Changes only this end of the pairing; the caller must already have updated the node's list.
	 * The SET notification starts a new chain when msgs is null, otherwise it is appended, and the
	 * chain is returned for the caller to dispatch.
	 */
	public NotificationChain basicSetSource(ONNode newSource, NotificationChain msgs) {
		ONNode oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZenronorPackage.MAPPING__SOURCE, oldSource, newSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * When the same node is set again, no list changes, but listeners still get a SET notification
	 * whose old and new values are equal.
	 */
	public void setSource(ONNode newSource) {
		if (newSource != source) {
			NotificationChain msgs = null;
			if (source != null)
				msgs = ((InternalEObject) source).eInverseRemove(this, ZenronorPackage.ON_NODE__OUTGOING_M, ONNode.class, msgs);
			if (newSource != null)
				msgs = ((InternalEObject) newSource).eInverseAdd(this, ZenronorPackage.ON_NODE__OUTGOING_M, ONNode.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.MAPPING__SOURCE, newSource, newSource));
	}

	/**
	 * Resolves a proxy target the same way getSource resolves a proxy source, sending a RESOLVE
	 * notification only if the object changed.
	 */
	public ONNode getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (ONNode) eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZenronorPackage.MAPPING__TARGET, oldTarget, target));
			}
		}
		return target;
	}

	public ONNode basicGetTarget() {
		return target;
	}

	public NotificationChain basicSetTarget(ONNode newTarget, NotificationChain msgs) {
		ONNode oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZenronorPackage.MAPPING__TARGET, oldTarget, newTarget);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setSource, with the node's ON_NODE__INCOMING_M list as the other end.
	 */
	public void setTarget(ONNode newTarget) {
		if (newTarget != target) {
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject) target).eInverseRemove(this, ZenronorPackage.ON_NODE__INCOMING_M, ONNode.class, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject) newTarget).eInverseAdd(this, ZenronorPackage.ON_NODE__INCOMING_M, ONNode.class, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.MAPPING__TARGET, newTarget, newTarget));
	}

	/**
	 * Returns null not only when there is no container but also when this mapping is contained
	 * under some other feature.
	 */
	public Codomain getCodomain() {
		if (eContainerFeatureID() != ZenronorPackage.MAPPING__CODOMAIN) return null;
		return (Codomain) eContainer();
	}

	public NotificationChain basicSetCodomain(Codomain newCodomain, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newCodomain, ZenronorPackage.MAPPING__CODOMAIN, msgs);
		return msgs;
	}

	/**
	 * Proceeds when the codomain object differs from the current container, or when it is the same
	 * object but holds this mapping under another feature. isAncestor throws
	 * IllegalArgumentException if this mapping already contains newCodomain, so a containment
	 * cycle is refused.
	 */
	public void setCodomain(Codomain newCodomain) {
		if (newCodomain != eInternalContainer()
				|| (eContainerFeatureID() != ZenronorPackage.MAPPING__CODOMAIN && newCodomain != null)) {
			if (EcoreUtil.isAncestor(this, newCodomain))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container goes through eBasicRemoveFromContainerFeature below, which
			// takes this mapping out of the old codomain's CODOMAIN__MAPPINGS list before it joins
			// the new one.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCodomain != null)
				msgs = ((InternalEObject) newCodomain).eInverseAdd(this, ZenronorPackage.CODOMAIN__MAPPINGS, Codomain.class, msgs);
			msgs = basicSetCodomain(newCodomain, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.MAPPING__CODOMAIN, newCodomain, newCodomain));
	}

	public int getMappingNr() {
		return mappingNr;
	}

	/**
	 * No equality check: a SET notification is sent even when the number does not change.
	 */
	public void setMappingNr(int newMappingNr) {
		int oldMappingNr = mappingNr;
		mappingNr = newMappingNr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.MAPPING__MAPPING_NR, oldMappingNr, mappingNr));
	}

	/**
	 * Called by the other object after it has put this mapping into its own list. The old partner
	 * is released first, so the mapping sits in only one node's list per end. The field is then
	 * set with basicSet rather than the public setter, which would call back into the other object
	 * again.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.MAPPING__SOURCE:
			if (source != null)
				msgs = ((InternalEObject) source).eInverseRemove(this, ZenronorPackage.ON_NODE__OUTGOING_M, ONNode.class, msgs);
			return basicSetSource((ONNode) otherEnd, msgs);
		case ZenronorPackage.MAPPING__TARGET:
			if (target != null)
				msgs = ((InternalEObject) target).eInverseRemove(this, ZenronorPackage.ON_NODE__INCOMING_M, ONNode.class, msgs);
			return basicSetTarget((ONNode) otherEnd, msgs);
		case ZenronorPackage.MAPPING__CODOMAIN:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetCodomain((Codomain) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other object after it has removed this mapping from its list; only this end's
	 * field is cleared, without calling back.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.MAPPING__SOURCE:
			return basicSetSource(null, msgs);
		case ZenronorPackage.MAPPING__TARGET:
			return basicSetTarget(null, msgs);
		case ZenronorPackage.MAPPING__CODOMAIN:
			return basicSetCodomain(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Chooses the opposite list from the current container feature ID, so a mapping held as
	 * MAPPING__CODOMAIN asks its codomain to drop it from CODOMAIN__MAPPINGS.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case ZenronorPackage.MAPPING__CODOMAIN:
			return eInternalContainer().eInverseRemove(this, ZenronorPackage.CODOMAIN__MAPPINGS, Codomain.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * The resolve flag matters only for source and target; codomain and mappingNr are returned the
	 * same way in both cases, with mappingNr boxed as an Integer.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ZenronorPackage.MAPPING__SOURCE:
			if (resolve) return getSource();
			return basicGetSource();
		case ZenronorPackage.MAPPING__TARGET:
			if (resolve) return getTarget();
			return basicGetTarget();
		case ZenronorPackage.MAPPING__CODOMAIN:
			return getCodomain();
		case ZenronorPackage.MAPPING__MAPPING_NR:
			return getMappingNr();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For MAPPING__MAPPING_NR, newValue must be an Integer, because the cast is unboxed into an
	 * int and null cannot be unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ZenronorPackage.MAPPING__SOURCE:
			setSource((ONNode) newValue);
			return;
		case ZenronorPackage.MAPPING__TARGET:
			setTarget((ONNode) newValue);
			return;
		case ZenronorPackage.MAPPING__CODOMAIN:
			setCodomain((Codomain) newValue);
			return;
		case ZenronorPackage.MAPPING__MAPPING_NR:
			setMappingNr((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ZenronorPackage.MAPPING__SOURCE:
			setSource((ONNode) null);
			return;
		case ZenronorPackage.MAPPING__TARGET:
			setTarget((ONNode) null);
			return;
		case ZenronorPackage.MAPPING__CODOMAIN:
			setCodomain((Codomain) null);
			return;
		case ZenronorPackage.MAPPING__MAPPING_NR:
			setMappingNr(MAPPING_NR_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Source and target are tested on the raw fields, so an unresolved proxy counts as set without
	 * being loaded.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ZenronorPackage.MAPPING__SOURCE:
			return source != null;
		case ZenronorPackage.MAPPING__TARGET:
			return target != null;
		case ZenronorPackage.MAPPING__CODOMAIN:
			return getCodomain() != null;
		case ZenronorPackage.MAPPING__MAPPING_NR:
			return mappingNr != MAPPING_NR_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base form; otherwise the number is appended, for example "...
	 * (mappingNr: -1)" for an unnumbered mapping.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mappingNr: ");
		result.append(mappingNr);
		result.append(')');
		return result.toString();
	}

} //MappingImpl
