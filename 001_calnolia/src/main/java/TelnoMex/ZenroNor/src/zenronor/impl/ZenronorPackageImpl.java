/*
 * Declares an Ecore package implementation for a net model as a subclass of EMF's EPackageImpl. It
 * keeps one EClass slot for each model class and one EEnum slot for each of two enumerations, all
 * starting as null. It offers typed accessors that return each class and each of its features as
 * an EReference or an EAttribute, plus the two package-contents methods.
 */
package TelnoMex.ZenroNor.src.zenronor.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Accessors come in pairs: a class accessor such as getRule is followed by accessors for that
 * class's features, named ClassName_Feature.
 */
public class ZenronorPackageImpl extends EPackageImpl {

	private EClass ronEClass = null;

	private EClass tokenEClass = null;

	private EClass objectNetEClass = null;

	private EClass ruleEClass = null;

	private EClass codomainEClass = null;

	private EClass mappingEClass = null;

	private EClass lhsEClass = null;

	private EClass rhsEClass = null;

	private EClass nacEClass = null;

	private EClass hlNodeEClass = null;

	private EClass hlArcEClass = null;

	private EClass hlPlaceEClass = null;

	private EClass hlTransitionEClass = null;

	private EClass onNodeEClass = null;

	private EClass onArcEClass = null;

	private EClass onPlaceEClass = null;

	private EClass onTransitionEClass = null;

	private EClass namedElementEClass = null;

	private EEnum hlPlaceTypeEEnum = null;

	private EEnum hlTransitionKindEEnum = null;

	/**
	 * Static, so a single flag is shared by every instance loaded by the same class loader, unlike
	 * isCreated and isInitialized, which belong to one instance.
	 */
	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * Private, so an instance can only be made by code inside this class.
	 */
	private ZenronorPackageImpl() {
		throw new Error("Unresolved compilation problems: \n"
						+ "\tThe declared package \"zenronor.impl\" does not match the expected package \"RON-Editor.ZenroNor.src.zenronor.impl\"\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tThe import zenronor cannot be resolved\n"
						+ "\tZenronorPackage cannot be resolved to a type\n"
						+ "\teNS_URI cannot be resolved\n"
						+ "\tZenronorFactory cannot be resolved\n"
						+ "\tZenronorPackage cannot be resolved to a type\n"
						+ "\tZenronorPackage cannot be resolved to a type\n"
						+ "\tZenronorPackage cannot be resolved\n"
						+ "\teNS_URI cannot be resolved\n"
						+ "\teNS_URI cannot be resolved\n"
						+ "\tZenronorFactory cannot be resolved to a type\n"
						+ "\tZenronorFactory cannot be resolved to a type\n"
						+ "\tRON cannot be resolved\n"
						+ "\tRON__NODES cannot be resolved\n"
						+ "\tRON__ARCS cannot be resolved\n"
						+ "\tTOKEN cannot be resolved\n"
						+ "\tTOKEN__PLACE cannot be resolved\n"
						+ "\tOBJECT_NET cannot be resolved\n"
						+ "\tOBJECT_NET__NODES cannot be resolved\n"
						+ "\tOBJECT_NET__ARCS cannot be resolved\n"
						+ "\tRULE cannot be resolved\n"
						+ "\tRULE__LHS cannot be resolved\n"
						+ "\tRULE__RHS cannot be resolved\n"
						+ "\tRULE__NACS cannot be resolved\n"
						+ "\tCODOMAIN cannot be resolved\n"
						+ "\tCODOMAIN__MAPPINGS cannot be resolved\n"
						+ "\tMAPPING cannot be resolved\n"
						+ "\tMAPPING__SOURCE cannot be resolved\n"
						+ "\tMAPPING__TARGET cannot be resolved\n"
						+ "\tMAPPING__CODOMAIN cannot be resolved\n"
						+ "\tLHS cannot be resolved\n"
						+ "\tRHS cannot be resolved\n"
						+ "\tNAC cannot be resolved\n"
						+ "\tHL_NODE cannot be resolved\n"
						+ "\tHL_NODE__INCOMING cannot be resolved\n"
						+ "\tHL_NODE__OUTGOING cannot be resolved\n"
						+ "\tHL_NODE__RON cannot be resolved\n"
						+ "\tHL_ARC cannot be resolved\n"
						+ "\tHL_ARC__SOURCE cannot be resolved\n"
						+ "\tHL_ARC__TARGET cannot be resolved\n"
						+ "\tHL_ARC__RON cannot be resolved\n"
						+ "\tHL_PLACE cannot be resolved\n"
						+ "\tHL_PLACE__TOKENS cannot be resolved\n"
						+ "\tHL_PLACE__TYPE cannot be resolved\n"
						+ "\tHL_TRANSITION cannot be resolved\n"
						+ "\tHL_TRANSITION__KIND cannot be resolved\n"
						+ "\tON_NODE cannot be resolved\n"
						+ "\tON_NODE__OUTGOING cannot be resolved\n"
						+ "\tON_NODE__INCOMING cannot be resolved\n"
						+ "\tON_NODE__OBJECT_NET cannot be resolved\n"
						+ "\tON_ARC cannot be resolved\n"
						+ "\tON_ARC__SOURCE cannot be resolved\n"
						+ "\tON_ARC__TARGET cannot be resolved\n"
						+ "\tON_ARC__OBJECT_NET cannot be resolved\n"
						+ "\tON_ARC__WEIGHT cannot be resolved\n"
						+ "\tON_PLACE cannot be resolved\n"
						+ "\tON_PLACE__TOKENS cannot be resolved\n"
						+ "\tON_TRANSITION cannot be resolved\n"
						+ "\tNAMED_ELEMENT cannot be resolved\n"
						+ "\tNAMED_ELEMENT__NAME cannot be resolved\n"
						+ "\tHL_PLACE_TYPE cannot be resolved\n"
						+ "\tHL_TRANSITION_KIND cannot be resolved\n"
						+ "\teNAME cannot be resolved\n"
						+ "\teNS_PREFIX cannot be resolved\n"
						+ "\teNS_URI cannot be resolved\n"
						+ "\tzenronor cannot be resolved to a type\n"
						+ "\tzenronor cannot be resolved to a type\n"
						+ "\tzenronor cannot be resolved to a type\n"
						+ "\tToken cannot be resolved to a type\n"
						+ "\tToken cannot be resolved to a type\n"
						+ "\tObjectNet cannot be resolved to a type\n"
						+ "\tObjectNet cannot be resolved to a type\n"
						+ "\tObjectNet cannot be resolved to a type\n"
						+ "\tRule cannot be resolved to a type\n"
						+ "\tRule cannot be resolved to a type\n"
						+ "\tRule cannot be resolved to a type\n"
						+ "\tRule cannot be resolved to a type\n"
						+ "\tCodomain cannot be resolved to a type\n"
						+ "\tCodomain cannot be resolved to a type\n"
						+ "\tMapping cannot be resolved to a type\n"
						+ "\tMapping cannot be resolved to a type\n"
						+ "\tMapping cannot be resolved to a type\n"
						+ "\tMapping cannot be resolved to a type\n");
	}

