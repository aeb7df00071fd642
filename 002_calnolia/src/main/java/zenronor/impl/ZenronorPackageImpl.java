package zenronor.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import zenronor.BendPoint;
import zenronor.Codomain;
import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLPlaceType;
import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.LHS;
import zenronor.Mapping;
import zenronor.NAC;
import zenronor.NamedElement;
import zenronor.ONArc;
import zenronor.ONNode;
import zenronor.ONPlace;
import zenronor.ONTransition;
import zenronor.ObjectNet;
import zenronor.RHS;
import zenronor.RON;
import zenronor.ZenronorFactory;
import zenronor.ZenronorPackage;
import zenronor.Rule;
import zenronor.Token;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ZenronorPackageImpl extends EPackageImpl implements ZenronorPackage {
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

	private EClass bendPointEClass = null;

	private EEnum hlPlaceTypeEEnum = null;

	private EEnum hlTransitionKindEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #init()
	 * @generated
	 */
	private ZenronorPackageImpl()
	{
		super("http://zenronor", ZenronorFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, or returns the registered package if it has already been
	 * initialized.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ZenronorPackage init()
	{
		if (isInited) return (ZenronorPackage)EPackage.Registry.INSTANCE.getEPackage("http://zenronor");

		// Obtain or create and register package
		ZenronorPackageImpl theZenronorPackage = (ZenronorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://zenronor") instanceof ZenronorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://zenronor") : new ZenronorPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theZenronorPackage.createPackageContents();

		// Initialize created meta-data
		theZenronorPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theZenronorPackage.freeze();

		return theZenronorPackage;
	}


	public EClass getRON()
	{
		return ronEClass;
	}

	public EReference getRON_Nodes()
	{
		return (EReference)ronEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRON_Arcs()
	{
		return (EReference)ronEClass.getEStructuralFeatures().get(1);
	}

	public EClass getToken()
	{
		return tokenEClass;
	}

	public EReference getToken_Place()
	{
		return (EReference)tokenEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getToken_X()
	{
		return (EAttribute)tokenEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getToken_Y()
	{
		return (EAttribute)tokenEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getToken_Selected()
	{
		return (EAttribute)tokenEClass.getEStructuralFeatures().get(3);
	}

	public EClass getObjectNet()
	{
		return objectNetEClass;
	}

	public EReference getObjectNet_Nodes()
	{
		return (EReference)objectNetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getObjectNet_Arcs()
	{
		return (EReference)objectNetEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRule()
	{
		return ruleEClass;
	}

	public EReference getRule_Lhs()
	{
		return (EReference)ruleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRule_Rhs()
	{
		return (EReference)ruleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRule_Nacs()
	{
		return (EReference)ruleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCodomain()
	{
		return codomainEClass;
	}

	public EReference getCodomain_Mappings()
	{
		return (EReference)codomainEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMapping()
	{
		return mappingEClass;
	}

	public EReference getMapping_Source()
	{
		return (EReference)mappingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMapping_Target()
	{
		return (EReference)mappingEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMapping_Codomain()
	{
		return (EReference)mappingEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLHS()
	{
		return lhsEClass;
	}

	public EReference getLHS_Rule()
	{
		return (EReference)lhsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLHS_CurrentMappingID()
	{
		return (EAttribute)lhsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRHS()
	{
		return rhsEClass;
	}

	public EReference getRHS_Rule()
	{
		return (EReference)rhsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNAC()
	{
		return nacEClass;
	}

	public EReference getNAC_Rule()
	{
		return (EReference)nacEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHLNode()
	{
		return hlNodeEClass;
	}

	public EReference getHLNode_Incoming()
	{
		return (EReference)hlNodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHLNode_Outgoing()
	{
		return (EReference)hlNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHLNode_Ron()
	{
		return (EReference)hlNodeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHLNode_X()
	{
		return (EAttribute)hlNodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getHLNode_Y()
	{
		return (EAttribute)hlNodeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getHLArc()
	{
		return hlArcEClass;
	}

	public EReference getHLArc_Source()
	{
		return (EReference)hlArcEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHLArc_Target()
	{
		return (EReference)hlArcEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHLArc_Ron()
	{
		return (EReference)hlArcEClass.getEStructuralFeatures().get(2);
	}

	public EReference getHLArc_BendPoints()
	{
		return (EReference)hlArcEClass.getEStructuralFeatures().get(3);
	}

	public EClass getHLPlace()
	{
		return hlPlaceEClass;
	}

	public EReference getHLPlace_Tokens()
	{
		return (EReference)hlPlaceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getHLPlace_Type()
	{
		return (EAttribute)hlPlaceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getHLTransition()
	{
		return hlTransitionEClass;
	}

	public EAttribute getHLTransition_Kind()
	{
		return (EAttribute)hlTransitionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getONNode()
	{
		return onNodeEClass;
	}

	public EReference getONNode_Outgoing()
	{
		return (EReference)onNodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getONNode_Incoming()
	{
		return (EReference)onNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getONNode_ObjectNet()
	{
		return (EReference)onNodeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getONNode_X()
	{
		return (EAttribute)onNodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getONNode_Y()
	{
		return (EAttribute)onNodeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getONNode_IncomingMappings()
	{
		return (EReference)onNodeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getONNode_OutgoingMappings()
	{
		return (EReference)onNodeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getONNode_MappingID()
	{
		return (EAttribute)onNodeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getONArc()
	{
		return onArcEClass;
	}

	public EReference getONArc_Source()
	{
		return (EReference)onArcEClass.getEStructuralFeatures().get(0);
	}

	public EReference getONArc_Target()
	{
		return (EReference)onArcEClass.getEStructuralFeatures().get(1);
	}

	public EReference getONArc_ObjectNet()
	{
		return (EReference)onArcEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getONArc_Weight()
	{
		return (EAttribute)onArcEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getONArc_SourceAnchorID()
	{
		return (EAttribute)onArcEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getONArc_TargetAnchorID()
	{
		return (EAttribute)onArcEClass.getEStructuralFeatures().get(5);
	}

	public EReference getONArc_BendPoints()
	{
		return (EReference)onArcEClass.getEStructuralFeatures().get(6);
	}

	public EClass getONPlace()
	{
		return onPlaceEClass;
	}

	public EAttribute getONPlace_Tokens()
	{
		return (EAttribute)onPlaceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getONTransition()
	{
		return onTransitionEClass;
	}

	public EClass getNamedElement()
	{
		return namedElementEClass;
	}

	public EAttribute getNamedElement_Name()
	{
		return (EAttribute)namedElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getBendPoint()
	{
		return bendPointEClass;
	}

	public EAttribute getBendPoint_H()
	{
		return (EAttribute)bendPointEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBendPoint_W()
	{
		return (EAttribute)bendPointEClass.getEStructuralFeatures().get(1);
	}

	public EReference getBendPoint_OnArc()
	{
		return (EReference)bendPointEClass.getEStructuralFeatures().get(2);
	}

	public EReference getBendPoint_HlArc()
	{
		return (EReference)bendPointEClass.getEStructuralFeatures().get(3);
	}

	public EEnum getHLPlaceType()
	{
		return hlPlaceTypeEEnum;
	}

	public EEnum getHLTransitionKind()
	{
		return hlTransitionKindEEnum;
	}

	public ZenronorFactory getZenronorFactory()
	{
		return (ZenronorFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		ronEClass = createEClass(0);
		createEReference(ronEClass, 1);
		createEReference(ronEClass, 2);

		tokenEClass = createEClass(1);
		createEReference(tokenEClass, 1);
		createEAttribute(tokenEClass, 2);
		createEAttribute(tokenEClass, 3);
		createEAttribute(tokenEClass, 4);

		objectNetEClass = createEClass(2);
		createEReference(objectNetEClass, 5);
		createEReference(objectNetEClass, 6);

		ruleEClass = createEClass(3);
		createEReference(ruleEClass, 5);
		createEReference(ruleEClass, 6);
		createEReference(ruleEClass, 7);

		codomainEClass = createEClass(4);
		createEReference(codomainEClass, 7);

		mappingEClass = createEClass(5);
		createEReference(mappingEClass, 0);
		createEReference(mappingEClass, 1);
		createEReference(mappingEClass, 2);

		lhsEClass = createEClass(6);
		createEReference(lhsEClass, 7);
		createEAttribute(lhsEClass, 8);

		rhsEClass = createEClass(7);
		createEReference(rhsEClass, 8);

		nacEClass = createEClass(8);
		createEReference(nacEClass, 8);

		hlNodeEClass = createEClass(9);
		createEReference(hlNodeEClass, 1);
		createEReference(hlNodeEClass, 2);
		createEReference(hlNodeEClass, 3);
		createEAttribute(hlNodeEClass, 4);
		createEAttribute(hlNodeEClass, 5);

		hlArcEClass = createEClass(10);
		createEReference(hlArcEClass, 0);
		createEReference(hlArcEClass, 1);
		createEReference(hlArcEClass, 2);
		createEReference(hlArcEClass, 3);

		hlPlaceEClass = createEClass(11);
		createEReference(hlPlaceEClass, 6);
		createEAttribute(hlPlaceEClass, 7);

		hlTransitionEClass = createEClass(12);
		createEAttribute(hlTransitionEClass, 6);

		onNodeEClass = createEClass(13);
		createEReference(onNodeEClass, 1);
		createEReference(onNodeEClass, 2);
		createEReference(onNodeEClass, 3);
		createEAttribute(onNodeEClass, 4);
		createEAttribute(onNodeEClass, 5);
		createEReference(onNodeEClass, 6);
		createEReference(onNodeEClass, 7);
		createEAttribute(onNodeEClass, 8);

		onArcEClass = createEClass(14);
		createEReference(onArcEClass, 0);
		createEReference(onArcEClass, 1);
		createEReference(onArcEClass, 2);
		createEAttribute(onArcEClass, 3);
		createEAttribute(onArcEClass, 4);
		createEAttribute(onArcEClass, 5);
		createEReference(onArcEClass, 6);

		onPlaceEClass = createEClass(15);
		createEAttribute(onPlaceEClass, 9);

		onTransitionEClass = createEClass(16);

		namedElementEClass = createEClass(17);
		createEAttribute(namedElementEClass, 0);

		bendPointEClass = createEClass(18);
		createEAttribute(bendPointEClass, 0);
		createEAttribute(bendPointEClass, 1);
		createEReference(bendPointEClass, 2);
		createEReference(bendPointEClass, 3);

		// Create enums
		hlPlaceTypeEEnum = createEEnum(19);
		hlTransitionKindEEnum = createEEnum(20);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("zenronor");
		setNsPrefix("zenronor");
		setNsURI("http://zenronor");

		// Add supertypes to classes
		ronEClass.getESuperTypes().add(this.getNamedElement());
		tokenEClass.getESuperTypes().add(this.getNamedElement());
		objectNetEClass.getESuperTypes().add(this.getToken());
		ruleEClass.getESuperTypes().add(this.getToken());
		codomainEClass.getESuperTypes().add(this.getObjectNet());
		lhsEClass.getESuperTypes().add(this.getObjectNet());
		rhsEClass.getESuperTypes().add(this.getCodomain());
		nacEClass.getESuperTypes().add(this.getCodomain());
		hlNodeEClass.getESuperTypes().add(this.getNamedElement());
		hlPlaceEClass.getESuperTypes().add(this.getHLNode());
		hlTransitionEClass.getESuperTypes().add(this.getHLNode());
		onNodeEClass.getESuperTypes().add(this.getNamedElement());
		onPlaceEClass.getESuperTypes().add(this.getONNode());
		onTransitionEClass.getESuperTypes().add(this.getONNode());

		// Initialize classes and features; add operations and parameters
		initEClass(ronEClass, RON.class, "RON", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRON_Nodes(), this.getHLNode(), this.getHLNode_Ron(), "nodes", null, 0, -1, RON.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRON_Arcs(), this.getHLArc(), this.getHLArc_Ron(), "arcs", null, 0, -1, RON.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tokenEClass, Token.class, "Token", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getToken_Place(), this.getHLPlace(), this.getHLPlace_Tokens(), "place", null, 0, 1, Token.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getToken_X(), ecorePackage.getEInt(), "x", null, 0, 1, Token.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getToken_Y(), ecorePackage.getEInt(), "y", null, 0, 1, Token.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getToken_Selected(), ecorePackage.getEBoolean(), "selected", null, 0, 1, Token.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectNetEClass, ObjectNet.class, "ObjectNet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getObjectNet_Nodes(), this.getONNode(), this.getONNode_ObjectNet(), "nodes", null, 0, -1, ObjectNet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getObjectNet_Arcs(), this.getONArc(), this.getONArc_ObjectNet(), "arcs", null, 0, -1, ObjectNet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRule_Lhs(), this.getLHS(), this.getLHS_Rule(), "lhs", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRule_Rhs(), this.getRHS(), this.getRHS_Rule(), "rhs", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRule_Nacs(), this.getNAC(), this.getNAC_Rule(), "nacs", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(codomainEClass, Codomain.class, "Codomain", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCodomain_Mappings(), this.getMapping(), this.getMapping_Codomain(), "mappings", null, 0, -1, Codomain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapping_Source(), this.getONNode(), this.getONNode_OutgoingMappings(), "source", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_Target(), this.getONNode(), this.getONNode_IncomingMappings(), "target", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_Codomain(), this.getCodomain(), this.getCodomain_Mappings(), "codomain", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lhsEClass, LHS.class, "LHS", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLHS_Rule(), this.getRule(), this.getRule_Lhs(), "rule", null, 1, 1, LHS.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLHS_CurrentMappingID(), ecorePackage.getEInt(), "currentMappingID", null, 0, 1, LHS.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rhsEClass, RHS.class, "RHS", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRHS_Rule(), this.getRule(), this.getRule_Rhs(), "rule", null, 1, 1, RHS.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nacEClass, NAC.class, "NAC", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNAC_Rule(), this.getRule(), this.getRule_Nacs(), "rule", null, 0, 1, NAC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlNodeEClass, HLNode.class, "HLNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHLNode_Incoming(), this.getHLArc(), this.getHLArc_Target(), "incoming", null, 0, -1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLNode_Outgoing(), this.getHLArc(), this.getHLArc_Source(), "outgoing", null, 0, -1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLNode_Ron(), this.getRON(), this.getRON_Nodes(), "ron", null, 0, 1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHLNode_X(), ecorePackage.getEInt(), "x", null, 0, 1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHLNode_Y(), ecorePackage.getEInt(), "y", null, 0, 1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlArcEClass, HLArc.class, "HLArc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHLArc_Source(), this.getHLNode(), this.getHLNode_Outgoing(), "source", null, 1, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLArc_Target(), this.getHLNode(), this.getHLNode_Incoming(), "target", null, 1, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLArc_Ron(), this.getRON(), this.getRON_Arcs(), "ron", null, 0, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLArc_BendPoints(), this.getBendPoint(), this.getBendPoint_HlArc(), "bendPoints", null, 0, -1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlPlaceEClass, HLPlace.class, "HLPlace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHLPlace_Tokens(), this.getToken(), this.getToken_Place(), "tokens", null, 0, -1, HLPlace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHLPlace_Type(), this.getHLPlaceType(), "type", null, 1, 1, HLPlace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlTransitionEClass, HLTransition.class, "HLTransition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHLTransition_Kind(), this.getHLTransitionKind(), "kind", null, 1, 1, HLTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onNodeEClass, ONNode.class, "ONNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getONNode_Outgoing(), this.getONArc(), this.getONArc_Source(), "outgoing", null, 0, -1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_Incoming(), this.getONArc(), this.getONArc_Target(), "incoming", null, 0, -1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_ObjectNet(), this.getObjectNet(), this.getObjectNet_Nodes(), "objectNet", null, 0, 1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONNode_X(), ecorePackage.getEInt(), "x", null, 0, 1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONNode_Y(), ecorePackage.getEInt(), "y", null, 0, 1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_IncomingMappings(), this.getMapping(), this.getMapping_Target(), "incomingMappings", null, 0, -1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_OutgoingMappings(), this.getMapping(), this.getMapping_Source(), "outgoingMappings", null, 0, -1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONNode_MappingID(), ecorePackage.getEInt(), "mappingID", null, 0, 1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onArcEClass, ONArc.class, "ONArc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getONArc_Source(), this.getONNode(), this.getONNode_Outgoing(), "source", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONArc_Target(), this.getONNode(), this.getONNode_Incoming(), "target", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONArc_ObjectNet(), this.getObjectNet(), this.getObjectNet_Arcs(), "objectNet", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONArc_Weight(), ecorePackage.getEInt(), "weight", null, 1, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONArc_SourceAnchorID(), ecorePackage.getEInt(), "sourceAnchorID", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONArc_TargetAnchorID(), ecorePackage.getEInt(), "targetAnchorID", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONArc_BendPoints(), this.getBendPoint(), this.getBendPoint_OnArc(), "bendPoints", null, 0, -1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onPlaceEClass, ONPlace.class, "ONPlace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getONPlace_Tokens(), ecorePackage.getEInt(), "tokens", null, 1, 1, ONPlace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onTransitionEClass, ONTransition.class, "ONTransition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namedElementEClass, NamedElement.class, "NamedElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(bendPointEClass, BendPoint.class, "BendPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBendPoint_H(), ecorePackage.getEInt(), "h", "", 0, 2, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBendPoint_W(), ecorePackage.getEInt(), "w", null, 0, 2, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBendPoint_OnArc(), this.getONArc(), this.getONArc_BendPoints(), "onArc", null, 0, 1, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBendPoint_HlArc(), this.getHLArc(), this.getHLArc_BendPoints(), "hlArc", null, 0, 1, BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(hlPlaceTypeEEnum, HLPlaceType.class, "HLPlaceType");
		addEEnumLiteral(hlPlaceTypeEEnum, HLPlaceType.NET_LITERAL);
		addEEnumLiteral(hlPlaceTypeEEnum, HLPlaceType.RULE_LITERAL);

		initEEnum(hlTransitionKindEEnum, HLTransitionKind.class, "HLTransitionKind");
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.STANDARD_LITERAL);
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.APPLYRULE_LITERAL);
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.FIRE_LITERAL);
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.SPLIT_LITERAL);

		// Create resource
		createResource("http://zenronor");
	}

} //ZenronorPackageImpl
