/*
 * Implements a model arc that links a source node to a target node inside an object net, on the
 * EMF runtime, so each change raises notifications and both ends of every two-way reference stay
 * in step. Setting source or target edits the node's outgoing list (feature 5) or incoming list
 * (feature 6) through eInverseRemove and eInverseAdd. Those lists call back into this class's
 * eInverseAdd and eInverseRemove, so a change can start from either side. The arc is held by an
 * object net through container feature 2 and owns its bend points through a containment list
 * created on first use. The reflective eGet, eSet, eUnset and eIsSet methods route each feature ID
 * to the typed accessors.
 */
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
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ObjectNet;
import zenronor.ZenronorPackage;

public class ONArcImpl extends EObjectImpl implements ONArc {
	/**
	 * Backs feature 0. It may hold an unresolved proxy until getSource resolves it, while
	 * basicGetSource returns it exactly as stored.
	 */
	protected ONNode source = null;

	protected ONNode target = null;

	protected static final int WEIGHT_EDEFAULT = 0;

	protected int weight = WEIGHT_EDEFAULT;

	/**
	 * The anchor numbers default to -1 rather than 0, so eIsSet reports them as set only once they
	 * differ from -1, and eUnset puts -1 back.
	 */
	protected static final int ANCHOR_NR_S_EDEFAULT = -1;

	protected int anchorNrS = ANCHOR_NR_S_EDEFAULT;

	protected static final int ANCHOR_NR_T_EDEFAULT = -1;

	protected int anchorNrT = ANCHOR_NR_T_EDEFAULT;

	/**
	 * Stays null until getBendpoints first runs; eIsSet treats null as empty without creating the
	 * list.
	 */
	protected EList bendpoints = null;

	protected static final int WEIGHT_LABEL_X_EDEFAULT = 0;

	protected int weightLabelX = WEIGHT_LABEL_X_EDEFAULT;

	protected static final int WEIGHT_LABEL_Y_EDEFAULT = 0;

	protected int weightLabelY = WEIGHT_LABEL_Y_EDEFAULT;

		protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

protected ONArcImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZenronorPackage.Literals.ON_ARC;
	}

	/**
	 * Resolves a proxy source in place on access. Only when resolution yields a different object
	 * does the field change and a RESOLVE notification for feature 0 fire, before the resolved
	 * node is returned.
	 */
	public ONNode getSource() {
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (ONNode) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(
						this, Notification.RESOLVE, 0,
						oldSource, source));
			}
		}
		return source;
	}

	public ONNode basicGetSource() {
		return source;
	}

	/**
	 * Stores the new source without touching any node's lists. The SET notification becomes the
	 * chain when msgs is null, or is appended to it otherwise, so the caller can dispatch every
	 * event of one change together. Callers must keep the inverse list in step themselves.
	 */
	public NotificationChain basicSetSource(ONNode newSource,
			NotificationChain msgs) {
		ONNode oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 0, oldSource,
					newSource);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The order matters: the arc first leaves the old source's outgoing list, then joins the new
	 * one, and only then is the field set. All notifications from both nodes and the arc collect
	 * in one chain that is dispatched at the end. Setting the same node again changes nothing but
	 * still fires a SET whose old and new values are equal.
	 */
	public void setSource(ONNode newSource) {
		if (newSource != source) {
			NotificationChain msgs = null;
			// 5 is the node's outgoing list
			if (source != null) msgs = ((InternalEObject) source)
					.eInverseRemove(this, 5,
					ONNode.class, msgs);
			if (newSource != null) msgs = ((InternalEObject) newSource)
					.eInverseAdd(this, 5,
					ONNode.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) eNotify(new ENotificationImpl(
				this, Notification.SET, 0, newSource,
				newSource));
	}

	public ONNode getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (ONNode) eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired()) eNotify(new ENotificationImpl(
						this, Notification.RESOLVE, 1,
						oldTarget, target));
			}
		}
		return target;
	}

	public ONNode basicGetTarget() {
		return target;
	}

	public NotificationChain basicSetTarget(ONNode newTarget,
			NotificationChain msgs) {
		ONNode oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 1, oldTarget,
					newTarget);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setSource for the target end, keeping the node's incoming list (feature 6) in step.
	 */
	public void setTarget(ONNode newTarget) {
		if (newTarget != target) {
			NotificationChain msgs = null;
			// 6 is the node's incoming list
			if (target != null) msgs = ((InternalEObject) target)
					.eInverseRemove(this, 6,
					ONNode.class, msgs);
			if (newTarget != null) msgs = ((InternalEObject) newTarget)
					.eInverseAdd(this, 6,
					ONNode.class, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) eNotify(new ENotificationImpl(
				this, Notification.SET, 1, newTarget,
				newTarget));
	}

	/**
	 * Returns the container only when it holds this arc through feature 2; an arc held through any
	 * other container feature reads as having no object net.
	 */
	public ObjectNet getObjectNet() {
		if (eContainerFeatureID != 2) return null;
		return (ObjectNet) eContainer();
	}

	public NotificationChain basicSetObjectNet(ObjectNet newObjectNet,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newObjectNet,
				2, msgs);
		return msgs;
	}

	/**
	 * Work is done when the net changes, or when the container is the same object but holds the
	 * arc through another feature. A net that lies inside this arc throws IllegalArgumentException
	 * before anything changes. Otherwise the arc leaves its old container, is added to the net's
	 * feature 7, and gets its container pointer updated, all in one dispatched chain.
	 */
	public void setObjectNet(ObjectNet newObjectNet) {
		if (newObjectNet != eInternalContainer()
				|| (eContainerFeatureID != 2 && newObjectNet != null)) {
			if (EcoreUtil.isAncestor(this, newObjectNet)) throw new IllegalArgumentException(
					"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
			if (newObjectNet != null) msgs = ((InternalEObject) newObjectNet)
					.eInverseAdd(this, 7,
					ObjectNet.class, msgs);
			msgs = basicSetObjectNet(newObjectNet, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) eNotify(new ENotificationImpl(
				this, Notification.SET, 2,
				newObjectNet, newObjectNet));
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int newWeight) {
		int oldWeight = weight;
		weight = newWeight;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 3, oldWeight,
				weight));
	}

	public int getAnchorNrS() {
		return anchorNrS;
	}

	public void setAnchorNrS(int newAnchorNrS) {
		int oldAnchorNrS = anchorNrS;
		anchorNrS = newAnchorNrS;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 4, oldAnchorNrS,
				anchorNrS));
	}

	public int getAnchorNrT() {
		return anchorNrT;
	}

	public void setAnchorNrT(int newAnchorNrT) {
		int oldAnchorNrT = anchorNrT;
		anchorNrT = newAnchorNrT;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 5, oldAnchorNrT,
				anchorNrT));
	}

	/**
	 * Adding a bend point here makes this arc its container and sets the point's feature 2 to this
	 * arc; removing it clears both.
	 */
	public EList getBendpoints() {
		if (bendpoints == null) {
			bendpoints = new EObjectContainmentWithInverseEList(BendPoint.class,
					this, 6,
					2);
		}
		return bendpoints;
	}

	public int getWeightLabelX() {
		return weightLabelX;
	}

	public void setWeightLabelX(int newWeightLabelX) {
		int oldWeightLabelX = weightLabelX;
		weightLabelX = newWeightLabelX;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 7,
				oldWeightLabelX, weightLabelX));
	}

	public int getWeightLabelY() {
		return weightLabelY;
	}

	public void setWeightLabelY(int newWeightLabelY) {
		int oldWeightLabelY = weightLabelY;
		weightLabelY = newWeightLabelY;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
				Notification.SET, 8,
				oldWeightLabelY, weightLabelY));
	}

		public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZenronorPackage.ON_ARC__NAME, oldName, name));
	}

/**
 * Called by the other end when it adds this arc, for example a node appending the arc to its
 * outgoing list. For source and target, the arc first leaves the old node's list, so an arc sits
 * in at most one outgoing list and one incoming list at a time. The field is then set without
 * calling back to the new node.
 */
