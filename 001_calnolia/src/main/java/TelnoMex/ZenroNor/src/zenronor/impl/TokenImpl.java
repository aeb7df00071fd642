package TelnoMex.ZenroNor.src.zenronor.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * An implementation of the model object '<em><b>Token</b></em>'.
 * <p>
 * The model types this class depends on are unresolved, so every member
 * fails with an {@link Error}.
 * </p>
 *
 * @generated
 */
public abstract class TokenImpl extends NamedElementImpl  {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected TokenImpl() {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"zenronor.impl\" does not match the expected package \"RON-Editor.ZenroNor.src.zenronor.impl\"\n\tThe import zenronor cannot be resolved\n\tThe import zenronor cannot be resolved\n\tThe import zenronor cannot be resolved\n\tToken cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tThe method basicSetPlace(null, NotificationChain) is undefined for the type TokenImpl\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tThe method getPlace() is undefined for the type TokenImpl\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tThe method getPlace() is undefined for the type TokenImpl\n");
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		throw new Error("Unresolved compilation problem: \n\tZenronorPackage cannot be resolved\n");
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n");
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tThe method basicSetPlace(null, NotificationChain) is undefined for the type TokenImpl\n");
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n");
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tThe method getPlace() is undefined for the type TokenImpl\n");
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n");
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void eUnset(int featureID) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tHLPlace cannot be resolved to a type\n");
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean eIsSet(int featureID) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tThe method getPlace() is undefined for the type TokenImpl\n");
	}


} //TokenImpl
