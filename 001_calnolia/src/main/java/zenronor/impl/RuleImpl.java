/*
 * Implements the rule model object, a subclass of TokenImpl that links to one left side and one
 * right side through two-way references, owns a list of negative application conditions, and
 * carries an integer ID. Setters change both ends of each link through eInverseAdd and
 * eInverseRemove, collecting notifications in one chain that is dispatched only after every end
 * agrees. The reflective eGet, eSet, eUnset and eIsSet switch on the feature number and pass any
 * other feature on to TokenImpl.
 */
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

import zenronor.LHS;
import zenronor.NAC;
import zenronor.RHS;
import zenronor.Rule;
import zenronor.ZenronorPackage;

public class RuleImpl extends TokenImpl implements Rule {
	/**
	 * Linked both ways: the LHS holds this rule under LHS__RULE, and setLhs, eInverseAdd and
	 * eInverseRemove keep the two sides in step.
	 */
	protected LHS lhs = null;

	protected RHS rhs = null;

	protected EList nacs = null;

	/**
	 * A value of -1 marks the ID as unset. For example, after setID(7) eIsSet reports the ID as
	 * set, and after setID(-1) or eUnset it reports it as unset again.
	 */
	protected static final int ID_EDEFAULT = -1;

	protected int iD = ID_EDEFAULT;

	/**
	 * Not part of the model (not saved): made on first request from the mapping numbers stored
	 * on the RHS and NAC mappings, then kept up to date by the mapping commands.
	 */
	protected MappingNumberList mappingNumberList = null;

	protected RuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.RULE;
	}

	public LHS getLhs() {
		return lhs;
	}

	/**
	 * Changes only this side of the link and queues a SET notification on msgs, starting the chain
	 * if msgs is null. The caller must update the other side and dispatch the chain.
	 */
	public NotificationChain basicSetLhs(LHS newLhs, NotificationChain msgs) {
		LHS oldLhs = lhs;
		lhs = newLhs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZenronorPackage.RULE__LHS, oldLhs, newLhs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old LHS's back reference first, attaches the new one next, and only then
	 * updates the field, so the notifications from all three steps travel on one chain.
	 */
	public void setLhs(LHS newLhs) {
		if (newLhs != lhs) {
			NotificationChain msgs = null;
			if (lhs != null)
				msgs = ((InternalEObject) lhs).eInverseRemove(this, ZenronorPackage.LHS__RULE, LHS.class, msgs);
			if (newLhs != null)
				msgs = ((InternalEObject) newLhs).eInverseAdd(this, ZenronorPackage.LHS__RULE, LHS.class, msgs);
			msgs = basicSetLhs(newLhs, msgs);
			// Dispatching after both ends and the field are updated means listeners never see a
			// half-linked state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.RULE__LHS, newLhs, newLhs));
	}

	public RHS getRhs() {
		return rhs;
	}

	public NotificationChain basicSetRhs(RHS newRhs, NotificationChain msgs) {
		RHS oldRhs = rhs;
		rhs = newRhs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZenronorPackage.RULE__RHS, oldRhs, newRhs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Uses the same order of steps as setLhs, applied to the right side under RHS__RULE.
	 */
	public void setRhs(RHS newRhs) {
		if (newRhs != rhs) {
			NotificationChain msgs = null;
			if (rhs != null)
				msgs = ((InternalEObject) rhs).eInverseRemove(this, ZenronorPackage.RHS__RULE, RHS.class, msgs);
			if (newRhs != null)
				msgs = ((InternalEObject) newRhs).eInverseAdd(this, ZenronorPackage.RHS__RULE, RHS.class, msgs);
			msgs = basicSetRhs(newRhs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.RULE__RHS, newRhs, newRhs));
	}

	/**
	 * Created lazily on the first call. Because this is a containment list with an inverse, adding
	 * a NAC sets its rule to this one and takes it out of any former container, and removing a NAC
	 * clears that rule.
	 */
	public EList<NAC> getNacs() {
		if (nacs == null) {
			nacs = new EObjectContainmentWithInverseEList(NAC.class, this, ZenronorPackage.RULE__NACS,
					ZenronorPackage.NAC__RULE);
		}
		return nacs;
	}

	public int getID() {
		return iD;
	}

	public void setID(int newID) {
		int oldID = iD;
		iD = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.RULE__ID, oldID, iD));
	}

	public MappingNumberList getMappingNumberList() {
		if (mappingNumberList == null) {
			mappingNumberList = new MappingNumberList(this);
		}
		return mappingNumberList;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Reached when an LHS sets its rule to this one. The previous LHS is first told to drop
		// its link, so only one LHS points back here.
		case ZenronorPackage.RULE__LHS:
			if (lhs != null)
				msgs = ((InternalEObject) lhs).eInverseRemove(this, ZenronorPackage.LHS__RULE, LHS.class, msgs);
			return basicSetLhs((LHS) otherEnd, msgs);
		case ZenronorPackage.RULE__RHS:
			if (rhs != null)
				msgs = ((InternalEObject) rhs).eInverseRemove(this, ZenronorPackage.RHS__RULE, RHS.class, msgs);
			return basicSetRhs((RHS) otherEnd, msgs);
		// basicAdd only inserts the NAC, because the NAC has already set its own side and no
		// further inverse call is needed.
		case ZenronorPackage.RULE__NACS:
			return ((InternalEList) getNacs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		// The other end started the removal, so only this side is cleared and no inverse call goes
		// back to it.
		case ZenronorPackage.RULE__LHS:
			return basicSetLhs(null, msgs);
		case ZenronorPackage.RULE__RHS:
			return basicSetRhs(null, msgs);
		case ZenronorPackage.RULE__NACS:
			return ((InternalEList) getNacs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ZenronorPackage.RULE__LHS:
			return getLhs();
		case ZenronorPackage.RULE__RHS:
			return getRhs();
		case ZenronorPackage.RULE__NACS:
			return getNacs();
		case ZenronorPackage.RULE__ID:
			return getID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ZenronorPackage.RULE__LHS:
			setLhs((LHS) newValue);
			return;
		case ZenronorPackage.RULE__RHS:
			setRhs((RHS) newValue);
			return;
		// Replaces the whole list: clearing detaches each current NAC from this rule before the
		// new ones are added, and newValue must be a Collection.
		case ZenronorPackage.RULE__NACS:
			getNacs().clear();
			getNacs().addAll((Collection) newValue);
			return;
		case ZenronorPackage.RULE__ID:
			// The value is unboxed from Integer, so a null here throws a NullPointerException.
			setID((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ZenronorPackage.RULE__LHS:
			setLhs((LHS) null);
			return;
		case ZenronorPackage.RULE__RHS:
			setRhs((RHS) null);
			return;
		case ZenronorPackage.RULE__NACS:
			getNacs().clear();
			return;
		case ZenronorPackage.RULE__ID:
			setID(ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ZenronorPackage.RULE__LHS:
			return lhs != null;
		case ZenronorPackage.RULE__RHS:
			return rhs != null;
		case ZenronorPackage.RULE__NACS:
			// An empty list counts as unset, the same as a list that was never created.
			return nacs != null && !nacs.isEmpty();
		case ZenronorPackage.RULE__ID:
			return iD != ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the inherited text is returned, without the ID.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(iD);
		result.append(')');
		return result.toString();
	}
}
