/*
 * Adds a token count and a capacity, both ints defaulting to 0, to the abstract net node, with EMF
 * change notifications. Tokens use feature ID 13 and capacity uses a package constant. Reflective
 * calls for these two features are handled here, and all other IDs go to the node base class.
 */
package zenronor.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import zenronor.ONPlace;
import zenronor.ZenronorPackage;

public class ONPlaceImpl extends ONNodeImpl implements ONPlace {
	protected static final int TOKENS_EDEFAULT = 0;

	protected int tokens = TOKENS_EDEFAULT;

	protected static final int CAPACITY_EDEFAULT = 0;

	protected int capacity = CAPACITY_EDEFAULT;

	protected ONPlaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.ON_PLACE;
	}

	public int getTokens() {
		return tokens;
	}

	/**
	 * The value is stored as given, with no check against zero or against the capacity.
	 */
	public void setTokens(int newTokens) {
		int oldTokens = tokens;
		tokens = newTokens;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 13, oldTokens,
				tokens));
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int newCapacity) {
		int oldCapacity = capacity;
		capacity = newCapacity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.ON_PLACE__CAPACITY, oldCapacity, capacity));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 13: // tokens
			return new Integer(getTokens());
		case ZenronorPackage.ON_PLACE__CAPACITY:
			return getCapacity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Both values must be non-null Integers; a null throws NullPointerException when unboxed.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 13: // tokens
			setTokens(((Integer) newValue).intValue());
			return;
		case ZenronorPackage.ON_PLACE__CAPACITY:
			setCapacity((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 13: // tokens
			setTokens(TOKENS_EDEFAULT);
			return;
		case ZenronorPackage.ON_PLACE__CAPACITY:
			setCapacity(CAPACITY_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An explicit 0 cannot be told apart from the default, so a place holding 0 tokens reports
	 * tokens as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 13: // tokens
			return tokens != TOKENS_EDEFAULT;
		case ZenronorPackage.ON_PLACE__CAPACITY:
			return capacity != CAPACITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the token count is appended, for example " (tokens: 3)" after the inherited text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tokens: ");
		result.append(tokens);
		result.append(')');
		return result.toString();
	}

}
