/*
 * Abstract base that stores five plain attributes: x, y, name, labelX and labelY. Each setter
 * stores the value and, if any listener is attached, sends a SET notification carrying the old and
 * new value. The reflective eGet, eSet, eUnset and eIsSet methods map the NAMED_ELEMENT__* IDs
 * onto these accessors and pass other IDs up to EObjectImpl. eUnset works by calling the setter
 * with the field's default, so resetting a field also notifies. eIsSet compares each field with
 * its default rather than tracking whether a setter was called. For example, after setLabelY(30),
 * eIsSet for labelY is false, because 30 is labelY's default.
 */
package zenronor.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import zenronor.NamedElement;
import zenronor.ZenronorPackage;

/**
 * An implementation of the model object '<em><b>Named Element</b></em>': position x/y, name and
 * label offset labelX/labelY (feature IDs 0 to 4, the same in every subclass).
 */
public abstract class NamedElementImpl extends EObjectImpl implements NamedElement {
	protected static final int X_EDEFAULT = 0;

	protected int x = X_EDEFAULT;

	protected static final int Y_EDEFAULT = 0;

	protected int y = Y_EDEFAULT;

	/**
	 * eIsSet compares names with equals against this default, so a null name counts as set while a
	 * name equal to the default does not.
	 */
	protected static final String NAME_EDEFAULT = "";

	protected String name = NAME_EDEFAULT;

	protected static final int LABEL_X_EDEFAULT = 0;

	protected int labelX = LABEL_X_EDEFAULT;

	/**
	 * labelY is the only attribute whose default is not 0; eUnset puts it back to 30, not 0.
	 */
	protected static final int LABEL_Y_EDEFAULT = 30;

	protected int labelY = LABEL_Y_EDEFAULT;

	protected NamedElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.NAMED_ELEMENT;
	}

	public int getX() {
		return x;
	}

	/**
	 * No equality check in this or the other setters, so setting the current value still sends a
	 * SET notification with equal old and new values.
	 */
	public void setX(int newX) {
		int oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.NAMED_ELEMENT__X, oldX, x));
	}

	public int getY() {
		return y;
	}

	public void setY(int newY) {
		int oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.NAMED_ELEMENT__Y, oldY, y));
	}

	public String getName() {
		return name;
	}

	/**
	 * Accepts null and stores it as is; toString would then print "name: null".
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.NAMED_ELEMENT__NAME, oldName, name));
	}

	public int getLabelX() {
		return labelX;
	}

	public void setLabelX(int newLabelX) {
		int oldLabelX = labelX;
		labelX = newLabelX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.NAMED_ELEMENT__LABEL_X, oldLabelX, labelX));
	}

	public int getLabelY() {
		return labelY;
	}

	public void setLabelY(int newLabelY) {
		int oldLabelY = labelY;
		labelY = newLabelY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.NAMED_ELEMENT__LABEL_Y, oldLabelY, labelY));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ZenronorPackage.NAMED_ELEMENT__X:
			return getX();
		case ZenronorPackage.NAMED_ELEMENT__Y:
			return getY();
		case ZenronorPackage.NAMED_ELEMENT__NAME:
			return getName();
		case ZenronorPackage.NAMED_ELEMENT__LABEL_X:
			return getLabelX();
		case ZenronorPackage.NAMED_ELEMENT__LABEL_Y:
			return getLabelY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The int features expect Integer values; a null newValue for them fails when it is unboxed,
	 * while NAME accepts null.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ZenronorPackage.NAMED_ELEMENT__X:
			setX((Integer) newValue);
			return;
		case ZenronorPackage.NAMED_ELEMENT__Y:
			setY((Integer) newValue);
			return;
		case ZenronorPackage.NAMED_ELEMENT__NAME:
			setName((String) newValue);
			return;
		case ZenronorPackage.NAMED_ELEMENT__LABEL_X:
			setLabelX((Integer) newValue);
			return;
		case ZenronorPackage.NAMED_ELEMENT__LABEL_Y:
			setLabelY((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each reset goes through the public setter, so listeners see the change back to the default
	 * like any other SET.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ZenronorPackage.NAMED_ELEMENT__X:
			setX(X_EDEFAULT);
			return;
		case ZenronorPackage.NAMED_ELEMENT__Y:
			setY(Y_EDEFAULT);
			return;
		case ZenronorPackage.NAMED_ELEMENT__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ZenronorPackage.NAMED_ELEMENT__LABEL_X:
			setLabelX(LABEL_X_EDEFAULT);
			return;
		case ZenronorPackage.NAMED_ELEMENT__LABEL_Y:
			setLabelY(LABEL_Y_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A field holding its default value counts as unset even if a setter wrote it, for example x
	 * set to 0.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ZenronorPackage.NAMED_ELEMENT__X:
			return x != X_EDEFAULT;
		case ZenronorPackage.NAMED_ELEMENT__Y:
			return y != Y_EDEFAULT;
		case ZenronorPackage.NAMED_ELEMENT__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ZenronorPackage.NAMED_ELEMENT__LABEL_X:
			return labelX != LABEL_X_EDEFAULT;
		case ZenronorPackage.NAMED_ELEMENT__LABEL_Y:
			return labelY != LABEL_Y_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Example output for a non-proxy: "... (x: 10, y: 20, name: p1, labelX: 0, labelY: 30)".
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(", name: ");
		result.append(name);
		result.append(", labelX: ");
		result.append(labelX);
		result.append(", labelY: ");
		result.append(labelY);
		result.append(')');
		return result.toString();
	}

} //NamedElementImpl
