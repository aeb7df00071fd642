package zenronor;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ON Node</b></em>': a place or transition of an
 * object net.
 */
public interface ONNode extends NamedElement {
	/** The contents are of type {@link zenronor.ONArc}, opposite {@link zenronor.ONArc#getSource}. */
	EList getOutgoing();

	/** The contents are of type {@link zenronor.ONArc}, opposite {@link zenronor.ONArc#getTarget}. */
	EList getIncoming();

	ObjectNet getObjectNet();

	void setObjectNet(ObjectNet value);

	/** The contents are of type {@link zenronor.Mapping}, opposite {@link zenronor.Mapping#getSource}. */
	EList getOutgoingM();

	/** The contents are of type {@link zenronor.Mapping}, opposite {@link zenronor.Mapping#getTarget}. */
	EList getIncomingM();

	int getMappingID();

	void setMappingID(int value);

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);
}
