package zenronor.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.ZenronorPackage;
import zenronor.Token;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>HL Place</b></em>
 * '.
 * 
 * <!-- end-user-doc --> <p>
 *           The following features are implemented:
 *           <ul>
 *           <li>{@link zenronor.impl.HLPlaceImpl#getTokens <em>Tokens</em>}</li>
 *           <li>{@link zenronor.impl.HLPlaceImpl#getType <em>Type</em>}</li>
 *           </ul>
 *           </p>
 * 
 * @generated
 */

public class HLPlaceImpl extends HLNodeImpl implements HLPlace {
	/**
	 * The cached value of the '
	 * {@link zenronor.impl.HLPlaceImpl#getTokens <em>Tokens</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see zenronor.impl.HLPlaceImpl#getTokens()
	 * @generated
	 * @ordered
	 */
	protected EList tokens = null;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final HLPlaceType TYPE_EDEFAULT = HLPlaceType.NET_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 */
	protected HLPlaceType type = TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected HLPlaceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.HL_PLACE;
	}

	/**
	 * Returns the value of the '<em><b>Tokens</b></em>' containment reference list. The
	 * list contents are of type {@link zenronor.Token}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Tokens</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Tokens</em>' reference list.
	 * @see zenronor.ZenronorPackage#getHLPlace_Tokens()
	 * @model type="zenronor.Token"
	 * @generated
	 */
	public EList getTokens() {
		if (tokens == null) {
			tokens = new EObjectContainmentWithInverseEList(Token.class, this, ZenronorPackage.HL_PLACE__TOKENS,
					ZenronorPackage.TOKEN__PLACE);
		}
		return tokens;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.HL_PLACE__TOKENS:
			return ((InternalEList) getTokens()).basicAdd(otherEnd,
					msgs);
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
		case ZenronorPackage.HL_PLACE__TOKENS:
			return ((InternalEList) getTokens()).basicRemove(otherEnd,
					msgs);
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
		case ZenronorPackage.HL_PLACE__TOKENS:
			return getTokens();
		case ZenronorPackage.HL_PLACE__TYPE:
			return getType();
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
		case ZenronorPackage.HL_PLACE__TOKENS:
			getTokens().clear();
			getTokens().addAll((Collection) newValue);
			return;
		case ZenronorPackage.HL_PLACE__TYPE:
			setType((HLPlaceType) newValue);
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
		case ZenronorPackage.HL_PLACE__TOKENS:
			getTokens().clear();
			return;
		case ZenronorPackage.HL_PLACE__TYPE:
			setType(TYPE_EDEFAULT);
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
		case ZenronorPackage.HL_PLACE__TOKENS:
			return tokens != null && !tokens.isEmpty();
		case ZenronorPackage.HL_PLACE__TYPE:
			return type != TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(HLPlaceType)
	 * @see zenronor.ZenronorPackage#getHLPlace_Type()
	 * @model
	 * @generated
	 */
	public HLPlaceType getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setType(HLPlaceType newType) {
		HLPlaceType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_PLACE__TYPE, oldType,
					type));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} // HLPlaceImpl
