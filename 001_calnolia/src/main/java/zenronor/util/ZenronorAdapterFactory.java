package zenronor.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

import zenronor.BendPoint;
import zenronor.Codomain;
import zenronor.HLArc;
import zenronor.HLNode;
import zenronor.HLPlace;
import zenronor.HLTransition;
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
import zenronor.ZenronorPackage;
import zenronor.Rule;
import zenronor.Token;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see zenronor.ZenronorPackage
 * @generated
 */
public class ZenronorAdapterFactory extends AdapterFactoryImpl {
	/**
	 * <!-- begin-user-doc --> The cached model package. <!-- end-user-doc -->
	 * @generated
	 */
	protected static ZenronorPackage modelPackage;

	/**
	 * <!-- begin-user-doc --> Creates an instance of the adapter factory. <!-- end-user-doc -->
	 * @generated
	 */
	public ZenronorAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ZenronorPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-model-doc --> This implementation returns <code>true</code> if the object is either
	 * the model's package or is an instance object of the model. <!-- end-model-doc -->
	 * @return whether this factory is applicable for the type of the object. <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc --> The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ZenronorSwitch modelSwitch = new ZenronorSwitch() {
		@Override
		public Object caseRON(RON object) {
			return createRONAdapter();
		}
		@Override
		public Object caseHLNode(HLNode object) {
			return createHLNodeAdapter();
		}
		@Override
		public Object caseHLArc(HLArc object) {
			return createHLArcAdapter();
		}
		@Override
		public Object caseHLPlace(HLPlace object) {
			return createHLPlaceAdapter();
		}
		@Override
		public Object caseHLTransition(HLTransition object) {
			return createHLTransitionAdapter();
		}
		@Override
		public Object caseToken(Token object) {
			return createTokenAdapter();
		}
		@Override
		public Object caseObjectNet(ObjectNet object) {
			return createObjectNetAdapter();
		}
		@Override
		public Object caseONNode(ONNode object) {
			return createONNodeAdapter();
		}
		@Override
		public Object caseONArc(ONArc object) {
			return createONArcAdapter();
		}
		@Override
		public Object caseONPlace(ONPlace object) {
			return createONPlaceAdapter();
		}
		@Override
		public Object caseONTransition(ONTransition object) {
			return createONTransitionAdapter();
		}
		@Override
		public Object caseRule(Rule object) {
			return createRuleAdapter();
		}
		@Override
		public Object caseCodomain(Codomain object) {
			return createCodomainAdapter();
		}
		@Override
		public Object caseMapping(Mapping object) {
			return createMappingAdapter();
		}
		@Override
		public Object caseLHS(LHS object) {
			return createLHSAdapter();
		}
		@Override
		public Object caseRHS(RHS object) {
			return createRHSAdapter();
		}
		@Override
		public Object caseNAC(NAC object) {
			return createNACAdapter();
		}
		@Override
		public Object caseNamedElement(NamedElement object) {
			return createNamedElementAdapter();
		}
		@Override
		public Object caseBendPoint(BendPoint object) {
			return createBendPointAdapter();
		}
		@Override
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * <!-- begin-user-doc --> Creates an adapter for the <code>target</code>. <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.RON <em>RON</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.RON
	 * @generated
	 */
	public Adapter createRONAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.Token <em>Token</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.Token
	 * @generated
	 */
	public Adapter createTokenAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.ObjectNet <em>Object Net</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.ObjectNet
	 * @generated
	 */
	public Adapter createObjectNetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.Rule <em>Rule</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.Rule
	 * @generated
	 */
	public Adapter createRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.Codomain <em>Codomain</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.Codomain
	 * @generated
	 */
	public Adapter createCodomainAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.Mapping <em>Mapping</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.Mapping
	 * @generated
	 */
	public Adapter createMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.LHS <em>LHS</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.LHS
	 * @generated
	 */
	public Adapter createLHSAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.RHS <em>RHS</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.RHS
	 * @generated
	 */
	public Adapter createRHSAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.NAC <em>NAC</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.NAC
	 * @generated
	 */
	public Adapter createNACAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.HLNode <em>HL Node</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.HLNode
	 * @generated
	 */
	public Adapter createHLNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.HLArc <em>HL Arc</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.HLArc
	 * @generated
	 */
	public Adapter createHLArcAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.HLPlace <em>HL Place</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.HLPlace
	 * @generated
	 */
	public Adapter createHLPlaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.HLTransition <em>HL Transition</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.HLTransition
	 * @generated
	 */
	public Adapter createHLTransitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.ONNode <em>ON Node</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.ONNode
	 * @generated
	 */
	public Adapter createONNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.ONArc <em>ON Arc</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.ONArc
	 * @generated
	 */
	public Adapter createONArcAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.ONPlace <em>ON Place</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we can easily ignore cases
	 * we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.ONPlace
	 * @generated
	 */
	public Adapter createONPlaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.ONTransition <em>ON Transition</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.ONTransition
	 * @generated
	 */
	public Adapter createONTransitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.NamedElement <em>Named Element</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.NamedElement
	 * @generated
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link zenronor.BendPoint <em>Bend Point</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
	 * cases we don't care about. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see zenronor.BendPoint
	 * @generated
	 */
	public Adapter createBendPointAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation
	 * returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ZenronorAdapterFactory
