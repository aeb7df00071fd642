package zenronor;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>HL Place</b></em>': holds tokens, object nets or
 * rules according to its type.
 */
public interface HLPlace extends HLNode {
	/** The contents are of type {@link zenronor.Token}, opposite {@link zenronor.Token#getPlace}. */
	EList getTokens();

	HLPlaceType getType();

	void setType(HLPlaceType value);
}
