/*
 * Abstract base for net nodes that tracks the arcs and mappings attached to a node, the net that
 * contains it and its size, on top of a named element with EMF notifications. Its four lists are
 * created on first access, and each is the inverse of a reference on the other object. Outgoing
 * mirrors an arc's source, incoming mirrors an arc's target, and outgoingM and incomingM mirror a
 * mapping's features 0 and 1. Changes started from either side meet in eInverseAdd and
 * eInverseRemove. The reflective methods handle IDs 5 to 9 and the package constants here and pass
 * every other ID to the superclass.
 */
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

import zenronor.Mapping;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

public abstract class ONNodeImpl extends NamedElementImpl implements ONNode {
	/**
	 * Holds the arcs whose source is this node; null until getOutgoing first runs.
	 */
	protected EList outgoing = null;

	protected EList incoming = null;

	protected EList outgoingM = null;

	protected EList incomingM = null;

		/**
		 * Mapping ID, width and height all default to 0, which eIsSet reads as unset.
		 */
		protected static final int MAPPING_ID_EDEFAULT = 0;

	protected int mappingID = MAPPING_ID_EDEFAULT;

	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

protected ONNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.ON_NODE;
	}

	/**
	 * Adding an arc to this list sets the arc's source to this node through the arc's feature 0.
	 * The arc's eInverseAdd first removes it from its previous source's list. Proxy entries are
	 * resolved when read.
	 */
	public EList getOutgoing() {
		if (outgoing == null) {
			// inverse is the arc's source (0)
			outgoing = new EObjectWithInverseResolvingEList(ONArc.class, this,
					5,
					0);
		}
		return outgoing;
	}

	public EList getIncoming() {
		if (incoming == null) {
			// inverse is the arc's target (1)
			incoming = new EObjectWithInverseResolvingEList(ONArc.class, this,
					6,
					1);
		}
		return incoming;
	}

	/**
	 * Returns the container only when it holds this node through feature 7; otherwise returns
	 * null.
	 */
	public ObjectNet getObjectNet() {
		if (eContainerFeatureID != 7) return null;
		return (ObjectNet) eContainer();
	}

	public NotificationChain basicSetObjectNet(ObjectNet newObjectNet,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newObjectNet,
				7, msgs);
		return msgs;
	}

	/**
	 * Proceeds when the net changes, or when the same container holds the node through another
	 * feature. A net nested inside this node is rejected with IllegalArgumentException. Otherwise
	 * the node leaves its old container, joins the new net's feature 6 and gets its container set,
	 * with all events dispatched as one chain.
	 */
	public void setObjectNet(ObjectNet newObjectNet) {
		if (newObjectNet != eInternalContainer()
				|| (eContainerFeatureID != 7 && newObjectNet != null)) {
			if (EcoreUtil.isAncestor(this, newObjectNet)) throw new IllegalArgumentException(
					"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
			if (newObjectNet != null) msgs = ((InternalEObject) newObjectNet)
					.eInverseAdd(this, 6,
					ObjectNet.class, msgs);
			msgs = basicSetObjectNet(newObjectNet, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) eNotify(new ENotificationImpl(
				this, Notification.SET, 7,
				newObjectNet, newObjectNet));
	}

	/**
	 * Follows the same pattern for mappings, keeping the mapping's feature 0 in step with this
	 * list.
	 */
	public EList getOutgoingM() {
		if (outgoingM == null) {
			outgoingM = new EObjectWithInverseResolvingEList(Mapping.class, this,
					8,
					0);
		}
		return outgoingM;
	}

	/**
	 * The incoming mappings are paired with the mapping's feature 1.
	 */
	public EList getIncomingM() {
		if (incomingM == null) {
			incomingM = new EObjectWithInverseResolvingEList(Mapping.class, this,
					9,
					1);
		}
		return incomingM;
	}

		public int getMappingID() {
		return mappingID;
	}

	public void setMappingID(int newMappingID) {
		int oldMappingID = mappingID;
		mappingID = newMappingID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.ON_NODE__MAPPING_ID, oldMappingID, mappingID));
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.ON_NODE__WIDTH, oldWidth, width));
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.ON_NODE__HEIGHT, oldHeight, height));
	}

/**
 * Called when an arc or mapping adds itself to this node, or when a net takes the node in. Lists
 * receive the other end without calling back to it, and a containment change first removes the
 * node from its current container.
 */
