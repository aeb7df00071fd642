package TelnoMex.ZenroNor.src.zenronor.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

import TelnoMex.ZenroNor.src.zenronor.Mapping;
import TelnoMex.ZenroNor.src.zenronor.ZenronorPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Codomain</b></em>
 * '.
 * 
 * <!-- end-user-doc --> <p>
 *           The following features are implemented:
 *           <ul>
 *           <li>{@link zenronor.impl.CodomainImpl#getMappings
 *           <em>Mappings</em>}</li>
 *           </ul>
 *           </p>
 * 
 * @generated
 */

public abstract class CodomainImpl extends ObjectNetImpl {

	/**
	 * The cached value of the '
	 * {@link zenronor.impl.CodomainImpl#getMappings <em>Mappings</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see zenronor.impl.CodomainImpl#getMappings()
	 * @generated
	 * @ordered
	 */
	protected EList mappings = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected CodomainImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ZenronorPackage.eINSTANCE.getCodomain();
	}

	/**
	 * Returns the value of the '<em><b>Mappings</b></em>' reference list. The
	 * list contents are of type {@link zenronor.Mapping}. It is bidirectional
	 * and its opposite is '{@link zenronor.Mapping#getCodomain <em>Codomain
	 * </em>}'. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Mappings</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Mappings</em>' reference list.
	 * @see zenronor.ZenronorPackage#getCodomain_Mappings()
	 * @see zenronor.Mapping#getCodomain
	 * @model opposite="codomain"
	 * @generated
	 */
	public EList getMappings() {
		if (mappings == null) {
			mappings = new EObjectWithInverseResolvingEList.ManyInverse(
					Mapping.class, this,
					ZenronorPackage.CODOMAIN__MAPPINGS, ZenronorPackage.MAPPING__CODOMAIN);
		}
		return mappings;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.CODOMAIN__MAPPINGS:
			return ((InternalEList) getMappings()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.CODOMAIN__MAPPINGS:
			return ((InternalEList) getMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ZenronorPackage.CODOMAIN__MAPPINGS:
			return getMappings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ZenronorPackage.CODOMAIN__MAPPINGS:
			getMappings().clear();
			getMappings().addAll((Collection) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case ZenronorPackage.CODOMAIN__MAPPINGS:
			getMappings().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ZenronorPackage.CODOMAIN__MAPPINGS:
			return mappings != null && !mappings.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // CodomainImpl
