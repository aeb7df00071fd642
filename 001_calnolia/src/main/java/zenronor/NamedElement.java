package zenronor;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Named Element</b></em>': the common root of RON,
 * HLNode, Token and ONNode, with a position, a name and the offset of its label.
 */
public interface NamedElement extends EObject {
	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	String getName();

	void setName(String value);

	int getLabelX();

	void setLabelX(int value);

	int getLabelY();

	void setLabelY(int value);
}
