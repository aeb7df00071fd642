package TelnoMex.ZenroNor.src.zenronor.impl;

import org.eclipse.emf.ecore.EClass;

public class RHSImpl extends CodomainImpl {
	protected RHSImpl() {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"zenronor.impl\" does not match the expected package \"RON-Editor.ZenroNor.src.zenronor.impl\"\n\tThe import zenronor cannot be resolved\n\tThe import zenronor cannot be resolved\n\tRHS cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n");
	}
	
	@Override
	protected EClass eStaticClass() {
		throw new Error("Unresolved compilation problem: \n\tZenronorPackage cannot be resolved\n");
	}

}
