package zenronor;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model: a create method for each concrete class.
 * @see zenronor.ZenronorPackage
 */
public interface ZenronorFactory extends EFactory {
	ZenronorFactory eINSTANCE = zenronor.impl.ZenronorFactoryImpl.init();

	RON createRON();

	HLArc createHLArc();

	HLPlace createHLPlace();

	HLTransition createHLTransition();

	ObjectNet createObjectNet();

	ONArc createONArc();

	ONPlace createONPlace();

	ONTransition createONTransition();

	Rule createRule();

	Mapping createMapping();

	LHS createLHS();

	RHS createRHS();

	NAC createNAC();

	BendPoint createBendPoint();

	ZenronorPackage getZenronorPackage();

} //ZenronorFactory
