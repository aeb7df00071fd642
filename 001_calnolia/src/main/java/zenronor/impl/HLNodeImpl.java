package zenronor.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.RON;
import zenronor.ZenronorPackage;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>HL Node</b></em>
 * '.
 * 
 * <!-- end-user-doc --> <p>
 *           The following features are implemented:
 *           <ul>
 *           <li>{@link zenronor.impl.HLNodeImpl#getIncoming <em>Incoming</em>}</li>
 *           <li>{@link zenronor.impl.HLNodeImpl#getOutgoing <em>Outgoing</em>}</li>
 *           <li>{@link zenronor.impl.HLNodeImpl#getRon <em>Ron</em>}</li>
 *           </ul>
 *           </p>
 * 
 * @generated
 */

public abstract class HLNodeImpl extends NamedElementImpl implements HLNode {
	/**
	 * The cached value of the '
	 * {@link zenronor.impl.HLNodeImpl#getIncoming <em>Incoming</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see zenronor.impl.HLNodeImpl#getIncoming()
	 * @generated
	 * @ordered
	 */
	protected EList incoming = null;

	/**
	 * The cached value of the '
	 * {@link zenronor.impl.HLNodeImpl#getOutgoing <em>Outgoing</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see zenronor.impl.HLNodeImpl#getOutgoing()
	 * @generated
	 * @ordered
	 */
	protected EList outgoing = null;

	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected HLNodeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.HL_NODE;
	}

	/**
	 * Returns the value of the '<em><b>Incoming</b></em>' reference list. The
	 * list contents are of type {@link zenronor.HLArc}. It is bidirectional and
	 * its opposite is '{@link zenronor.HLArc#getTarget <em>Target</em>}'. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Incoming</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Incoming</em>' reference list.
	 * @see zenronor.ZenronorPackage#getHLNode_Incoming()
	 * @see zenronor.HLArc#getTarget
	 * @model type="zenronor.HLArc" opposite="target"
	 * @generated
	 */
	public EList getIncoming() {
		if (incoming == null) {
			incoming = new EObjectWithInverseResolvingEList(HLArc.class, this,
					ZenronorPackage.HL_NODE__INCOMING, ZenronorPackage.HL_ARC__TARGET);
		}
		return incoming;
	}

	/**
	 * Returns the value of the '<em><b>Outgoing</b></em>' reference list. The
	 * list contents are of type {@link zenronor.HLArc}. It is bidirectional and
	 * its opposite is '{@link zenronor.HLArc#getSource <em>Source</em>}'. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Outgoing</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Outgoing</em>' reference list.
	 * @see zenronor.ZenronorPackage#getHLNode_Outgoing()
	 * @see zenronor.HLArc#getSource
	 * @model type="zenronor.HLArc" opposite="source"
	 * @generated
	 */
	public EList getOutgoing() {
		if (outgoing == null) {
			outgoing = new EObjectWithInverseResolvingEList(HLArc.class, this,
					ZenronorPackage.HL_NODE__OUTGOING, ZenronorPackage.HL_ARC__SOURCE);
		}
		return outgoing;
	}

	/**
	 * Returns the RON containing this node, or null if it isn't held by one.
	 */
	public RON getRon() {
		if (eContainerFeatureID != ZenronorPackage.HL_NODE__RON)
			return null;
		return (RON) eContainer();
	}

	/**
	 * Sets the containing RON without informing the opposite end.
	 */
	public NotificationChain basicSetRon(RON newRon, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newRon, ZenronorPackage.HL_NODE__RON, msgs);
		return msgs;
	}

	/**
	 * Moves this node into the given RON, keeping both ends in sync.
	 */
	public void setRon(RON newRon) {
		if (newRon != eContainer()
				|| (eContainerFeatureID != ZenronorPackage.HL_NODE__RON && newRon != null)) {
			if (EcoreUtil.isAncestor(this, newRon))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRon != null)
				msgs = ((InternalEObject) newRon).eInverseAdd(this, ZenronorPackage.RON__NODES, RON.class,
						msgs);
			msgs = basicSetRon(newRon, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_NODE__RON, newRon, newRon));
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_NODE__WIDTH, oldWidth, width));
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.HL_NODE__HEIGHT, oldHeight, height));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case ZenronorPackage.HL_NODE__INCOMING:
			return ((InternalEList) getIncoming()).basicAdd(otherEnd, msgs);
		case ZenronorPackage.HL_NODE__OUTGOING:
			return ((InternalEList) getOutgoing()).basicAdd(otherEnd, msgs);
		case ZenronorPackage.HL_NODE__RON:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetRon((RON) otherEnd, msgs);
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
		case ZenronorPackage.HL_NODE__INCOMING:
			return ((InternalEList) getIncoming()).basicRemove(otherEnd, msgs);
		case ZenronorPackage.HL_NODE__OUTGOING:
			return ((InternalEList) getOutgoing()).basicRemove(otherEnd, msgs);
		case ZenronorPackage.HL_NODE__RON:
			return basicSetRon(null, msgs);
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
		case ZenronorPackage.HL_NODE__RON:
			return eInternalContainer().eInverseRemove(this, ZenronorPackage.RON__NODES, RON.class, msgs);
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
		case ZenronorPackage.HL_NODE__INCOMING:
			return getIncoming();
		case ZenronorPackage.HL_NODE__OUTGOING:
			return getOutgoing();
		case ZenronorPackage.HL_NODE__RON:
			return getRon();
		case ZenronorPackage.HL_NODE__WIDTH:
			return getWidth();
		case ZenronorPackage.HL_NODE__HEIGHT:
			return getHeight();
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
		case ZenronorPackage.HL_NODE__INCOMING:
			getIncoming().clear();
			getIncoming().addAll((Collection) newValue);
			return;
		case ZenronorPackage.HL_NODE__OUTGOING:
			getOutgoing().clear();
			getOutgoing().addAll((Collection) newValue);
			return;
		case ZenronorPackage.HL_NODE__RON:
			setRon((RON) newValue);
			return;
		case ZenronorPackage.HL_NODE__WIDTH:
			setWidth((Integer) newValue);
			return;
		case ZenronorPackage.HL_NODE__HEIGHT:
			setHeight((Integer) newValue);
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
		case ZenronorPackage.HL_NODE__INCOMING:
			getIncoming().clear();
			return;
		case ZenronorPackage.HL_NODE__OUTGOING:
			getOutgoing().clear();
			return;
		case ZenronorPackage.HL_NODE__RON:
			setRon((RON) null);
			return;
		case ZenronorPackage.HL_NODE__WIDTH:
			setWidth(WIDTH_EDEFAULT);
			return;
		case ZenronorPackage.HL_NODE__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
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
		case ZenronorPackage.HL_NODE__INCOMING:
			return incoming != null && !incoming.isEmpty();
		case ZenronorPackage.HL_NODE__OUTGOING:
			return outgoing != null && !outgoing.isEmpty();
		case ZenronorPackage.HL_NODE__RON:
			return getRon() != null;
		case ZenronorPackage.HL_NODE__WIDTH:
			return width != WIDTH_EDEFAULT;
		case ZenronorPackage.HL_NODE__HEIGHT:
			return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

} // HLNodeImpl
