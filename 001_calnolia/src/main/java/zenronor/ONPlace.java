package zenronor;

/**
 * A representation of the model object '<em><b>ON Place</b></em>': holds a number of tokens.
 */
public interface ONPlace extends ONNode {
	int getTokens();

	void setTokens(int value);

	int getCapacity();

	void setCapacity(int value);
}
