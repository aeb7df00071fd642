package zenronor;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Object Net</b></em>': a place/transition net of
 * ON nodes and ON arcs.
 */
public interface ObjectNet extends Token {
	/** The contents are of type {@link zenronor.ONNode}, opposite {@link zenronor.ONNode#getObjectNet}. */
	EList getNodes();

	/** The contents are of type {@link zenronor.ONArc}, opposite {@link zenronor.ONArc#getObjectNet}. */
	EList getArcs();
}
