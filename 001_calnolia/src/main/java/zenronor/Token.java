package zenronor;

/**
 * A representation of the model object '<em><b>Token</b></em>': an object net or a rule lying in
 * an HL place.
 */
public interface Token extends NamedElement {
	HLPlace getPlace();

	void setPlace(HLPlace value);

	/**
	 * Whether the token is selected; not a feature of the model, so it is never stored.
	 */
	boolean isSelected();

	void setSelected(boolean value);
}
