package zenronor;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Mapping</b></em>': maps an LHS node to a node of
 * an RHS or NAC.
 */
public interface Mapping extends EObject {
	ONNode getSource();

	void setSource(ONNode value);

	ONNode getTarget();

	void setTarget(ONNode value);

	Codomain getCodomain();

	void setCodomain(Codomain value);

	int getMappingNr();

	void setMappingNr(int value);
}
