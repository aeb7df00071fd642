package TelnoMex.ZenroNor.src.zenronor.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ZenronorFactoryImpl extends EFactoryImpl {
	public ZenronorFactoryImpl() {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"zenronor.impl\" does not match the expected package \"RON-Editor.ZenroNor.src.zenronor.impl\"\n\tThe import zenronor cannot be resolved\n\tZenronorFactory cannot be resolved to a type\n\tZenronorFactory cannot be resolved to a type\n\tZenronorFactory cannot be resolved to a type\n\tZenronorFactory cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n\tThe method createRON() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createObjectNet() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createRule() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createMapping() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createLHS() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createRHS() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createNAC() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLArc() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLPlace() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLTransition() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createONArc() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createONPlace() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createONTransition() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLPlaceTypeFromString(EDataType, String) is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLTransitionKindFromString(EDataType, String) is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n\tRON cannot be resolved to a type\n\tObjectNet cannot be resolved to a type\n\tRule cannot be resolved to a type\n\tMapping cannot be resolved to a type\n\tLHS cannot be resolved to a type\n\tRHS cannot be resolved to a type\n\tNAC cannot be resolved to a type\n\tHLArc cannot be resolved to a type\n\tHLPlace cannot be resolved to a type\n\tHLTransition cannot be resolved to a type\n\tONArc cannot be resolved to a type\n\tONPlace cannot be resolved to a type\n\tONTransition cannot be resolved to a type\n\tHLPlaceType cannot be resolved to a type\n\tHLPlaceType cannot be resolved to a type\n\tHLPlaceType cannot be resolved\n\tHLTransitionKind cannot be resolved to a type\n\tHLTransitionKind cannot be resolved to a type\n\tHLTransitionKind cannot be resolved\n\tZenronorPackage cannot be resolved to a type\n\tZenronorPackage cannot be resolved to a type\n\tZenronorPackage cannot be resolved to a type\n\tZenronorPackage cannot be resolved\n");
	}

	public EObject create(EClass eClass) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tThe method createRON() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createObjectNet() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createRule() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createMapping() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createLHS() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createRHS() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createNAC() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLArc() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLPlace() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLTransition() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createONArc() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createONPlace() is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createONTransition() is undefined for the type ZenronorFactoryImpl\n");
	}
	
	public Object createFromString(EDataType eDataType, String initialValue) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tThe method createHLPlaceTypeFromString(EDataType, String) is undefined for the type ZenronorFactoryImpl\n\tZenronorPackage cannot be resolved\n\tThe method createHLTransitionKindFromString(EDataType, String) is undefined for the type ZenronorFactoryImpl\n");
	}
	
	public String convertToString(EDataType eDataType, Object instanceValue) {
		throw new Error("Unresolved compilation problems: \n\tZenronorPackage cannot be resolved\n\tZenronorPackage cannot be resolved\n");
	}

	public String convertHLPlaceTypeToString(EDataType eDataType, Object instanceValue) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String convertHLTransitionKindToString(EDataType eDataType, Object instanceValue) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
