/*
 * Builds and exposes the Ecore metamodel for a net structure. A top-level RON holds HLNode places
 * and transitions joined by HLArcs, and each place holds Token objects. A token is either an
 * ObjectNet of ONNodes and ONArcs or a Rule made of LHS, RHS and NAC nets, with Mappings between
 * ONNodes. init() returns one registered instance: createPackageContents makes the empty classes
 * and their numbered features, initializePackageContents sets supertypes, types, bounds, opposites
 * and defaults, and then the package is frozen. The getters return classes from fields and
 * features by position in each class's own feature list, so they only work after creation and rely
 * on the order of the create calls.
 */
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
 * Implements ZenronorPackage by holding one EClass or EEnum per model type; the constructor is
 * private, so callers get the instance through init().
 */
public class ZenronorPackageImpl extends EPackageImpl implements ZenronorPackage {

	/**
	 * Each EClass field stays null until createPackageContents assigns it, and the getters return
	 * the field as is, so before that they return null.
	 */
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

	/**
	 * The two enum classifiers are created empty and get their literals only near the end of
	 * initializePackageContents.
	 */
	private EEnum hlPlaceTypeEEnum = null;

	private EEnum hlTransitionKindEEnum = null;

	/**
	 * Passes the namespace URI and the factory singleton to EPackageImpl; that factory is what
	 * getZenronorFactory later returns.
	 */
	private ZenronorPackageImpl() {
		super("http://zenronor", ZenronorFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards the whole class rather than one instance: after the first init() every
	 * later call only looks the package up in the global registry.
	 */
	private static boolean isInited = false;

	public static ZenronorPackage init() {
		// On a repeat call the package is read back from EPackage.Registry rather than from a
		// field, so the result is whatever instance the registry maps to the namespace URI, cast
		// to ZenronorPackage.
		if (isInited)
			return (ZenronorPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://zenronor");

		
		// Create the package
		ZenronorPackageImpl theZenronorPackage = (ZenronorPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://zenronor") instanceof ZenronorPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://zenronor") : new ZenronorPackageImpl());
 
		// The flag is set before the contents are built, so an init() call that happens again
		// while building is under way takes the early return instead of building a second package.
		isInited = true;

		// Create package meta-data objects
		theZenronorPackage.createPackageContents();

		// Initialize created meta-data
		theZenronorPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theZenronorPackage.freeze();

		return theZenronorPackage;
	}

	public EClass getRON() {
		return ronEClass;
	}

	/**
	 * Index 0 is the first feature created on ronEClass, the nodes reference; it is the position
	 * within RON's own features, not the feature ID 5 passed to createEReference.
	 */
	public EReference getRON_Nodes() {
		return (EReference) ronEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRON_Arcs() {
		return (EReference) ronEClass.getEStructuralFeatures().get(1);
	}

	public EClass getToken() {
		return tokenEClass;
	}

	/**
	 * Token has one own feature, so place is always position 0 even though its feature ID is 5.
	 */
	public EReference getToken_Place() {
		return (EReference) tokenEClass.getEStructuralFeatures().get(0);
	}

	public EClass getObjectNet() {
		return objectNetEClass;
	}

	public EReference getObjectNet_Nodes() {
		return (EReference) objectNetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getObjectNet_Arcs() {
		return (EReference) objectNetEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRule() {
		return ruleEClass;
	}

	public EReference getRule_Lhs() {
		return (EReference) ruleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRule_Rhs() {
		return (EReference) ruleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRule_Nacs() {
		return (EReference) ruleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * ID is Rule's fourth own feature, after lhs, rhs and nacs, hence get(3); the cast to
	 * EAttribute matches createPackageContents making it with createEAttribute.
	 */
	public EAttribute getRule_ID() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCodomain() {
		return codomainEClass;
	}

	public EReference getCodomain_Mappings() {
		return (EReference) codomainEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMapping() {
		return mappingEClass;
	}

	public EReference getMapping_Source() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMapping_Target() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMapping_Codomain() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMapping_MappingNr() {
		return (EAttribute) mappingEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLHS() {
		return lhsEClass;
	}

	public EReference getLHS_Rule() {
		return (EReference) lhsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLHS_CurrentMappingID() {
		return (EAttribute) lhsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRHS() {
		return rhsEClass;
	}

	public EReference getRHS_Rule() {
		return (EReference) rhsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNAC() {
		return nacEClass;
	}

	public EReference getNAC_Rule() {
		return (EReference) nacEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHLNode() {
		return hlNodeEClass;
	}

	public EReference getHLNode_Incoming() {
		return (EReference) hlNodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHLNode_Outgoing() {
		return (EReference) hlNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHLNode_Ron() {
		return (EReference) hlNodeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHLNode_Width() {
		return (EAttribute) hlNodeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getHLNode_Height() {
		return (EAttribute) hlNodeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getHLArc() {
		return hlArcEClass;
	}

	public EReference getHLArc_Source() {
		return (EReference) hlArcEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHLArc_Target() {
		return (EReference) hlArcEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHLArc_Ron() {
		return (EReference) hlArcEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * HLArc has no supertype, so its local positions and feature IDs coincide: bendpoints is
	 * position 3 and was created with ID 3.
	 */
	public EReference getHLArc_Bendpoints() {
		return (EReference) hlArcEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getHLArc_AnchorNrS() {
		return (EAttribute) hlArcEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getHLArc_AnchorNrT() {
		return (EAttribute) hlArcEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getHLArc_Name() {
		return (EAttribute) hlArcEClass.getEStructuralFeatures().get(6);
	}

	public EClass getHLPlace() {
		return hlPlaceEClass;
	}

	public EReference getHLPlace_Tokens() {
		return (EReference) hlPlaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Type was created with feature ID 11 but is read with get(1), because the list holds only
	 * HLPlace's own tokens and type, not the five features inherited from HLNode or the five from
	 * NamedElement.
	 */
	public EAttribute getHLPlace_Type() {
		return (EAttribute) hlPlaceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getHLTransition() {
		return hlTransitionEClass;
	}

	public EAttribute getHLTransition_Kind() {
		return (EAttribute) hlTransitionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getONNode() {
		return onNodeEClass;
	}

	public EReference getONNode_Outgoing() {
		return (EReference) onNodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getONNode_Incoming() {
		return (EReference) onNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getONNode_ObjectNet() {
		return (EReference) onNodeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getONNode_OutgoingM() {
		return (EReference) onNodeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getONNode_IncomingM() {
		return (EReference) onNodeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getONNode_MappingID() {
		return (EAttribute) onNodeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getONNode_Width() {
		return (EAttribute) onNodeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getONNode_Height() {
		return (EAttribute) onNodeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getONArc() {
		return onArcEClass;
	}

	public EReference getONArc_Source() {
		return (EReference) onArcEClass.getEStructuralFeatures().get(0);
	}

	public EReference getONArc_Target() {
		return (EReference) onArcEClass.getEStructuralFeatures().get(1);
	}

	public EReference getONArc_ObjectNet() {
		return (EReference) onArcEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getONArc_Weight() {
		return (EAttribute) onArcEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getONArc_AnchorNrS() {
		return (EAttribute) onArcEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getONArc_AnchorNrT() {
		return (EAttribute) onArcEClass.getEStructuralFeatures().get(5);
	}

	public EReference getONArc_Bendpoints() {
		return (EReference) onArcEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getONArc_WeightLabelX() {
		return (EAttribute) onArcEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getONArc_WeightLabelY() {
		return (EAttribute) onArcEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getONArc_Name() {
		return (EAttribute) onArcEClass.getEStructuralFeatures().get(9);
	}

	public EClass getONPlace() {
		return onPlaceEClass;
	}

	public EAttribute getONPlace_Tokens() {
		// Unlike HLPlace tokens, which is a containment reference to Token objects, this feature
		// is an int attribute, so an ONPlace stores a count rather than token objects.
		return (EAttribute) onPlaceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getONPlace_Capacity() {
		return (EAttribute) onPlaceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getONTransition() {
		return onTransitionEClass;
	}

	public EClass getNamedElement() {
		return namedElementEClass;
	}

	public EAttribute getNamedElement_X() {
		return (EAttribute) namedElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNamedElement_Y() {
		return (EAttribute) namedElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getNamedElement_Name() {
		return (EAttribute) namedElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getNamedElement_LabelX() {
		return (EAttribute) namedElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getNamedElement_LabelY() {
		return (EAttribute) namedElementEClass.getEStructuralFeatures().get(4);
	}

	public EClass getBendPoint() {
		return bendPointEClass;
	}

	public EAttribute getBendPoint_H() {
		// H and w are many-valued int attributes whose upper bound of 2 is set in
		// initializePackageContents.
		return (EAttribute) bendPointEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBendPoint_W() {
		return (EAttribute) bendPointEClass.getEStructuralFeatures().get(1);
	}

	public EReference getBendPoint_OnArc() {
		return (EReference) bendPointEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * A BendPoint has two back-references, onArc and hLArc, each the opposite of the bendpoints
	 * containment on ONArc or HLArc.
	 */
	public EReference getBendPoint_HLArc() {
		return (EReference) bendPointEClass.getEStructuralFeatures().get(3);
	}

	public EEnum getHLPlaceType() {
		return hlPlaceTypeEEnum;
	}

	public EEnum getHLTransitionKind() {
		return hlTransitionKindEEnum;
	}

	/**
	 * The cast holds because the constructor passes ZenronorFactory.eINSTANCE as this package's
	 * factory.
	 */
	public ZenronorFactory getZenronorFactory() {
		return (ZenronorFactory) getEFactoryInstance();
	}

	/**
	 * Makes createPackageContents do its work only once per instance; later calls return at once.
	 */
	private boolean isCreated = false;

	/**
	 * The integer given to createEClass or createEEnum is the classifier ID, 0 to 20 in call
	 * order; the integer given to each feature call is the feature ID, which counts inherited
	 * features first. Within a class the create calls must stay in the order the getters index,
	 * since getEStructuralFeatures().get(i) depends on it.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// RON extends NamedElement, whose five attributes take feature IDs 0 to 4, so RON's nodes
		// and arcs start at 5.
		ronEClass = createEClass(0);
		createEReference(ronEClass, 5);
		createEReference(ronEClass, 6);

		// HLNode also extends NamedElement, so incoming, outgoing and ron take 5, 6 and 7, then
		// width and height 8 and 9.
		hlNodeEClass = createEClass(1);
		createEReference(hlNodeEClass, 5);
		createEReference(hlNodeEClass, 6);
		createEReference(hlNodeEClass, 7);
		createEAttribute(hlNodeEClass, 8);
		createEAttribute(hlNodeEClass, 9);

		// HLArc has no supertype, so its IDs start at 0, with its four references created before
		// its two int attributes and its name.
		hlArcEClass = createEClass(2);
		createEReference(hlArcEClass, 0);
		createEReference(hlArcEClass, 1);
		createEReference(hlArcEClass, 2);
		createEReference(hlArcEClass, 3);
		createEAttribute(hlArcEClass, 4);
		createEAttribute(hlArcEClass, 5);
		createEAttribute(hlArcEClass, 6);

		// HLPlace inherits 5 NamedElement attributes plus 5 HLNode features, 10 in all, so tokens
		// is 10 and type is 11; HLTransition's kind is likewise 10.
		hlPlaceEClass = createEClass(3);
		createEReference(hlPlaceEClass, 10);
		createEAttribute(hlPlaceEClass, 11);

		hlTransitionEClass = createEClass(4);
		createEAttribute(hlTransitionEClass, 10);

		// Token inherits only the five NamedElement attributes, so place is 5.
		tokenEClass = createEClass(5);
		createEReference(tokenEClass, 5);

		// ObjectNet extends Token: 5 inherited attributes plus place give 6, so nodes and arcs are
		// 6 and 7.
		objectNetEClass = createEClass(6);
		createEReference(objectNetEClass, 6);
		createEReference(objectNetEClass, 7);

		// ONNode's five references, outgoing, incoming, objectNet, outgoingM and incomingM, take 5
		// to 9 in the order the getters read them; mappingID, width and height take 10 to 12.
		onNodeEClass = createEClass(7);
		createEReference(onNodeEClass, 5);
		createEReference(onNodeEClass, 6);
		createEReference(onNodeEClass, 7);
		createEReference(onNodeEClass, 8);
		createEReference(onNodeEClass, 9);
		createEAttribute(onNodeEClass, 10);
		createEAttribute(onNodeEClass, 11);
		createEAttribute(onNodeEClass, 12);

		onArcEClass = createEClass(8);
		createEReference(onArcEClass, 0);
		createEReference(onArcEClass, 1);
		createEReference(onArcEClass, 2);
		createEAttribute(onArcEClass, 3);
		createEAttribute(onArcEClass, 4);
		createEAttribute(onArcEClass, 5);
		createEReference(onArcEClass, 6);
		createEAttribute(onArcEClass, 7);
		createEAttribute(onArcEClass, 8);
		createEAttribute(onArcEClass, 9);

		// ONPlace adds two attributes after ONNode's thirteen features (IDs 0 to 12), so tokens gets
		// 13 and capacity 14; ONTransition adds no features.
		onPlaceEClass = createEClass(9);
		createEAttribute(onPlaceEClass, 13);
		createEAttribute(onPlaceEClass, 14);

		onTransitionEClass = createEClass(10);

		// Rule extends Token just as ObjectNet does, so its features also start at 6: lhs 6, rhs
		// 7, nacs 8, ID 9.
		ruleEClass = createEClass(11);
		createEReference(ruleEClass, 6);
		createEReference(ruleEClass, 7);
		createEReference(ruleEClass, 8);
		createEAttribute(ruleEClass, 9);

		// Codomain and LHS both extend ObjectNet, which has 8 features (5 attributes + place +
		// nodes + arcs), so their first own feature is 8; RHS and NAC extend Codomain, which adds
		// mappings, so theirs is 9.
		codomainEClass = createEClass(12);
		createEReference(codomainEClass, 8);

		// Mapping has no supertype, so its features take 0 to 3.
		mappingEClass = createEClass(13);
		createEReference(mappingEClass, 0);
		createEReference(mappingEClass, 1);
		createEReference(mappingEClass, 2);
		createEAttribute(mappingEClass, 3);

		lhsEClass = createEClass(14);
		createEReference(lhsEClass, 8);
		createEAttribute(lhsEClass, 9);

		rhsEClass = createEClass(15);
		createEReference(rhsEClass, 9);

		nacEClass = createEClass(16);
		createEReference(nacEClass, 9);

		// NamedElement and BendPoint have no supertype, so their IDs start at 0.
		namedElementEClass = createEClass(17);
		createEAttribute(namedElementEClass, 0);
		createEAttribute(namedElementEClass, 1);
		createEAttribute(namedElementEClass, 2);
		createEAttribute(namedElementEClass, 3);
		createEAttribute(namedElementEClass, 4);

		bendPointEClass = createEClass(18);
		createEAttribute(bendPointEClass, 0);
		createEAttribute(bendPointEClass, 1);
		createEReference(bendPointEClass, 2);
		createEReference(bendPointEClass, 3);

		// The enum classifier IDs continue after the nineteen classes, as 19 and 20.
		hlPlaceTypeEEnum = createEEnum(19);

		hlTransitionKindEEnum = createEEnum(20);
	}

	/**
	 * Same run-once guard as isCreated, applied to the second phase.
	 */
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents: it reads every EClass field and feature getter, and
	 * before creation these would be null or an empty feature list, so the first call would throw.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("zenronor");
		setNsPrefix("zenronor");
		setNsURI("http://zenronor");

		// Supertypes are added here, after all classes exist, because getNamedElement and the
		// others return fields that must already be set; the feature IDs chosen in
		// createPackageContents already assume this hierarchy.
		ronEClass.getESuperTypes().add(this.getNamedElement());
		hlNodeEClass.getESuperTypes().add(this.getNamedElement());
		// HLPlace and HLTransition inherit from HLNode, so they get incoming, outgoing and ron as
		// well as the NamedElement attributes.
		hlPlaceEClass.getESuperTypes().add(this.getHLNode());
		hlTransitionEClass.getESuperTypes().add(this.getHLNode());
		tokenEClass.getESuperTypes().add(this.getNamedElement());
		// ObjectNet and Rule both extend Token, which lets either kind sit in an HLPlace's tokens
		// containment.
		objectNetEClass.getESuperTypes().add(this.getToken());
		onNodeEClass.getESuperTypes().add(this.getNamedElement());
		onPlaceEClass.getESuperTypes().add(this.getONNode());
		onTransitionEClass.getESuperTypes().add(this.getONNode());
		ruleEClass.getESuperTypes().add(this.getToken());
		// Codomain and LHS extend ObjectNet, and RHS and NAC extend Codomain, so all four carry
		// nodes and arcs but only RHS and NAC carry mappings.
		codomainEClass.getESuperTypes().add(this.getObjectNet());
		lhsEClass.getESuperTypes().add(this.getObjectNet());
		rhsEClass.getESuperTypes().add(this.getCodomain());
		nacEClass.getESuperTypes().add(this.getCodomain());

		// The first two booleans say whether the class is abstract or an interface; RON is
		// concrete, while HLNode, Token, ONNode, Codomain and NamedElement below are marked
		// abstract.
		initEClass(ronEClass, RON.class, "RON", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Arguments run: feature, its type, its opposite, name, default, lower bound, upper bound
		// (-1 is unbounded), owning Java class, then flags. Nodes is a containment paired with
		// HLNode.ron, so adding a node to a RON also sets that node's ron.
		initEReference(getRON_Nodes(), this.getHLNode(), this.getHLNode_Ron(),
				"nodes", null, 0, -1, RON.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRON_Arcs(), this.getHLArc(), this.getHLArc_Ron(),
				"arcs", null, 0, -1, RON.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlNodeEClass, HLNode.class, "HLNode", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Incoming and outgoing are plain cross references that resolve proxies, paired with HLArc
		// target and source, so setting an arc's target or source also updates the matching list
		// on that node.
		initEReference(getHLNode_Incoming(), this.getHLArc(), this.getHLArc_Target(),
				"incoming", null, 0, -1, HLNode.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLNode_Outgoing(), this.getHLArc(), this.getHLArc_Source(),
				"outgoing", null, 0, -1, HLNode.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLNode_Ron(), this.getRON(), this.getRON_Nodes(), "ron",
				null, 0, 1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHLNode_Width(), ecorePackage.getEInt(), "width", null, 0,
				1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHLNode_Height(), ecorePackage.getEInt(), "height", null, 0,
				1, HLNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlArcEClass, HLArc.class, "HLArc", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 1 makes source and target required on HLArc, whereas ONArc's source and
		// target below have lower bound 0.
		initEReference(getHLArc_Source(), this.getHLNode(), this.getHLNode_Outgoing(),
				"source", null, 1, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLArc_Target(), this.getHLNode(), this.getHLNode_Incoming(),
				"target", null, 1, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLArc_Ron(), this.getRON(), this.getRON_Arcs(), "ron",
				null, 0, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHLArc_Bendpoints(), this.getBendPoint(), this.getBendPoint_HLArc(),
				"bendpoints", null, 0, -1, HLArc.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default is the string "-1", which is converted to the int type, so an arc created
		// without an anchor number reads -1.
		initEAttribute(getHLArc_AnchorNrS(), ecorePackage.getEInt(), "anchorNrS",
				"-1", 0, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getHLArc_AnchorNrT(), ecorePackage.getEInt(), "anchorNrT",
				"-1", 0, 1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEAttribute(getHLArc_Name(), ecorePackage.getEString(), "name", null, 0,
				1, HLArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlPlaceEClass, HLPlace.class, "HLPlace", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Tokens is a containment, so a Token belongs to at most one HLPlace, and its opposite
		// Token.place is the link back to that container.
		initEReference(getHLPlace_Tokens(), this.getToken(), this.getToken_Place(),
				"tokens", null, 0, -1, HLPlace.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Type uses the HLPlaceType enum, with lower bound 1 and no default literal.
		initEAttribute(getHLPlace_Type(), this.getHLPlaceType(), "type", null, 1,
				1, HLPlace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hlTransitionEClass, HLTransition.class, "HLTransition",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHLTransition_Kind(), this.getHLTransitionKind(), "kind",
				null, 1, 1, HLTransition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(tokenEClass, Token.class, "Token", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getToken_Place(), this.getHLPlace(), this.getHLPlace_Tokens(),
				"place", null, 0, 1, Token.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectNetEClass, ObjectNet.class, "ObjectNet", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An ObjectNet, and so also an LHS, RHS or NAC, contains its ONNodes and ONArcs in the
		// same way a RON contains HL nodes and arcs.
		initEReference(getObjectNet_Nodes(), this.getONNode(),
				this.getONNode_ObjectNet(), "nodes", null, 0, -1,
				ObjectNet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getObjectNet_Arcs(), this.getONArc(), this.getONArc_ObjectNet(),
				"arcs", null, 0, -1, ObjectNet.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onNodeEClass, ONNode.class, "ONNode", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getONNode_Outgoing(), this.getONArc(), this.getONArc_Source()
				, "outgoing", null, 0, -1, ONNode.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_Incoming(), this.getONArc(), this.getONArc_Target(),
				"incoming", null, 0, -1, ONNode.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_ObjectNet(), this.getObjectNet(),
				this.getObjectNet_Nodes(), "objectNet", null, 0, 1, ONNode.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// OutgoingM and incomingM mirror outgoing and incoming but pair with Mapping source and
		// target, linking ONNodes through Mapping objects instead of arcs.
		initEReference(getONNode_OutgoingM(), this.getMapping(), this.getMapping_Source(),
				"outgoingM", null, 0, -1, ONNode.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONNode_IncomingM(), this.getMapping(), this.getMapping_Target(),
				"incomingM", null, 0, -1, ONNode.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONNode_MappingID(), ecorePackage.getEInt(), "mappingID", null,
				0, 1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONNode_Width(), ecorePackage.getEInt(), "width", null, 0,
				1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONNode_Height(), ecorePackage.getEInt(), "height", null, 0,
				1, ONNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onArcEClass, ONArc.class, "ONArc", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getONArc_Source(), this.getONNode(), this.getONNode_Outgoing(),
				"source", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONArc_Target(), this.getONNode(), this.getONNode_Incoming(),
				"target", null, 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getONArc_ObjectNet(), this.getObjectNet(),
				this.getObjectNet_Arcs(), "objectNet", null, 0, 1, ONArc.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Weight is a required int with no default literal, while the two label offsets below
		// default to "0".
		initEAttribute(getONArc_Weight(), ecorePackage.getEInt(), "weight", null,
				1, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONArc_AnchorNrS(), ecorePackage.getEInt(), "anchorNrS",
				"-1", 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getONArc_AnchorNrT(), ecorePackage.getEInt(), "anchorNrT",
				"-1", 0, 1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getONArc_Bendpoints(), this.getBendPoint(),
				this.getBendPoint_OnArc(), "bendpoints", null, 0, -1, ONArc.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getONArc_WeightLabelX(), ecorePackage.getEInt(),
				"weightLabelX", "0", 0, 1, ONArc.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getONArc_WeightLabelY(), ecorePackage.getEInt(),
				"weightLabelY", "0", 0, 1, ONArc.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getONArc_Name(), ecorePackage.getEString(), "name", null, 0,
				1, ONArc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onPlaceEClass, ONPlace.class, "ONPlace", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getONPlace_Tokens(), ecorePackage.getEInt(), "tokens", null,
				1, 1, ONPlace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getONPlace_Capacity(), ecorePackage.getEInt(), "capacity", null,
				0, 1, ONPlace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(onTransitionEClass, ONTransition.class, "ONTransition",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Lhs and rhs are single containments (upper bound 1) and nacs is unbounded; each
		// contained part points back through its own rule reference, which has lower bound 1.
		initEReference(getRule_Lhs(), this.getLHS(), this.getLHS_Rule(), "lhs",
				null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRule_Rhs(), this.getRHS(), this.getRHS_Rule(), "rhs",
				null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getRule_Nacs(), this.getNAC(), this.getNAC_Rule(), "nacs",
				null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ID is the only attribute in the package flagged IS_ID, which makes this int, defaulting
		// to -1, the identifying attribute of Rule.
		initEAttribute(getRule_ID(), ecorePackage.getEInt(), "ID", "-1", 0, 1,
				Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Codomain is abstract, so the mappings list only exists on RHS and NAC instances.
		initEClass(codomainEClass, Codomain.class, "Codomain", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCodomain_Mappings(), this.getMapping(),
				this.getMapping_Codomain(), "mappings", null, 0, -1, Codomain.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Mapping source and target are optional single ONNode references that resolve proxies,
		// paired with the ONNode outgoingM and incomingM lists.
		initEReference(getMapping_Source(), this.getONNode(), this.getONNode_OutgoingM(),
				"source", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_Target(), this.getONNode(), this.getONNode_IncomingM(),
				"target", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Codomain is the container side of Codomain.mappings and is itself not a containment;
		// mappingNr defaults to -1.
		initEReference(getMapping_Codomain(), this.getCodomain(),
				this.getCodomain_Mappings(), "codomain", null, 0, 1,
				Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapping_MappingNr(), ecorePackage.getEInt(), "mappingNr",
				"-1", 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(lhsEClass, LHS.class, "LHS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLHS_Rule(), this.getRule(), this.getRule_Lhs(), "rule",
				null, 1, 1, LHS.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getLHS_CurrentMappingID(), ecorePackage.getEInt(),
				"currentMappingID", null, 0, 1, LHS.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rhsEClass, RHS.class, "RHS", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRHS_Rule(), this.getRule(), this.getRule_Rhs(), "rule",
				null, 1, 1, RHS.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(nacEClass, NAC.class, "NAC", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNAC_Rule(), this.getRule(), this.getRule_Nacs(), "rule",
				null, 1, 1, NAC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// NamedElement is the common root of RON, HLNode, Token and ONNode; arcs, mappings and
		// bend points do not inherit these attributes.
		initEClass(namedElementEClass, NamedElement.class, "NamedElement",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedElement_X(), ecorePackage.getEInt(), "x", null, 0,
				1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNamedElement_Y(), ecorePackage.getEInt(), "y", null, 0,
				1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNamedElement_Name(), ecorePackage.getEString(), "name",
				"", 0, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getNamedElement_LabelX(), ecorePackage.getEInt(), "labelX",
				"0", 0, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// LabelY defaults to 30 while labelX defaults to 0, so a new element starts with label
		// offsets (0, 30).
		initEAttribute(getNamedElement_LabelY(), ecorePackage.getEInt(), "labelY",
				"30", 0, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(bendPointEClass, BendPoint.class, "BendPoint", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 0 and upper bound 2 make h and w lists of at most two ints each; they are not
		// unique, so two equal values are both kept.
		initEAttribute(getBendPoint_H(), ecorePackage.getEInt(), "h", null, 0, 2,
				BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBendPoint_W(), ecorePackage.getEInt(), "w", null, 0, 2,
				BendPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both back-references are optional, so a bend point contained by an ONArc leaves hLArc
		// null, and the reverse for one held by an HLArc.
		initEReference(getBendPoint_OnArc(), this.getONArc(), this.getONArc_Bendpoints(),
				"onArc", null, 0, 1, BendPoint.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getBendPoint_HLArc(), this.getHLArc(), this.getHLArc_Bendpoints(),
				"hLArc", null, 0, 1, BendPoint.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added one by one here, and the order of these calls is the order in which
		// the EEnum lists them.
		initEEnum(hlPlaceTypeEEnum, HLPlaceType.class, "HLPlaceType");
		addEEnumLiteral(hlPlaceTypeEEnum, HLPlaceType.NET_LITERAL);
		addEEnumLiteral(hlPlaceTypeEEnum, HLPlaceType.RULE_LITERAL);

		// HLTransitionKind gets four literals in the same way, and HLTransition.kind requires one
		// of them.
		initEEnum(hlTransitionKindEEnum, HLTransitionKind.class, "HLTransitionKind");
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.STANDARD_LITERAL);
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.APPLYRULE_LITERAL);
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.FIRE_LITERAL);
		addEEnumLiteral(hlTransitionKindEEnum, HLTransitionKind.SPLIT_LITERAL);

		// Runs last, so the resource under the namespace URI is created for the fully built
		// package.
		createResource("http://zenronor");
	}

}
