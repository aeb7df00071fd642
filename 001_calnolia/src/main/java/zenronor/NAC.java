package zenronor;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>NAC</b></em>'.
 * 
 * The NAC ( Negative Application Condition ) is exactly like the LHS but in
 * addition can have more ONs or other arcs ( from ON to Place e.g.). This is
 * realized by a Codomain.
 * 
 * 
 * @model
 * @generated <!-- end-user-doc -->
 * 
 */
public interface NAC extends Codomain {
	Rule getRule();

	void setRule(Rule value);
} // NAC
