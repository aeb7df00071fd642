package zenronor;

/**
 * A representation of the model object '<em><b>HL Transition</b></em>'.
 */
public interface HLTransition extends HLNode {
	HLTransitionKind getKind();

	void setKind(HLTransitionKind value);
}
