package zenronor;

/**
 *<!-- begin-user-doc --> A representation of the model object '<em><b>LHS</b></em>'.
 * 
 * The LHS ( Left-Hand-Side ) is an Ecore Model which will be looked up in the
 * RONs.
 * 
 * 
 * @model
 * @generated <!-- end-user-doc -->
 * 
 * 
 */
public interface LHS extends ObjectNet {
	Rule getRule();

	void setRule(Rule value);

	int getCurrentMappingID();

	void setCurrentMappingID(int value);

} // LHS