@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5: // outgoing
			return ((InternalEList) getOutgoing()).basicAdd(otherEnd, msgs);
		case 6: // incoming
			return ((InternalEList) getIncoming()).basicAdd(otherEnd, msgs);
		case 7: // objectNet
			if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
			return basicSetObjectNet((ObjectNet) otherEnd, msgs);
		case 8: // outgoingM
			return ((InternalEList) getOutgoingM()).basicAdd(otherEnd, msgs);
		case 9: // incomingM
			return ((InternalEList) getIncomingM()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Only this side is updated, because the other end has already changed its own reference.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5: // outgoing
			return ((InternalEList) getOutgoing()).basicRemove(otherEnd, msgs);
		case 6: // incoming
			return ((InternalEList) getIncoming()).basicRemove(otherEnd, msgs);
		case 7: // objectNet
			return basicSetObjectNet(null, msgs);
		case 8: // outgoingM
			return ((InternalEList) getOutgoingM()).basicRemove(otherEnd, msgs);
		case 9: // incomingM
			return ((InternalEList) getIncomingM()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When this node leaves a container that holds it through feature 7, this tells that object
	 * net to drop it from its feature 6.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case 7: // objectNet
			return eInternalContainer().eInverseRemove(this,
					6, ObjectNet.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Int features are autoboxed to Integer. The resolve flag is not used for the lists, which
	 * resolve proxies on their own.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5: // outgoing
			return getOutgoing();
		case 6: // incoming
			return getIncoming();
		case 7: // objectNet
			return getObjectNet();
		case 8: // outgoingM
			return getOutgoingM();
		case 9: // incomingM
			return getIncomingM();
		case ZenronorPackage.ON_NODE__MAPPING_ID:
			return getMappingID();
		case ZenronorPackage.ON_NODE__WIDTH:
			return getWidth();
		case ZenronorPackage.ON_NODE__HEIGHT:
			return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are replaced by clear and then addAll. For example, clearing outgoing sets
	 * each removed arc's source to null before the new arcs are attached. Int features unbox an
	 * Integer, so a null value throws NullPointerException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5: // outgoing
			getOutgoing().clear();
			getOutgoing().addAll((Collection) newValue);
			return;
		case 6: // incoming
			getIncoming().clear();
			getIncoming().addAll((Collection) newValue);
			return;
		case 7: // objectNet
			setObjectNet((ObjectNet) newValue);
			return;
		case 8: // outgoingM
			getOutgoingM().clear();
			getOutgoingM().addAll((Collection) newValue);
			return;
		case 9: // incomingM
			getIncomingM().clear();
			getIncomingM().addAll((Collection) newValue);
			return;
		case ZenronorPackage.ON_NODE__MAPPING_ID:
			setMappingID((Integer) newValue);
			return;
		case ZenronorPackage.ON_NODE__WIDTH:
			setWidth((Integer) newValue);
			return;
		case ZenronorPackage.ON_NODE__HEIGHT:
			setHeight((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Clearing a list also clears each removed element's inverse reference to this node.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5: // outgoing
			getOutgoing().clear();
			return;
		case 6: // incoming
			getIncoming().clear();
			return;
		case 7: // objectNet
			setObjectNet((ObjectNet) null);
			return;
		case 8: // outgoingM
			getOutgoingM().clear();
			return;
		case 9: // incomingM
			getIncomingM().clear();
			return;
		case ZenronorPackage.ON_NODE__MAPPING_ID:
			setMappingID(MAPPING_ID_EDEFAULT);
			return;
		case ZenronorPackage.ON_NODE__WIDTH:
			setWidth(WIDTH_EDEFAULT);
			return;
		case ZenronorPackage.ON_NODE__HEIGHT:
			setHeight(HEIGHT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Lists count as set only when they have been created and are non-empty; ints count only when
	 * they are not 0.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5: // outgoing
			return outgoing != null && !outgoing.isEmpty();
		case 6: // incoming
			return incoming != null && !incoming.isEmpty();
		case 7: // objectNet
			return getObjectNet() != null;
		case 8: // outgoingM
			return outgoingM != null && !outgoingM.isEmpty();
		case 9: // incomingM
			return incomingM != null && !incomingM.isEmpty();
		case ZenronorPackage.ON_NODE__MAPPING_ID:
			return mappingID != MAPPING_ID_EDEFAULT;
		case ZenronorPackage.ON_NODE__WIDTH:
			return width != WIDTH_EDEFAULT;
		case ZenronorPackage.ON_NODE__HEIGHT:
			return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

}
