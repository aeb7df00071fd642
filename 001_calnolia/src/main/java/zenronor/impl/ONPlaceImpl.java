package zenronor.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import zenronor.ONPlace;
import zenronor.ZenronorPackage;

public class ONPlaceImpl extends ONNodeImpl implements ONPlace {
	protected static final int TOKENS_EDEFAULT = 0;

	protected int tokens = TOKENS_EDEFAULT;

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

	public void setTokens(int newTokens) {
		int oldTokens = tokens;
		tokens = newTokens;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 10, oldTokens,
				tokens));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 10: // tokens
			return new Integer(getTokens());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 10: // tokens
			setTokens(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 10: // tokens
			setTokens(TOKENS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 10: // tokens
			return tokens != TOKENS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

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
