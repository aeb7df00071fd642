package zenronor.impl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

public class RuleImpl extends TokenImpl {
	protected EList nacs = null;

	protected RuleImpl() {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tThe declared package \"zenronor.impl\" does not match the expected package \"RON-Editor.ZenroNor.src.zenronor.impl\"\n"
				+ "\tThe import zenronor cannot be resolved\n"
				+ "\tThe import zenronor cannot be resolved\n"
				+ "\tThe import zenronor cannot be resolved\n"
				+ "\tThe import zenronor cannot be resolved\n"
				+ "\tThe import zenronor cannot be resolved\n"
				+ "\tRule cannot be resolved to a type\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\trhs cannot be resolved\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\trhs cannot be resolved\n"
				+ "\trhs cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\trhs cannot be resolved\n"
				+ "\trhs cannot be resolved\n"
				+ "\trhs cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tNAC cannot be resolved to a type\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tThe method basicSetLhs(null, NotificationChain) is undefined for the type RuleImpl\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tThe method basicSetRhs(null, NotificationChain) is undefined for the type RuleImpl\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tThe method getLhs() is undefined for the type RuleImpl\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tThe method getRhs() is undefined for the type RuleImpl\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tLHS cannot be resolved to a type\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tRHS cannot be resolved to a type\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\tlhs cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n"
				+ "\trhs cannot be resolved\n"
				+ "\tZenronorPackage cannot be resolved\n");
	}

	@Override
	protected EClass eStaticClass() {
		throw new Error("Unresolved compilation problem: \n" + "\tZenronorPackage cannot be resolved\n");
	}

	public EList getNacs() {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tNAC cannot be resolved to a type\n" 
				+ "\tZenronorPackage cannot be resolved\n");
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tThe method basicSetLhs(null, NotificationChain) is undefined for the type RuleImpl\n"
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tThe method basicSetRhs(null, NotificationChain) is undefined for the type RuleImpl\n" 
				+ "\tZenronorPackage cannot be resolved\n");
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tThe method getLhs() is undefined for the type RuleImpl\n"
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tThe method getRhs() is undefined for the type RuleImpl\n" 
				+ "\tZenronorPackage cannot be resolved\n");
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tLHS cannot be resolved to a type\n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tRHS cannot be resolved to a type\n" 
				+ "\tZenronorPackage cannot be resolved\n");
	}

	@Override
	public void eUnset(int featureID) {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tLHS cannot be resolved to a type\n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tRHS cannot be resolved to a type\n" 
				+ "\tZenronorPackage cannot be resolved\n");
	}

	@Override
	public boolean eIsSet(int featureID) {
		throw new Error("Unresolved compilation problems: \n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\tlhs cannot be resolved\n" 
				+ "\tZenronorPackage cannot be resolved\n" 
				+ "\trhs cannot be resolved\n" 
				+ "\tZenronorPackage cannot be resolved\n");
	}
}
