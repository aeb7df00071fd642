package zenronor;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>HL Node</b></em>': a place or transition of the
 * high-level net.
 */
public interface HLNode extends NamedElement {
	/** The contents are of type {@link zenronor.HLArc}, opposite {@link zenronor.HLArc#getTarget}. */
	EList getIncoming();

	/** The contents are of type {@link zenronor.HLArc}, opposite {@link zenronor.HLArc#getSource}. */
	EList getOutgoing();

	RON getRon();

	void setRon(RON value);

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);
}