@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0: // source
			if (source != null) msgs = ((InternalEObject) source).eInverseRemove(
					this, 5, ONNode.class, msgs);
			return basicSetSource((ONNode) otherEnd, msgs);
		case 1: // target
			if (target != null) msgs = ((InternalEObject) target).eInverseRemove(
					this, 6, ONNode.class, msgs);
			return basicSetTarget((ONNode) otherEnd, msgs);
		case 2: // objectNet
			if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
			return basicSetObjectNet((ObjectNet) otherEnd, msgs);
		case 6: // bendpoints
			return ((InternalEList) getBendpoints()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the other end drops this arc. Only this side is cleared here, because the other
	 * end has already updated its own side.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0: // source
			return basicSetSource(null, msgs);
		case 1: // target
			return basicSetTarget(null, msgs);
		case 2: // objectNet
			return basicSetObjectNet(null, msgs);
		case 6: // bendpoints
			return ((InternalEList) getBendpoints()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When this arc leaves a container that holds it through feature 2, this tells that object net
	 * to drop it from its feature 7.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case 2: // objectNet
			return eInternalContainer().eInverseRemove(this,
					7, ObjectNet.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * With resolve false, source and target come back as stored, possibly as proxies. Int features
	 * are boxed into Integer objects.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0: // source
			if (resolve) return getSource();
			return basicGetSource();
		case 1: // target
			if (resolve) return getTarget();
			return basicGetTarget();
		case 2: // objectNet
			return getObjectNet();
		case 3: // weight
			return new Integer(getWeight());
		case 4: // anchorNrS
			return new Integer(getAnchorNrS());
		case 5: // anchorNrT
			return new Integer(getAnchorNrT());
		case 6: // bendpoints
			return getBendpoints();
		case 7: // weightLabelX
			return new Integer(getWeightLabelX());
		case 8: // weightLabelY
			return new Integer(getWeightLabelY());
		case ZenronorPackage.ON_ARC__NAME:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Int features need an Integer value; a null or another type throws on the cast or the
	 * unboxing. Bend points are replaced by clearing the list and then adding the given
	 * collection, so the old points leave this arc's containment first.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0: // source
			setSource((ONNode) newValue);
			return;
		case 1: // target
			setTarget((ONNode) newValue);
			return;
		case 2: // objectNet
			setObjectNet((ObjectNet) newValue);
			return;
		case 3: // weight
			setWeight(((Integer) newValue).intValue());
			return;
		case 4: // anchorNrS
			setAnchorNrS(((Integer) newValue).intValue());
			return;
		case 5: // anchorNrT
			setAnchorNrT(((Integer) newValue).intValue());
			return;
		case 6: // bendpoints
			getBendpoints().clear();
			getBendpoints().addAll((Collection) newValue);
			return;
		case 7: // weightLabelX
			setWeightLabelX(((Integer) newValue).intValue());
			return;
		case 8: // weightLabelY
			setWeightLabelY(((Integer) newValue).intValue());
			return;
		case ZenronorPackage.ON_ARC__NAME:
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reference features reset through their setters, so the inverse lists on the nodes and the
	 * net are updated as well.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0: // source
			setSource((ONNode) null);
			return;
		case 1: // target
			setTarget((ONNode) null);
			return;
		case 2: // objectNet
			setObjectNet((ObjectNet) null);
			return;
		case 3: // weight
			setWeight(WEIGHT_EDEFAULT);
			return;
		case 4: // anchorNrS
			setAnchorNrS(ANCHOR_NR_S_EDEFAULT);
			return;
		case 5: // anchorNrT
			setAnchorNrT(ANCHOR_NR_T_EDEFAULT);
			return;
		case 6: // bendpoints
			getBendpoints().clear();
			return;
		case 7: // weightLabelX
			setWeightLabelX(WEIGHT_LABEL_X_EDEFAULT);
			return;
		case 8: // weightLabelY
			setWeightLabelY(WEIGHT_LABEL_Y_EDEFAULT);
			return;
		case ZenronorPackage.ON_ARC__NAME:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default, so an explicit weight of 0 or
	 * an anchor of -1 reads as unset. The object net counts only when it holds the arc through
	 * feature 2.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0: // source
			return source != null;
		case 1: // target
			return target != null;
		case 2: // objectNet
			return getObjectNet() != null;
		case 3: // weight
			return weight != WEIGHT_EDEFAULT;
		case 4: // anchorNrS
			return anchorNrS != ANCHOR_NR_S_EDEFAULT;
		case 5: // anchorNrT
			return anchorNrT != ANCHOR_NR_T_EDEFAULT;
		case 6: // bendpoints
			return bendpoints != null && !bendpoints.isEmpty();
		case 7: // weightLabelX
			return weightLabelX != WEIGHT_LABEL_X_EDEFAULT;
		case 8: // weightLabelY
			return weightLabelY != WEIGHT_LABEL_Y_EDEFAULT;
		case ZenronorPackage.ON_ARC__NAME:
			// NAME_EDEFAULT is null, so this reduces to name != null.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the inherited form. Otherwise the five int fields follow it; for example,
	 * weight 2 with all other defaults appends " (weight: 2, anchorNrS: -1, anchorNrT: -1,
	 * weightLabelX: 0, weightLabelY: 0)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (weight: ");
		result.append(weight);
		result.append(", anchorNrS: ");
		result.append(anchorNrS);
		result.append(", anchorNrT: ");
		result.append(anchorNrT);
		result.append(", weightLabelX: ");
		result.append(weightLabelX);
		result.append(", weightLabelY: ");
		result.append(weightLabelY);
		result.append(')');
		return result.toString();
	}

}
