package zenronor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>HL Arc</b></em>'.
 */
public interface HLArc extends EObject {
	HLNode getSource();

	void setSource(HLNode value);

	HLNode getTarget();

	void setTarget(HLNode value);

	RON getRon();

	void setRon(RON value);

	/** The contents are of type {@link zenronor.BendPoint}, opposite {@link zenronor.BendPoint#getHLArc}. */
	EList getBendpoints();

	int getAnchorNrS();

	void setAnchorNrS(int value);

	int getAnchorNrT();

	void setAnchorNrT(int value);

	String getName();

	void setName(String value);
}
