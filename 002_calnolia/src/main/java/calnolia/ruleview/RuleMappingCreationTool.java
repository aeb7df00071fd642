package calnolia.ruleview;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

public class RuleMappingCreationTool extends ConnectionCreationTool {

	public RuleMappingCreationTool() {
		super();
	}
	
	public RuleMappingCreationTool(CreationFactory factory) {
		super(factory);
	}

	/** updates target and command on mouse move while a connection is being created. */
	@Override
	protected boolean handleMove() {
		// 97 = connection started | initial | accessible drag in progress
		if (isInState(97)) {
			updateTargetRequest();
			updateTargetUnderMouse();
			showTargetFeedback();
			setCurrentCommand(getCommand());
		}
		return true;
	}

	/** ignores focus loss so the tool keeps its state. */
	@Override
	protected boolean handleFocusLost() {
		return true;
	}
}
