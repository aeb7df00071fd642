package zenronor;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>RHS</b></em>'.
 * 
 * The RHS ( Right-Hand-Side ) is an Ecore Model which will be inserted in the
 * RON, but only if the LHS part becomes true. This will happen if the LHS is
 * found in the RON and the NAC doesn't exists. Technically it can just have
 * arcs from Places to ONs, but those arcs are realized in the GUI as
 * bidirectional - blank to ON and ON to blank
 * 
 * 
 * @model
 * @generated <!-- end-user-doc -->
 * 
 * 
 */
public interface RHS extends Codomain {
	Rule getRule();

	void setRule(Rule value);
} // RHS
