package zenronor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Bend Point</b></em>': the two relative
 * dimensions (w, h) of a bend point of an HL or ON arc.
 */
public interface BendPoint extends EObject {
	/** Of type {@link java.lang.Integer}, at most two values. */
	EList getH();

	/** Of type {@link java.lang.Integer}, at most two values. */
	EList getW();

	ONArc getOnArc();

	void setOnArc(ONArc value);

	HLArc getHLArc();

	void setHLArc(HLArc value);
}
