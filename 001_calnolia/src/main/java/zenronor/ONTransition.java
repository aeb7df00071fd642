package zenronor;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>ON Transition</b></em>'.
 * 
 * A HLTransition with an additional reference in every Node, which denotes to
 * which ON it belongs. If this reference isn't null it's a Transition within
 * the LHS of a GrammarRule
 * 
 * 
 * @model
 * @generated <!-- end-user-doc -->
 * 
 */
public interface ONTransition extends ONNode {
} // ONTransition