	public EClass getRON() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getRON_Nodes() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getRON_Arcs() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getToken() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getToken_Place() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getObjectNet() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getObjectNet_Nodes() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getObjectNet_Arcs() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getRule() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getRule_Lhs() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getRule_Rhs() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getRule_Nacs() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getCodomain() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getCodomain_Mappings() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getMapping() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getMapping_Source() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getMapping_Target() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getMapping_Codomain() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getLHS() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getRHS() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getNAC() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getHLNode() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getHLNode_Incoming() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getHLNode_Outgoing() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getHLNode_Ron() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getHLArc() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getHLArc_Source() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EReference getHLArc_Target() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EReference getHLArc_Ron() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EClass getHLPlace() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getHLPlace_Tokens() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	/**
	 * Returned as an EAttribute rather than an EReference, so this feature holds a plain data
	 * value, not a link to another model object.
	 */
	public EAttribute getHLPlace_Type() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EClass getHLTransition() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EAttribute getHLTransition_Kind() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EClass getONNode() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getONNode_Outgoing() {
		throw new Error("Unresolved compilation problem: \n");	
	}

	public EReference getONNode_Incoming() {
		throw new Error("Unresolved compilation problem: \n");	
	}

	public EReference getONNode_ObjectNet() {
		throw new Error("Unresolved compilation problem: \n");	
	}

	public EClass getONArc() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getONArc_Source() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EReference getONArc_Target() {
		throw new Error("Unresolved compilation problem: \n");	
	}

	public EReference getONArc_ObjectNet() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	/**
	 * An attribute like the place type, so the arc weight is stored as a value on the arc itself.
	 */
	public EAttribute getONArc_Weight() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EClass getONPlace() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EAttribute getONPlace_Tokens() {
		throw new Error("Unresolved compilation problem: \n");		
	}

