/*
 * Extends ObjectNetImpl with a list of contained Mappings at feature ID 8. Each Mapping points
 * back to its owner through its own feature 2. The reflective methods handle feature 8 here and
 * pass every other ID to the superclass.
 */
package zenronor.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

import zenronor.Codomain;
import zenronor.Mapping;
import zenronor.ZenronorPackage;

/**
 * An implementation of the model object '<em><b>Codomain</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link zenronor.impl.CodomainImpl#getMappings <em>Mappings</em>}</li>
 *   </ul>
 * </p>
 * Feature ID 8 is the mappings list.
 */
public abstract class CodomainImpl extends ObjectNetImpl implements Codomain {
	/**
	 * The cached value of the '{@link #getMappings() <em>Mappings</em>}' containment reference list.
	 * @see #getMappings()
	 */
	protected EList mappings = null;

	protected CodomainImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.CODOMAIN;
	}

	/**
	 * Adding a Mapping through this list sets the Mapping's container feature 2 and takes the
	 * Mapping out of any earlier container.
	 */
	public EList getMappings() {
		if (mappings == null) {
			// 2 is the inverse feature of the Mapping
			mappings = new EObjectContainmentWithInverseEList(Mapping.class, this,
					8, 2);
		}
		return mappings;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 8:
			// basicAdd skips the inverse call, which avoids a loop when the Mapping sets its
			// container from its own side.
			return ((InternalEList) getMappings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 8:
			// basicRemove likewise leaves the Mapping's back reference to the caller.
			return ((InternalEList) getMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return getMappings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			// Clearing detaches the current mappings from this codomain before the new ones are
			// added.
			getMappings().clear();
			getMappings().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			getMappings().clear();
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			// A list that was never created, or one that is empty, counts as unset.
			return mappings != null && !mappings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CodomainImpl
