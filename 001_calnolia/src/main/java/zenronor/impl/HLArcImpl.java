package zenronor.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import zenronor.BendPoint;
import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.RON;
import zenronor.ZenronorPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>HL Arc</b></em>
 * '.
 * 
 * <!-- end-user-doc --> <p>
 *           The following features are implemented:
 *           <ul>
 *           <li>{@link zenronor.impl.HLArcImpl#getSource <em>Source</em>}</li>
 *           <li>{@link zenronor.impl.HLArcImpl#getTarget <em>Target</em>}</li>
 *           <li>{@link zenronor.impl.HLArcImpl#getRon <em>Ron</em>}</li>
 *           </ul>
 *           </p>
 * 
 * @generated
 */

public class HLArcImpl extends EObjectImpl implements HLArc {
	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}'
	 * reference.
	 */
	protected HLNode source = null;

	/**
	 * The cached value of the '{@link #getTarget() <em>Target</em>}'
	 * reference.
	 */
	protected HLNode target = null;

	protected EList bendpoints = null;

	protected static final int ANCHOR_NR_S_EDEFAULT = -1;

	protected int anchorNrS = ANCHOR_NR_S_EDEFAULT;

	protected static final int ANCHOR_NR_T_EDEFAULT = -1;

	protected int anchorNrT = ANCHOR_NR_T_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected HLArcImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.HL_ARC;
	}

	/**
	 * Returns the value of the '<em><b>Source</b></em>' reference.
	 * It is bidirectional and its opposite is '
	 * {@link zenronor.HLNode#getOutgoing <em>Outgoing</em>}'. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Source</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Source</em>' reference.
	 * @see #setSource(HLNode)
	 * @see zenronor.ZenronorPackage#getHLArc_Source()
	 * @see zenronor.HLNode#getOutgoing
	 * @model opposite="outgoing"
	 * @generated
	 */
	public HLNode getSource() {
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (HLNode) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZenronorPackage.HL_ARC__SOURCE,
							oldSource, source));
			}
		}
		return source;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public HLNode basicGetSource() {
		return source;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetSource(HLNode newSource, NotificationChain msgs) {
		HLNode oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					ZenronorPackage.HL_ARC__SOURCE, oldSource, newSource);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSource(HLNode newSource) {
		if (newSource != source) {
			NotificationChain msgs = null;
			if (source != null)
				msgs = ((InternalEObject) source).eInverseRemove(this, ZenronorPackage.HL_NODE__OUTGOING,
						HLNode.class, msgs);
			if (newSource != null)
				msgs = ((InternalEObject) newSource).eInverseAdd(this, ZenronorPackage.HL_NODE__OUTGOING,
						HLNode.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_ARC__SOURCE, newSource,
					newSource));
	}

	/**
	 * Returns the value of the '<em><b>Target</b></em>' reference.
	 * It is bidirectional and its opposite is '
	 * {@link zenronor.HLNode#getIncoming <em>Incoming</em>}'. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Target</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Target</em>' reference.
	 * @see #setTarget(HLNode)
	 * @see zenronor.ZenronorPackage#getHLArc_Target()
	 * @see zenronor.HLNode#getIncoming
	 * @model opposite="incoming"
	 * @generated
	 */
	public HLNode getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (HLNode) eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZenronorPackage.HL_ARC__TARGET,
							oldTarget, target));
			}
		}
		return target;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public HLNode basicGetTarget() {
		return target;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetTarget(HLNode newTarget, NotificationChain msgs) {
		HLNode oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					ZenronorPackage.HL_ARC__TARGET, oldTarget, newTarget);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTarget(HLNode newTarget) {
		if (newTarget != target) {
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject) target).eInverseRemove(this, ZenronorPackage.HL_NODE__INCOMING,
						HLNode.class, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject) newTarget).eInverseAdd(this, ZenronorPackage.HL_NODE__INCOMING,
						HLNode.class, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_ARC__TARGET, newTarget,
					newTarget));
	}

	/**
	 * Returns the value of the '<em><b>Ron</b></em>' container reference. It
	 * is bidirectional and its opposite is '{@link zenronor.RON#getArcs
	 * <em>Arcs</em>}'. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ron</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Ron</em>' container reference.
	 * @see #setRon(RON)
	 * @see zenronor.ZenronorPackage#getHLArc_Ron()
	 * @see zenronor.RON#getArcs
	 * @model opposite="arcs" required="true" transient="false"
	 * @generated
	 */
	public RON getRon() {
		if (eContainerFeatureID != ZenronorPackage.HL_ARC__RON)
			return null;
		return (RON) eContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetRon(RON newRon, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newRon, ZenronorPackage.HL_ARC__RON, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setRon(RON newRon) {
		if (newRon != eContainer()
				|| (eContainerFeatureID != ZenronorPackage.HL_ARC__RON && newRon != null)) {
			if (EcoreUtil.isAncestor(this, newRon))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRon != null)
				msgs = ((InternalEObject) newRon).eInverseAdd(this, ZenronorPackage.RON__ARCS, RON.class,
						msgs);
			msgs = basicSetRon(newRon, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_ARC__RON, newRon, newRon));
	}

	public EList getBendpoints() {
		if (bendpoints == null) {
			bendpoints = new EObjectContainmentWithInverseEList(BendPoint.class, this,
					ZenronorPackage.HL_ARC__BENDPOINTS, ZenronorPackage.BEND_POINT__HL_ARC);
		}
		return bendpoints;
	}

	public int getAnchorNrS() {
		return anchorNrS;
	}

	public void setAnchorNrS(int newAnchorNrS) {
		int oldAnchorNrS = anchorNrS;
		anchorNrS = newAnchorNrS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_ARC__ANCHOR_NR_S, oldAnchorNrS, anchorNrS));
	}

	public int getAnchorNrT() {
		return anchorNrT;
	}

	public void setAnchorNrT(int newAnchorNrT) {
		int oldAnchorNrT = anchorNrT;
		anchorNrT = newAnchorNrT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_ARC__ANCHOR_NR_T, oldAnchorNrT, anchorNrT));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_ARC__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.HL_ARC__SOURCE:
			if (source != null)
				msgs = ((InternalEObject) source).eInverseRemove(this, ZenronorPackage.HL_NODE__OUTGOING,
						HLNode.class, msgs);
			return basicSetSource((HLNode) otherEnd, msgs);
		case ZenronorPackage.HL_ARC__TARGET:
			if (target != null)
				msgs = ((InternalEObject) target).eInverseRemove(this, ZenronorPackage.HL_NODE__INCOMING,
						HLNode.class, msgs);
			return basicSetTarget((HLNode) otherEnd, msgs);
		case ZenronorPackage.HL_ARC__RON:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetRon((RON) otherEnd, msgs);
		case ZenronorPackage.HL_ARC__BENDPOINTS:
			return ((InternalEList) getBendpoints()).basicAdd(otherEnd, msgs);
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
		case ZenronorPackage.HL_ARC__SOURCE:
			return basicSetSource(null, msgs);
		case ZenronorPackage.HL_ARC__TARGET:
			return basicSetTarget(null, msgs);
		case ZenronorPackage.HL_ARC__RON:
			return basicSetRon(null, msgs);
		case ZenronorPackage.HL_ARC__BENDPOINTS:
			return ((InternalEList) getBendpoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case ZenronorPackage.HL_ARC__RON:
			return eInternalContainer().eInverseRemove(this, ZenronorPackage.RON__ARCS, RON.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ZenronorPackage.HL_ARC__SOURCE:
			if (resolve)
				return getSource();
			return basicGetSource();
		case ZenronorPackage.HL_ARC__TARGET:
			if (resolve)
				return getTarget();
			return basicGetTarget();
		case ZenronorPackage.HL_ARC__RON:
			return getRon();
		case ZenronorPackage.HL_ARC__BENDPOINTS:
			return getBendpoints();
		case ZenronorPackage.HL_ARC__ANCHOR_NR_S:
			return getAnchorNrS();
		case ZenronorPackage.HL_ARC__ANCHOR_NR_T:
			return getAnchorNrT();
		case ZenronorPackage.HL_ARC__NAME:
			return getName();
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
		case ZenronorPackage.HL_ARC__SOURCE:
			setSource((HLNode) newValue);
			return;
		case ZenronorPackage.HL_ARC__TARGET:
			setTarget((HLNode) newValue);
			return;
		case ZenronorPackage.HL_ARC__RON:
			setRon((RON) newValue);
			return;
		case ZenronorPackage.HL_ARC__BENDPOINTS:
			getBendpoints().clear();
			getBendpoints().addAll((Collection) newValue);
			return;
		case ZenronorPackage.HL_ARC__ANCHOR_NR_S:
			setAnchorNrS((Integer) newValue);
			return;
		case ZenronorPackage.HL_ARC__ANCHOR_NR_T:
			setAnchorNrT((Integer) newValue);
			return;
		case ZenronorPackage.HL_ARC__NAME:
			setName((String) newValue);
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
		case ZenronorPackage.HL_ARC__SOURCE:
			setSource((HLNode) null);
			return;
		case ZenronorPackage.HL_ARC__TARGET:
			setTarget((HLNode) null);
			return;
		case ZenronorPackage.HL_ARC__RON:
			setRon((RON) null);
			return;
		case ZenronorPackage.HL_ARC__BENDPOINTS:
			getBendpoints().clear();
			return;
		case ZenronorPackage.HL_ARC__ANCHOR_NR_S:
			setAnchorNrS(ANCHOR_NR_S_EDEFAULT);
			return;
		case ZenronorPackage.HL_ARC__ANCHOR_NR_T:
			setAnchorNrT(ANCHOR_NR_T_EDEFAULT);
			return;
		case ZenronorPackage.HL_ARC__NAME:
			setName(NAME_EDEFAULT);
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
		case ZenronorPackage.HL_ARC__SOURCE:
			return basicGetSource() != null;
		case ZenronorPackage.HL_ARC__TARGET:
			return basicGetTarget() != null;
		case ZenronorPackage.HL_ARC__RON:
			return getRon() != null;
		case ZenronorPackage.HL_ARC__BENDPOINTS:
			return bendpoints != null && !bendpoints.isEmpty();
		case ZenronorPackage.HL_ARC__ANCHOR_NR_S:
			return anchorNrS != ANCHOR_NR_S_EDEFAULT;
		case ZenronorPackage.HL_ARC__ANCHOR_NR_T:
			return anchorNrT != ANCHOR_NR_T_EDEFAULT;
		case ZenronorPackage.HL_ARC__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

} // HLArcImpl
