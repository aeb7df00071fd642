package TelnoMex.ZenroNor.src.zenronor.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

public class ObjectNetImpl extends TokenImpl {
	protected EList nodes;
	protected EList arcs;

	protected ObjectNetImpl() {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"zenronor.impl\" does not match the expected package \"RON-Editor.ZenroNor.src.zenronor.impl\"\n\tThe import zenronor cannot be resolved\n\tThe import zenronor cannot be resolved\n\tThe import zenronor cannot be resolved\n\tThe import zenronor cannot be resolved\n\tObjectNet cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tONNode cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tONArc cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	protected EClass eStaticClass() {
		throw new Error("Unresolved compilation problem: \n\tZenronorPackage cannot be resolved\n");
	}
	
	public EList getNodes() {
		throw new Error("Unresolved compilation problems: \n\tONNode cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	public EList getArcs() {
		throw new Error("Unresolved compilation problems: \n\tONArc cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	public void eUnset(int featureID) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}

}