	public EClass getONTransition() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EClass getNamedElement() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EAttribute getNamedElement_Name() {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Returned as an EEnum, so its values are a fixed set of named literals rather than free
	 * values.
	 */
	public EEnum getHLPlaceType() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public EEnum getHLTransitionKind() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void createPackageContents() {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tRON cannot be resolved\n"
				+ "\tRON__NODES cannot be resolved\n"
				+ "\tRON__ARCS cannot be resolved\n"
				+ "\tTOKEN cannot be resolved\n"
				+ "\tTOKEN__PLACE cannot be resolved\n"
				+ "\tOBJECT_NET cannot be resolved\n"
				+ "\tOBJECT_NET__NODES cannot be resolved\n"
				+ "\tOBJECT_NET__ARCS cannot be resolved\n"
				+ "\tRULE cannot be resolved\n"
				+ "\tRULE__LHS cannot be resolved\n"
				+ "\tRULE__RHS cannot be resolved\n"
				+ "\tRULE__NACS cannot be resolved\n"
				+ "\tCODOMAIN cannot be resolved\n"
				+ "\tCODOMAIN__MAPPINGS cannot be resolved\n"
				+ "\tMAPPING cannot be resolved\n"
				+ "\tMAPPING__SOURCE cannot be resolved\n"
				+ "\tMAPPING__TARGET cannot be resolved\n"
				+ "\tMAPPING__CODOMAIN cannot be resolved\n"
				+ "\tLHS cannot be resolved\n"
				+ "\tRHS cannot be resolved\n"
				+ "\tNAC cannot be resolved\n"
				+ "\tHL_NODE cannot be resolved\n"
				+ "\tHL_NODE__INCOMING cannot be resolved\n"
				+ "\tHL_NODE__OUTGOING cannot be resolved\n"
				+ "\tHL_NODE__RON cannot be resolved\n"
				+ "\tHL_ARC cannot be resolved\n"
				+ "\tHL_ARC__SOURCE cannot be resolved\n"
				+ "\tHL_ARC__TARGET cannot be resolved\n"
				+ "\tHL_ARC__RON cannot be resolved\n"
				+ "\tHL_PLACE cannot be resolved\n"
				+ "\tHL_PLACE__TOKENS cannot be resolved\n"
				+ "\tHL_PLACE__TYPE cannot be resolved\n"
				+ "\tHL_TRANSITION cannot be resolved\n"
				+ "\tHL_TRANSITION__KIND cannot be resolved\n"
				+ "\tON_NODE cannot be resolved\n"
				+ "\tON_NODE__OUTGOING cannot be resolved\n"
				+ "\tON_NODE__INCOMING cannot be resolved\n"
				+ "\tON_NODE__OBJECT_NET cannot be resolved\n"
				+ "\tON_ARC cannot be resolved\n"
				+ "\tON_ARC__SOURCE cannot be resolved\n"
				+ "\tON_ARC__TARGET cannot be resolved\n"
				+ "\tON_ARC__OBJECT_NET cannot be resolved\n"
				+ "\tON_ARC__WEIGHT cannot be resolved\n"
				+ "\tON_PLACE cannot be resolved\n"
				+ "\tON_PLACE__TOKENS cannot be resolved\n"
				+ "\tON_TRANSITION cannot be resolved\n"
				+ "\tNAMED_ELEMENT cannot be resolved\n"
				+ "\tNAMED_ELEMENT__NAME cannot be resolved\n"
				+ "\tHL_PLACE_TYPE cannot be resolved\n"
				+ "\tHL_TRANSITION_KIND cannot be resolved\n");
	}
	
	public void initializePackageContents() {
		throw new Error("Unresolved compilation problems: \n"
				+ "\teNAME cannot be resolved\n"
				+ "\teNS_PREFIX cannot be resolved\n"
				+ "\teNS_URI cannot be resolved\n"
				+ "\tzenronor cannot be resolved to a type\n"
				+ "\tzenronor cannot be resolved to a type\n"
				+ "\tzenronor cannot be resolved to a type\n"
				+ "\tToken cannot be resolved to a type\n"
				+ "\tToken cannot be resolved to a type\n"
				+ "\tObjectNet cannot be resolved to a type\n"
				+ "\tObjectNet cannot be resolved to a type\n"
				+ "\tObjectNet cannot be resolved to a type\n"
				+ "\tRule cannot be resolved to a type\n"
				+ "\tRule cannot be resolved to a type\n"
				+ "\tRule cannot be resolved to a type\n"
				+ "\tRule cannot be resolved to a type\n"
				+ "\tCodomain cannot be resolved to a type\n"
				+ "\tCodomain cannot be resolved to a type\n"
				+ "\tMapping cannot be resolved to a type\n"
				+ "\tMapping cannot be resolved to a type\n"
				+ "\tMapping cannot be resolved to a type\n"
				+ "\tMapping cannot be resolved to a type\n");	
	}
}
