package zenronor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ON Arc</b></em>': a weighted arc of an object net.
 */
public interface ONArc extends EObject {
	ONNode getSource();

	void setSource(ONNode value);

	ONNode getTarget();

	void setTarget(ONNode value);

	ObjectNet getObjectNet();

	void setObjectNet(ObjectNet value);

	int getWeight();

	void setWeight(int value);

	int getAnchorNrS();

	void setAnchorNrS(int value);

	int getAnchorNrT();

	void setAnchorNrT(int value);

	/** The contents are of type {@link zenronor.BendPoint}, opposite {@link zenronor.BendPoint#getOnArc}. */
	EList getBendpoints();

	int getWeightLabelX();

	void setWeightLabelX(int value);

	int getWeightLabelY();

	void setWeightLabelY(int value);

	String getName();

	void setName(String value);
}
