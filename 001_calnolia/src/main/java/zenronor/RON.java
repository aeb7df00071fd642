package zenronor;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RON</b></em>': the high-level net, containing its
 * HL nodes and HL arcs.
 */
public interface RON extends NamedElement {
	/** The contents are of type {@link zenronor.HLNode}, opposite {@link zenronor.HLNode#getRon}. */
	EList getNodes();

	/** The contents are of type {@link zenronor.HLArc}, opposite {@link zenronor.HLArc#getRon}. */
	EList getArcs();
}
