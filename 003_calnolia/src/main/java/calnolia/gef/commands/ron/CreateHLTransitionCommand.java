package calnolia.gef.commands.ron;

import zenronor.HLTransition;
import zenronor.HLTransitionKind;
import zenronor.RON;

/**
 * Puts a new HLTransition into a RON; a kind, if one was given, is set on it first.
 */
public class CreateHLTransitionCommand extends CreateHLNodeCommand {

	private HLTransitionKind kind;

	public CreateHLTransitionCommand() {
		super();
	}

	public CreateHLTransitionCommand(RON ron, HLTransition transition) {
		setRON(ron);
		setHLNode(transition);
	}

	public void execute() {
		if (kind != null) {
			((HLTransition) getHLNode()).setKind(kind);
		}
		super.execute();
	}

	public void setKind(HLTransitionKind kind) {
		this.kind = kind;
	}
}
