package zenronor;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Codomain</b></em>': an RHS or NAC, holding the
 * mappings from the LHS into it.
 */
public interface Codomain extends ObjectNet {
	/** The contents are of type {@link zenronor.Mapping}, opposite {@link zenronor.Mapping#getCodomain}. */
	EList getMappings();
}
